/*
 * Covers the helper objects: the keyboard-resize workaround driven by fake visible frames, two
 * countdown timers in virtual time, and EventBusPro over the default EventBus. It also covers
 * device info read from Build and the AES and MD5 helpers against fixed outputs. EventBusPro
 * shares the default bus, so the sticky event is removed at the end and later tests don't receive
 * it.
 */
package com.torvinor.ui.helper

import android.content.Context
import android.graphics.Rect
import android.widget.FrameLayout
import android.widget.TextView
import com.torvinor.ui.R
import com.torvinor.ui.helper.security.AESHelper
import com.torvinor.ui.helper.security.MD5Helper
import com.torvinor.ui.host
import com.torvinor.ui.idle
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

/** Content child whose visible window frame ends at visibleBottom, as when a keyboard covers the rest. */
class KeyboardFrame(context: Context) : FrameLayout(context) {
    var visibleBottom = 0
    /**
     * Overriding the frame lets the test set where the visible area ends without a real keyboard.
     */
    override fun getWindowVisibleDisplayFrame(outRect: Rect) = outRect.set(0, 0, width, visibleBottom)
}

class Subscriber {
    val got = mutableListOf<Any>()
    @Subscribe fun onText(e: String) { got += e }
    /**
     * Sticky, so a subscriber registered after postSticky still receives the last Number posted.
     */
    @Subscribe(sticky = true) fun onNumber(e: Number) { got += e }
}

@RunWith(RobolectricTestRunner::class)
class HelperTest {
    private val activity = host()

    @Test
    fun bug5497WorkaroundResizesContentAboveTheKeyboard() {
        val child = KeyboardFrame(activity)
        activity.setContentView(child)
        idle()
        AndroidBug5497Workaround.install(activity)
        val root = child.rootView.height
        child.visibleBottom = root / 2
        // The workaround reacts to global layout, so the event is dispatched by hand after each
        // change.
        child.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(root / 2, child.layoutParams.height)
        // A 10 percent shortfall restores the full root height instead of 90 percent, so a small
        // gap is not taken as a keyboard.
        child.visibleBottom = root * 9 / 10
        child.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(root, child.layoutParams.height)
    }

    @Test
    fun smsAndSplashCountdowns() {
        val button = TextView(activity)
        // A three-second countdown on the button; the splash one counts two seconds and calls
        // onSkip when it runs out.
        val sms = SMSCountDownTimer(activity, button, 3)
        val skip = TextView(activity)
        var skipped = 0
        val splash = SplashCountDownTimer(skip, 2).apply { onSkip = { skipped++ } }
        sms.start()
        splash.start()
        // Before any tick the skip view shows only its label; the first tick prefixes the
        // remaining seconds.
        assertEquals("跳过", skip.text)
        idle()
        assertEquals(listOf(activity.getString(R.string.sms_get_to_resend) + "(3s)", "2s 跳过"), listOf(button.text, skip.text))
        assertTrue(sms.isRunning && !button.isEnabled)
        // By 2.5 s the splash count has reached 0 and onSkip has run once.
        idle(2500)
        assertEquals(listOf("0s 跳过", 1), listOf(skip.text, skipped))
        idle(1000)
        assertEquals(activity.getString(R.string.sms_get_verify_code), button.text)
        assertTrue(!sms.isRunning && button.isEnabled)
        // Built without a view and cancelled right after start, so onSkip never runs and skipped
        // stays at 1.
        SplashCountDownTimer(countDownSecond = 1).apply { onSkip = { skipped++ }; start(); cancelTimer() }
        idle(2000)
        assertEquals(1, skipped)
    }

    @Test
    fun eventBusProRegistersOncePostsStickyAndDelayed() {
        val s = Subscriber()
        EventBusPro.register(s)
        // Registering twice must not deliver events twice, so a is recorded once.
        EventBusPro.register(s)
        EventBusPro.post("a")
        EventBusPro.postDelay("b", 500)
        // b is posted with a 500 ms delay, so it is absent at 400 ms and present 100 ms later.
        idle(400)
        assertEquals(listOf<Any>("a"), s.got)
        idle(100)
        EventBusPro.unregister(s)
        // A second unregister is accepted, and after it neither plain nor sticky posts reach s.
        EventBusPro.unregister(s)
        EventBusPro.post("c")
        EventBusPro.postSticky(7)
        assertEquals(listOf<Any>("a", "b"), s.got)
        val late = Subscriber()
        EventBusPro.register(late)
        assertEquals(listOf<Any>(7), late.got)
        EventBusPro.unregister(late)
        EventBus.getDefault().removeAllStickyEvents()
    }

    @Test
    fun deviceHelperReadsBrandAndModel() {
        ShadowBuild.setBrand("Acme")
        ShadowBuild.setModel("X1")
        assertEquals(listOf("Acme", "X1"), listOf(DeviceHelper.getBrand(), DeviceHelper.getModel()))
    }

    @Test
    fun aesEcbRoundTripsThroughBase64AndMd5Signs() {
        // Same as: openssl enc -aes-128-ecb -K <hex of the key> -base64
        val secret = "TZwOocfNczJ8GXVTmr/3mU=="
        // The result is Base64 of the ciphertext; the 16-character key is used as a 128-bit AES
        // key.
        assertEquals(secret, AESHelper.encrypt("你好 hello", "0123456789abcdef"))
        assertEquals("你好 hello", AESHelper.decrypt(secret, "0123456789abcdef"))
        // Decrypting with a wrong, too short or null key returns an empty string, while encrypt
        // throws for the same bad keys.
        assertEquals(listOf("", "", ""), listOf("fedcba9876543210", "short", null).map { AESHelper.decrypt(secret, it) })
        assertThrows(IllegalArgumentException::class.java) { AESHelper.encrypt("x", "short") }
        assertThrows(IllegalArgumentException::class.java) { AESHelper.encrypt("x", null) }

        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Helper.sign("abc"))
        // The second argument changes the digest, so verify without it fails for the same
        // signature.
        assertEquals("d471249c826db49b419bf7353444a754", MD5Helper.sign("abc", "s"))
        assertTrue(MD5Helper.verify("abc", "d471249c826db49b419bf7353444a754", "s"))
        assertFalse(MD5Helper.verify("abc", "d471249c826db49b419bf7353444a754"))
    }
}
