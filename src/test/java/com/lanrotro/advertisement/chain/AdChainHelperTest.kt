/*
 * Drives each of AdChainHelper's five entry points through show(), which calls the chosen one with
 * a fresh Rec and returns the callbacks it received as short strings. The types list gives the
 * order in which networks are tried, and the AdBean carries one code per network. Each plug's fill
 * flag decides whether that network returns an ad. The plugs are shared objects, so noFill clears
 * all three after every test to keep one test's fill out of the next.
 */
package com.lanrotro.advertisement.chain

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.kwad.sdk.api.KsDrawAd
import com.kwad.sdk.api.KsFeedAd
import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.advertisement.callback.DrawAdCallBack
import com.lanrotro.advertisement.callback.InfoAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.channel.gdt.GdtAdPlug
import com.lanrotro.advertisement.channel.gromore.GroMoreAdPlug
import com.lanrotro.advertisement.channel.kuaishou.KSAdPlug
import com.lanrotro.advertisement.config.AdType.TYPE_BANNER
import com.lanrotro.advertisement.config.AdType.TYPE_INTERSTITIAL
import com.lanrotro.advertisement.config.AdType.TYPE_REWARD
import com.lanrotro.advertisement.config.AdType.TYPE_SPLASH
import com.miririo.lib_repository.bean.AdBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The five entry points, run against the ad-network stand-ins (no fill unless a test sets fill). */
@RunWith(RobolectricTestRunner::class)
class AdChainHelperTest {
    /**
     * A real started activity, since every entry point takes an Activity and banner and splash add
     * views to container.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Shared by banner and splash; tests read its first child to see what was shown.
     */
    private val container = FrameLayout(activity)
    /**
     * The keys show() understands, one per entry point.
     */
    private val entries = listOf("banner", "draw", "info", "reward", "splash")

    @After
    fun noFill() {
        listOf(GdtAdPlug, GroMoreAdPlug, KSAdPlug).forEach { it.fill = false }
    }

    @Test
    fun bannerShowsTheFilledAdInTheContainer() {
        GroMoreAdPlug.fill = true
        // A served banner reports only show, and the child it adds is a TextView reading AD.
        assertEquals(listOf("show"), show("banner", listOf(TYPE_BANNER), bean(gromore = "g")))
        assertEquals("AD", (container.getChildAt(0) as TextView).text)
    }

    @Test
    fun drawHandsOverTheAdView() {
        KSAdPlug.fill = true
        // Draw hands over the ad view through onAdLoaded(View), recorded as loaded:AD, before
        // show.
        assertEquals(listOf("loaded:AD", "show"), show("draw", listOf(TYPE_REWARD), bean(ks = "k")))
    }

    @Test
    fun infoHandsOverTheAdView() {
        GdtAdPlug.fill = true
        // Info reports onAdLoaded() first, then onAdView with the view, then show.
        assertEquals(listOf("loaded", "view:AD", "show"), show("info", listOf(TYPE_SPLASH), bean(ylh = "y")))
    }

    @Test
    fun rewardVideoShowsRewardsAndCloses() {
        GroMoreAdPlug.fill = true
        // Reward video reports show, then the reward, then close, with no loaded event.
        assertEquals(listOf("show", "reward", "close"), show("reward", listOf(TYPE_INTERSTITIAL), bean(csj = "c")))
    }

    @Test
    fun splashShowsTheFilledAdInTheContainer() {
        KSAdPlug.fill = true
        assertEquals(listOf("show"), show("splash", listOf(TYPE_REWARD), bean(ks = "k")))
        assertEquals("AD", (container.getChildAt(0) as TextView).text)
    }

    @Test
    fun noKnownTypeMeansNoConfig() {
        GdtAdPlug.fill = true
        // Neither an empty list nor types 0 and 5 reach any network, even with every code set and
        // GdtAdPlug filling. Each entry gives the same single error and adds no view.
        for (entry in entries) for (types in listOf(emptyList(), listOf(0, 5))) {
            assertEquals(entry, listOf("error:没有广告配置"), show(entry, types, bean("k", "g", "c", "y")))
        }
        assertEquals(0, container.childCount)
    }

    @Test
    fun eachTypeServesFromItsNetworkWithItsOwnCode() {
        // The pairing checked here: TYPE_REWARD uses KSAdPlug with ks_code, TYPE_BANNER uses
        // GroMoreAdPlug with gromore_code, TYPE_INTERSTITIAL uses GroMoreAdPlug with csj_code, and
        // TYPE_SPLASH uses GdtAdPlug with ylh_code.
        val cases = listOf(
            Triple(TYPE_REWARD, KSAdPlug, bean(ks = "k")),
            Triple(TYPE_BANNER, GroMoreAdPlug, bean(gromore = "g")),
            Triple(TYPE_INTERSTITIAL, GroMoreAdPlug, bean(csj = "c")),
            Triple(TYPE_SPLASH, GdtAdPlug, bean(ylh = "y"))
        )
        for (entry in entries) for ((type, plug, bean) in cases) {
            // Fill is cleared right after each show, so only the plug under test can serve a case.
            plug.fill = true
            val events = show(entry, listOf(type), bean)
            plug.fill = false
            // KSAdPlug gives the banner entry no banner, so banner with only TYPE_REWARD ends in
            // its own error instead of a show.
            if (entry == "banner" && type == TYPE_REWARD) {
                assertEquals(listOf("error:没有快手banner"), events)
            } else {
                assertTrue("$entry $type $events", "show" in events && events.none { it.startsWith("error") })
            }
        }
    }

