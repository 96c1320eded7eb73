/*
 * Shows BaseDialog subclasses through showIn, showInActivity and showInFragment and finds them by
 * their simple class name as tag. Every listener appends to one events list, so dismiss can be
 * ordered against confirm, negative and cancel. The progress test samples the message every 100 ms
 * of virtual time to follow the dot animation through a restart and a dismiss.
 */
package com.torvinor.ui.core.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torvinor.ui.R
import com.torvinor.ui.app
import com.torvinor.ui.host
import com.torvinor.ui.idle
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Fixed top gravity and a 300 px height, which the test reads back from the dialog window's
 * attributes.
 */
class TopDialog : BaseDialog() {
    override fun getLayoutId() = android.R.layout.simple_list_item_1
    override fun getGravity() = Gravity.TOP
    override fun getHeight() = 300
}

/**
 * Only the layout is given, so gravity, size and animation style all come from BottomUpDialog.
 */
class UpDialog : BottomUpDialog() {
    override fun getLayoutId() = android.R.layout.simple_list_item_1
}

@RunWith(RobolectricTestRunner::class)
class DialogTest {
    private val events = mutableListOf<String>()

    private fun <D : BaseDialog> D.listened(): D = apply {
        confirmListener = { events += "confirm" }
        negativeListener = { events += "negative" }
        cancelListener = { events += "cancel" }
        dismissListener = { events += "dismiss" }
    }

    @Test
    fun dialogShownInActivityWithWindowSettingsAndListeners() {
        val activity = host()
        val d = TopDialog().listened()
        assertSame(d, d.showIn(activity))
        idle()
        assertSame(d, activity.supportFragmentManager.findFragmentByTag("TopDialog"))
        assertTrue(d.dialog!!.isShowing && d.view is TextView)
        val lp = d.dialog!!.window!!.attributes
        assertEquals(listOf(Gravity.TOP, LayoutParams.MATCH_PARENT, 300), listOf(lp.gravity, lp.width, lp.height))
        d.onPositiveClick()
        idle()
        assertEquals(listOf("dismiss", "confirm"), events)

        events.clear()
        val c = TopDialog().listened().showInActivity(activity)
        idle()
        // Cancelling through the Dialog itself gives cancel before dismiss, the reverse of the
        // button paths.
        c.dialog!!.cancel()
        idle()
        assertEquals(listOf("cancel", "dismiss"), events)
        // showIn accepts an activity but rejects a plain application context with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { TopDialog().showIn(app) }
    }

    @Test
    fun bottomUpDialogInFragmentSitsAtBottomWithItsAnimation() {
        val fragment = Fragment()
        host().supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        val d = UpDialog().listened().showInFragment(fragment)
        idle()
        assertSame(d, fragment.childFragmentManager.findFragmentByTag("UpDialog"))
        val lp = d.dialog!!.window!!.attributes
        assertEquals(listOf(Gravity.BOTTOM, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, R.style.BottomToUpDialog),
            listOf(lp.gravity, lp.width, lp.height, lp.windowAnimations))
        // Keeps the Dialog itself, because the fragment may no longer return it once dismissed.
        val window = d.dialog!!
        d.onNegativeClick()
        idle()
        assertFalse(window.isShowing)
        assertEquals(listOf("dismiss", "negative"), events)
    }

    /**
     * Depth-first search for the first TextView whose text starts with prefix, so the message is
     * still found once dots are appended to it.
     */
    private fun findText(v: View, prefix: String): TextView? = when {
        v is TextView && v.text.startsWith(prefix) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), prefix) }
        else -> null
    }

    @Test
    fun progressDialogAnimatesDotsUntilDismissed() {
        val activity = host()
        ProgressDialog.show(activity, message = "Loading")
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        idle()
        val message = findText(dialog.window!!.decorView, "Loading")!!
        // Records each distinct text seen over 20 steps of 100 ms, starting from the current one.
        fun frames(): List<String> {
            val frames = mutableListOf(message.text.toString())
            repeat(20) { idle(100); if (message.text != frames.last()) frames += message.text.toString() }
            return frames
        }
        // The dots grow by one per frame up to six, then the text falls back to the bare message.
        assertEquals((1..6).map { "Loading" + ".".repeat(it) } + "Loading", frames())
        // Shown again while showing: the new message takes over with a single dot loop.
        ProgressDialog.show(activity, message = "Wait")
        idle()
        assertEquals((1..6).map { "Wait" + ".".repeat(it) } + "Wait", frames())
        ProgressDialog.dismiss()
        // After dismissal the dialog is hidden and the message is left without dots.
        idle(900)
        assertFalse(dialog.isShowing)
        assertEquals("Wait", message.text)
        // A later show reuses the same AlertDialog instance instead of creating another, even with
        // the application as context.
        ProgressDialog.show(app)
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
    }
}
