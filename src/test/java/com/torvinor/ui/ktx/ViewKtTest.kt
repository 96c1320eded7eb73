/*
 * Checks view and activity extension helpers under Robolectric. It covers the share chooser,
 * RecyclerView and scroll-view setup, a scroll-linked bar animation, double-click detection,
 * colour lightness, the always-finish-activities setting, and Glide loading with placeholders and
 * rounding. Started activities are read back from the shadow activity's queue, timed behaviour is
 * driven by idle with virtual milliseconds, and image loads are awaited with waitUntil.
 */
package com.torvinor.ui.ktx

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.miririo.waitUntil
import com.torvinor.ui.CountAdapter
import com.torvinor.ui.R
import com.torvinor.ui.core.recyclerview.layoutmanager.LinearLayoutManagerPro
import com.torvinor.ui.host
import com.torvinor.ui.idle
import com.torvinor.ui.layOut
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewKtTest {
    private val activity = host()

    @Test
    fun shareOpensAChooserForTextOrFile() {
        val started = shadowOf(activity)
        // The chooser is titled with the module's share string and wraps an ACTION_SEND intent
        // that carries the text as text/plain.
        activity.share(shareText = "hi")
        val chooser = started.nextStartedActivity
        assertEquals(listOf(Intent.ACTION_CHOOSER, activity.getString(R.string.share)), listOf(chooser.action, chooser.getStringExtra(Intent.EXTRA_TITLE)))
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain", "hi"), listOf(text.action, text.type, text.getStringExtra(Intent.EXTRA_TEXT)))
        // Blank text and a null file start nothing, so the queue stays empty.
        activity.share(shareText = " ")
        activity.share(null, shareContentType = ShareContentType.IMAGE)
        assertNull(started.nextStartedActivity)
        val file = File(activity.filesDir, "a.png").apply { writeText("x") }
        activity.share(file, shareContentType = ShareContentType.IMAGE)
        val send = started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        assertEquals(Uri.parse("content://com.miririo.app.fileprovider/files/a.png"), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun recyclerInitAndScrollHidesThenShowsViews() {
        // init installs LinearLayoutManagerPro, turns off clipToPadding and disables change
        // animations. The scroll views below get the same clipToPadding setting.
        val rv = RecyclerView(activity).init()
        assertTrue(rv.layoutManager is LinearLayoutManagerPro && !rv.clipToPadding)
        assertFalse((rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations)
        assertFalse(ScrollView(activity).apply { init() }.clipToPadding || NestedScrollView(activity).apply { init() }.clipToPadding)
        rv.adapter = CountAdapter(100)
        // 100 items in a list 500 pixels high leave room to scroll in both directions.
        layOut(rv, h = 500)
        val bar = View(activity)
        // Scrolling down by 100 moves the bar its full 80 pixels within 250 ms. Scrolling back up
        // by 110 in two steps returns it to 0.
        rv.addScrollToBottomAnimation(arrayOf(bar), 80f)
        rv.scrollBy(0, 100)
        idle(250)
        assertEquals(80f, bar.translationY)
        rv.scrollBy(0, -10)
        rv.scrollBy(0, -100)
        idle(250)
        assertEquals(0f, bar.translationY)
    }

    @Test
    fun doubleClickColorsAndSettings() {
        val log = mutableListOf<String>()
        // Each call to click counts as one tap. The expected log, single then double then single,
        // shows that a second tap inside the window counts as a double and that a tap after 400 ms
        // starts over as a single.
        val click = { doubleClick({ log += "single" }, { log += "double" }) }
        click()
        click()
        idle()
        idle(400)
        click()
        idle(400)
        assertEquals(listOf("single", "double", "single"), log)
        assertTrue(Color.WHITE.isLightColor())
        assertFalse(Color.BLACK.isLightColor())
        assertFalse(activity.contentResolver.isAlwaysFinishActivities)
        // The flag follows Settings.Global.ALWAYS_FINISH_ACTIVITIES, and writing 1 turns it true.
        Settings.Global.putInt(activity.contentResolver, Settings.Global.ALWAYS_FINISH_ACTIVITIES, 1)
        assertTrue(activity.contentResolver.isAlwaysFinishActivities)
    }

    @Test
    fun glideShowsPlaceholderThenTheImageButSkipsAFinishingActivity() {
        val iv = ImageView(activity)
        activity.setContentView(iv)
        idle()
        val placeholder = R.drawable.mine_vip_open
        // The placeholder shows at once. The loaded image then replaces it as a BitmapDrawable
        // with no resource id, which the shadow reports as -1.
        iv.load4Round(R.drawable.avatar_default, placeholder = placeholder)
        assertEquals(placeholder, shadowOf(iv.drawable).createdFromResId)
        waitUntil { shadowOf(iv.drawable).createdFromResId != placeholder }
        assertTrue(iv.drawable is BitmapDrawable && shadowOf(iv.drawable).createdFromResId == -1)
        // The same file rounded with another radius is another image, not the cached one.
        val png = File("src/main/res/drawable-xxhdpi/avatar_default.png").absoluteFile
        val row = LinearLayout(activity).also { activity.setContentView(it) }
        // Each view is 200 by 200, so Glide has a target size for rounding.
        val rounded = listOf(6, 30).map { radius -> ImageView(activity).also { row.addView(it, 200, 200); it.load4Round(png, radius) } }
        waitUntil { rounded.all { it.drawable is BitmapDrawable } }
        assertNotSame((rounded[0].drawable as BitmapDrawable).bitmap, (rounded[1].drawable as BitmapDrawable).bitmap)
        activity.finish()
        // Once the activity is finishing, the load is skipped entirely: not even the placeholder
        // is set, so the drawable stays null.
        ImageView(activity).apply { load("file:///none", placeholder = placeholder); assertNull(drawable) }
    }
}
