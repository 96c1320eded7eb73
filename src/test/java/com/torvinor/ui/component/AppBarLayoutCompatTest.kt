/*
 * Places AppBarLayoutCompat in a CoordinatorLayout with an AppBarLayout.Behavior and lays it out.
 * It then checks that the behavior holds a drag callback whose canDrag returns true for the bar.
 */
package com.torvinor.ui.component

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.torvinor.ui.host
import com.torvinor.ui.idle
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppBarLayoutCompatTest {
    @Test
    fun appBarInCoordinatorGetsADragCallbackThatAlwaysAllowsDragging() {
        val activity = host()
        val bar = AppBarLayoutCompat(activity)
        val behavior = AppBarLayout.Behavior()
        val parent = CoordinatorLayout(activity)
        parent.addView(bar, CoordinatorLayout.LayoutParams(-1, -2).apply { this.behavior = behavior })
        activity.setContentView(parent)
        // Runs pending layout work before the behavior's private state is inspected.
        idle()
        // The behavior keeps its drag callback private; read it from BaseBehavior.
        val callback = behavior.javaClass.superclass.getDeclaredField("onDragCallback").apply { isAccessible = true }.get(behavior)
        // If no callback had been set, the field would be null and this cast would throw instead
        // of the assertion failing.
        assertTrue((callback as AppBarLayout.Behavior.DragCallback).canDrag(bar))
    }
}
