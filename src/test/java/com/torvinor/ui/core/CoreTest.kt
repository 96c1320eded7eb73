/*
 * Subclasses of the base activities and fragments append each lifecycle hook to an events list,
 * and the tests compare those lists with fixed orders. Fragments are driven by add, hide, show,
 * detach and attach transactions using commitNow, so every callback has run before the next step.
 * The last test toggles system-bar flags on a real window through StatusNavigationBar and reads
 * them back.
 */
package com.torvinor.ui.core

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torvinor.ui.core.activity.BaseActivity
import com.torvinor.ui.core.activity.BaseActivityV2
import com.torvinor.ui.core.fragment.BaseFragment
import com.torvinor.ui.core.fragment.BaseFragmentV2
import com.torvinor.ui.host
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

open class HookActivity : BaseActivity() {
    val events = mutableListOf<String>()
    override fun beforeSuperCreate(s: Bundle?) { events += "beforeSuper" }
    override fun afterSuperCreate(s: Bundle?) { events += "afterSuper" }
    /**
     * Appending the content root's child count shows that the layout is absent before inflation
     * (0) and present after it (1).
     */
    override fun beforeContentView(s: Bundle?) { events += "beforeContent" + getContentRoot().childCount }
    override fun afterContentView(s: Bundle?) { events += "afterContent" + getContentRoot().childCount }
    override fun afterInit(s: Bundle?) { events += "afterInit" }
    override fun getContentLayoutId() = android.R.layout.simple_list_item_1
}

/**
 * The test expects this ready-made view, rather than an inflated layout, to become the content
 * root's first child.
 */
class ViewActivity : HookActivity() {
    /**
     * Lazy, so the view is not built during construction, before the activity is attached and
     * usable as a context.
     */
    val root by lazy { FrameLayout(this) }
    override fun getContentView() = root
}

class HookActivityV2 : BaseActivityV2(android.R.layout.simple_list_item_1) {
    val events = mutableListOf<String>()
    override fun beforeSuperCreate(s: Bundle?) { events += "beforeSuper" }
    override fun afterSuperCreate(s: Bundle?) { events += "afterSuper" }
    override fun beforeContentView(s: Bundle?) { events += "beforeContent" }
    override fun afterContentView(s: Bundle?) { events += "afterContent" + getContentRoot().childCount }
    override fun afterInit(s: Bundle?) { events += "afterInit" }
}

class LazyFragment : BaseFragment() {
    val events = mutableListOf<String>()
    override fun getLayoutId() = android.R.layout.activity_list_item
    override fun bindViews(s: Bundle?) { events += "bind" }
    override fun lazyLoad() { events += "lazy" }
    override fun onVisibilityChanged(show: Boolean) { events += "visible:$show" }
    override fun onFirstVisible() { events += "first" }
    override fun onUserVisibleChanged(show: Boolean) { events += "user:$show" }
}

class LazyFragmentV2 : BaseFragmentV2(android.R.layout.simple_list_item_1) {
    val events = mutableListOf<String>()
    override fun bindViews(s: Bundle?) { events += "bind" }
    override fun lazyLoad() { events += "lazy" }
    override fun onVisibilityChanged(show: Boolean) { events += "visible:$show" }
    override fun onFirstVisible() { events += "first" }
    override fun onUserVisibleChanged(show: Boolean) { events += "user:$show" }
}

@RunWith(RobolectricTestRunner::class)
class CoreTest {
    @Test
    fun activityHooksRunInOrderAroundTheContentView() {
        val a = Robolectric.buildActivity(HookActivity::class.java).setup().get()
        assertEquals(listOf("beforeSuper", "afterSuper", "beforeContent0", "afterContent1", "afterInit"), a.events)
        // simple_list_item_1 inflates to a single TextView, which is what the content root must
        // hold.
        assertTrue(a.getContentRoot().getChildAt(0) is TextView)
        val v = Robolectric.buildActivity(ViewActivity::class.java).setup().get()
        assertSame(v.root, v.getContentRoot().getChildAt(0))
        val v2 = Robolectric.buildActivity(HookActivityV2::class.java).setup().get()
        assertEquals(listOf("beforeSuper", "afterSuper", "beforeContent", "afterContent1", "afterInit"), v2.events)
    }

