/*
 * Tests ControlCloseDialog, an activity built from an intent whose therouter_bundle extra carries
 * its arguments. It checks the time and title shown, and that both close controls finish it. It
 * also checks how tapping tvGood chooses between a market link, the store's web page and a failure
 * toast. That choice depends on which intents the shadow package manager can resolve.
 */
package com.miririo.mod_main.dialogs

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import com.miririo.mod_main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ControlCloseDialogTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The dialog reads its arguments from the therouter_bundle extra.
     */
    private fun open(bundle: Bundle) = Robolectric.buildActivity(
        ControlCloseDialog::class.java,
        Intent(app, ControlCloseDialog::class.java).putExtra("therouter_bundle", bundle)
    ).setup().get()

    private fun click(dialog: ControlCloseDialog, view: android.view.View) {
        view.performClick()
        // Runs pending main-looper work so anything the click posted has run before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isFinishing)
    }

    @Test
    fun showsTimeAndCloseImageFinishes() {
        val dialog = open(bundleOf("key_time" to 125L))
        // key_time is in seconds: 125 is 2 minutes 5 seconds, shown as "02:05".
        assertEquals("02:05", dialog.mBinding.tvTime.text.toString())
        assertEquals("远程控制已结束", dialog.mBinding.tvTitle.text.toString())
        click(dialog, dialog.mBinding.ivClose)
    }

    @Test
    fun toutiaoChannelTitleNoTimeAndCloseText() {
        // A CHANNEL meta-data value on the app's own package info switches the title to the
        // channel-specific string.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("CHANNEL", "toutiao")
        val dialog = open(Bundle())
        assertEquals(dialog.getString(R.string.remote_control_stop_toutiao), dialog.mBinding.tvTitle.text.toString())
        // Without key_time the time reads "00:00".
        assertEquals("00:00", dialog.mBinding.tvTime.text.toString())
        click(dialog, dialog.mBinding.tvClose)
    }

    @Test
    fun goodOpensMarketElseStorePageElseToasts() {
        // With activity checks on, an intent nothing resolves is not recorded as started, so the
        // first tap finds no handler and toasts.
        shadowOf(app).checkActivities(true)
        val market = Uri.parse("market://details?id=${app.packageName}")
        val page = Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}")

        var dialog = open(Bundle())
        click(dialog, dialog.mBinding.tvGood)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("打开应用市场失败", ShadowToast.getTextOfLatestToast())

        // The web page is made resolvable first and the market link second. With only the page
        // resolvable, the page opens; once both resolve, the market link wins.
        for (uri in listOf(page, market)) {
            shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, uri), ResolveInfo())
            dialog = open(Bundle())
            click(dialog, dialog.mBinding.tvGood)
            assertEquals(uri, shadowOf(app).nextStartedActivity.data)
        }
    }
}
