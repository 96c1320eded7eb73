/*
 * Tests H5Activity under Robolectric, building it from an intent that carries a url extra and an
 * optional title extra. The ShadowWebView exposes the client, chrome client and download listener
 * the activity installed. The test fires the page-finished, progress and download callbacks on
 * them by hand. Back presses are routed to the web view's history before finishing, and an intent
 * without a url toasts and finishes.
 */
package com.miririo.mod_base.web

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import com.miririo.mod_base.R
import com.miririo.mod_base.router.RouterHelper
import com.miririo.mod_base.utils.ScreenUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class H5ActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val url = "https://example.com/page"

    private fun open(intent: Intent) = Robolectric.buildActivity(H5Activity::class.java, intent).setup().get()

    @Test
    fun routedPageLoadsUrlUnderGivenTitle() {
        // navigate only records the started intent on the shadow application; the test takes that
        // intent and builds the activity from it.
        RouterHelper.navigate("/base/H5Activity", bundleOf("url" to url, "title" to "Help"))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(H5Activity::class.java.name, intent.component!!.className)

        val activity = open(intent)
        val webView = activity.mBinding.webView
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // Fires the finished callback so the title check sees the state after a completed load.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        // getTitle(): on H5Activity `title` is the injected field
        assertEquals("Help", activity.getTitle())
    }

    @Test
    fun pageTitleProgressBackAndDownload() {
        val activity = open(Intent(app, H5Activity::class.java).putExtra("url", url))
        val webView = activity.mBinding.webView
        val web = shadowOf(webView)
        web.webViewClient.onPageFinished(webView, url)
        // Without a title extra, the activity's title follows the web page's own title.
        assertEquals(webView.title, activity.getTitle())

        val bar = activity.mBinding.progressBar
        web.webChromeClient.onProgressChanged(webView, 40)
        assertEquals(View.VISIBLE, bar.visibility)
        // The bar width is that percentage of the screen width: on a 1000-pixel screen, 40 gives
        // 400. At 100 the bar hides.
        assertEquals(ScreenUtil.instance.getScreenWidth() * 40 / 100, bar.layoutParams.width)
        web.webChromeClient.onProgressChanged(webView, 100)
        assertEquals(View.GONE, bar.visibility)

        web.setCanGoBack(true)
        // With history, a back press goes back in the web view and the activity stays open;
        // without history, it finishes.
        activity.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertFalse(activity.isFinishing)
        web.setCanGoBack(false)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)

        // A download is handed off as an ACTION_VIEW intent on the file's URL.
        web.downloadListener.onDownloadStart("https://example.com/app.apk", "ua", "", "application/octet-stream", 10L)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://example.com/app.apk"), started.data)
    }

    @Test
    fun noUrlToastsAndFinishes() {
        val activity = open(Intent(app, H5Activity::class.java))
        // With no url, the error_unknow text is toasted and the activity finishes straight away.
        assertEquals(app.getString(R.string.error_unknow), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