    /** Hint before the view, hide, show (lazy load), hide, show, hint off, then a new view. */
    private fun visibilityEvents(f: Fragment, events: List<String>): List<String> {
        // Set before the add, so the hint is already true when the view is bound; the fragment
        // reports user:true and first right after bind.
        f.userVisibleHint = true
        val fm = host().supportFragmentManager
        fm.beginTransaction().add(android.R.id.content, f).commitNow()
        // hide gives visible:false. The first show gives lazy instead of visible:true. The second
        // hide gives visible:false, and the second show gives visible:true.
        for (hide in listOf(true, false, true, false)) {
            val t = fm.beginTransaction()
            (if (hide) t.hide(f) else t.show(f)).commitNow()
        }
        // Clearing the hint adds user:false. Detach then attach recreates the view, so bind runs
        // again and, with the hint restored, user:true follows. first and lazy are not repeated.
        f.userVisibleHint = false
        fm.beginTransaction().detach(f).commitNow()
        f.userVisibleHint = true
        fm.beginTransaction().attach(f).commitNow()
        return events
    }

    /**
     * Shared by both fragment bases, so BaseFragment and BaseFragmentV2 must dispatch in exactly
     * the same order.
     */
    private val expected = listOf(
        "bind", "user:true", "first",
        "visible:false", "lazy", "visible:false", "visible:true", "user:false", "bind", "user:true"
    )

    @Test
    fun fragmentLazyLoadFirstVisibleAndVisibilityCallbacks() {
        val f = LazyFragment()
        assertEquals(expected, visibilityEvents(f, f.events))
        // activity_list_item inflates to a LinearLayout, so the view type confirms which layout id
        // each base inflated.
        assertTrue(f.isViewCreated() && f.view is LinearLayout)
        val f2 = LazyFragmentV2()
        assertEquals(expected, visibilityEvents(f2, f2.events))
        assertTrue(f2.isViewCreated() && f2.view is TextView)
    }

    @Test
    fun statusAndNavigationBarFlags() {
        val w = host().window
        val bar = StatusNavigationBar
        val stable = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Seeding LAYOUT_STABLE checks that the light-bar calls add or clear only their own bits
        // and leave the others.
        w.decorView.systemUiVisibility = stable
        bar.enableLightStatusBar(w)
        bar.enableLightNavigationBar(w)
        assertEquals(stable or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, w.decorView.systemUiVisibility)
        bar.disableLightStatusBar(w)
        bar.disableLightNavigationBar(w)
        assertEquals(stable, w.decorView.systemUiVisibility)
        bar.enableFullscreen(w)
        assertTrue(w.attributes.flags and LayoutParams.FLAG_FULLSCREEN != 0)
        bar.disableFullscreen(w)
        assertFalse(w.attributes.flags and LayoutParams.FLAG_FULLSCREEN != 0)
        // With translucent status set first, setStatusBarColor must apply the color, leave the
        // visibility bits unchanged and end with only FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS under the
        // mask, so translucent status is cleared.
        w.addFlags(LayoutParams.FLAG_TRANSLUCENT_STATUS)
        bar.setStatusBarColor(w, Color.RED)
        assertEquals(listOf(Color.RED, stable, LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS), listOf(w.statusBarColor, w.decorView.systemUiVisibility,
            w.attributes.flags and (LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or LayoutParams.FLAG_TRANSLUCENT_STATUS)))
        bar.setTransparentStatusAndNavigationBar(w)
        assertEquals(Color.TRANSPARENT, w.navigationBarColor)
        // A null window must be accepted; the test fails if this call throws.
        bar.enableLightStatusBar(null)
    }
}
