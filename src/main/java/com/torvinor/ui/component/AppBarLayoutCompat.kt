/*
 * Makes an AppBarLayout accept drag gestures started on itself whenever it sits inside a
 * CoordinatorLayout.
 */
package com.torvinor.ui.component

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class AppBarLayoutCompat @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppBarLayout(context, attrs, defStyleAttr) {

    init {
        // Posted so it runs after the view is attached and has its layoutParams; the parent must
        // be a CoordinatorLayout or the cast throws.
        post {
            val params = layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior as AppBarLayout.Behavior?
            behavior?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean = true
            })
        }
    }
}