    @Test
    fun chainFollowsTheListOnceAndFallsThrough() {
        for (entry in entries) {
            // Gdt (splash type) has no id, GroMore (banner type) has one but no fill: the last one's error.
            val emptyId = show(entry, listOf(TYPE_BANNER, TYPE_SPLASH, TYPE_BANNER), bean(gromore = "g"))
            // A repeated type is not tried again, so only one error is reported, from the last
            // distinct network. Here that is GdtAdPlug's empty id; on the next line it is
            // GroMoreAdPlug's no fill. The regex allows one character either side of id.
            assertTrue("$entry $emptyId", emptyId.single().matches(Regex("error:广告.id.空")))
            assertEquals(entry, listOf("error:no fill"), show(entry, listOf(TYPE_SPLASH, TYPE_BANNER, TYPE_SPLASH), bean(gromore = "g")))

            GroMoreAdPlug.fill = true
            // GroMore serves first, so Gdt (no id) is never reached; listed after Gdt it is reached on
            // Gdt's empty id and on Gdt's no fill.
            val served = show(entry, listOf(TYPE_BANNER, TYPE_SPLASH), bean(gromore = "g"))
            // Exactly one show and no error: once a network serves, the chain stops.
            assertTrue("$entry $served", served.count { it == "show" } == 1 && served.none { it.startsWith("error") })
            // Listing GdtAdPlug first must give identical events whether it fails on an empty id
            // or, with ylh set, on no fill, so failures before a serve are never reported.
            assertEquals(entry, served, show(entry, listOf(TYPE_SPLASH, TYPE_BANNER), bean(gromore = "g")))
            assertEquals(entry, served, show(entry, listOf(TYPE_SPLASH, TYPE_BANNER), bean(gromore = "g", ylh = "y")))
            // Clears fill inside the loop, so the next entry starts with every network empty.
            noFill()
        }
    }

    @Test
    fun ksBannerPassesOn() {
        KSAdPlug.fill = true
        // With TYPE_REWARD first, the banner entry passes over KSAdPlug despite its fill and moves
        // to GroMoreAdPlug. Only GroMore's no fill is reported until GroMore fills.
        assertEquals(listOf("error:no fill"), show("banner", listOf(TYPE_REWARD, TYPE_BANNER), bean(ks = "k", gromore = "g")))
        GroMoreAdPlug.fill = true
        assertEquals(listOf("show"), show("banner", listOf(TYPE_REWARD, TYPE_BANNER), bean(ks = "k", gromore = "g")))
    }

    /**
     * A code is set only when passed, so each test names exactly the networks it gives an id.
     */
    private fun bean(ks: String = "", gromore: String = "", csj: String = "", ylh: String = "") = AdBean().apply {
        ks_code = ks; gromore_code = gromore; csj_code = csj; ylh_code = ylh
    }

    private fun show(entry: String, types: List<Int>, bean: AdBean): List<String> {
        val rec = Rec()
        // Copied into an ArrayList, the list type the entry points take, so no call touches the
        // test's own list.
        val list = ArrayList(types)
        when (entry) {
            "banner" -> AdChainHelper.showBanner(activity, container, rec, list, 600, 100, 30, bean)
            "draw" -> AdChainHelper.showDraw(activity, 600, 900, list, bean, rec)
            "info" -> AdChainHelper.showInfo(activity, 600, 300, list, bean, rec)
            "reward" -> AdChainHelper.showRewardVideo(activity, rec, activity.application, list, bean, true, false, "app")
            "splash" -> AdChainHelper.showSplash(activity, container, rec, list, bean, false, false, "app")
        }
        return rec.events
    }

    /**
     * Implements every callback interface, so one recorder serves all entry points. Each callback
     * appends a tag, and the view-carrying ones append the TextView's text, which reads AD when a
     * network serves.
     */
    private class Rec : BannerCallBack, DrawAdCallBack, InfoAdCallBack, RewardVideoAdCallBack, SplashAdCallBack {
        val events = mutableListOf<String>()
        override fun onAdShow() { events += "show" }
        override fun onAdClicked() { events += "click" }
        override fun onError(errorMessage: String) { events += "error:$errorMessage" }
        override fun onAdClose() { events += "close" }
        override fun onAdLoaded(view: View) { events += "loaded:" + (view as TextView).text }
        override fun onDrawAdLoaded(drawAd: KsDrawAd) { events += "drawAd" }
        override fun onAdLoaded() { events += "loaded" }
        override fun onAdView(view: View) { events += "view:" + (view as TextView).text }
        override fun onFeedAdLoaded(feedAd: KsFeedAd) { events += "feedAd" }
        override fun onRewardEarned() { events += "reward" }
        override fun onClose() { events += "close" }
        override fun onAdSkip() { events += "skip" }
    }
}
