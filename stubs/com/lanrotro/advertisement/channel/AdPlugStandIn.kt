// Stand-in for what the three ad networks' doors share (no SDK behind them): every request answers
// "no fill" unless a test sets fill, which serves a plain "AD" placeholder view through the same
// callbacks as a filled ad.
package com.lanrotro.advertisement.channel

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.advertisement.callback.DrawAdCallBack
import com.lanrotro.advertisement.callback.InfoAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack

abstract class AdPlugStandIn {

    var fill = false

    fun loadDraw(activity: Activity, width: Int, height: Int, adId: String, callBack: DrawAdCallBack) {
        if (!fill) return callBack.onError("no fill")
        callBack.onAdLoaded(adView(activity))
        callBack.onAdShow()
    }

    fun loadInfoAd(activity: Activity, width: Int, height: Int, adId: String, callBack: InfoAdCallBack) {
        if (!fill) return callBack.onError("no fill")
        callBack.onAdLoaded()
        callBack.onAdView(adView(activity))
        callBack.onAdShow()
    }

    fun showSplash(
        adId: String?,
        activity: Activity,
        adContainer: FrameLayout,
        width: Int,
        height: Int,
        callBack: SplashAdCallBack,
        isSkip: Boolean,
        isPreload: Boolean,
        appId: String
    ) {
        if (!fill) return callBack.onError("no fill")
        showIn(adContainer)
        callBack.onAdShow()
    }

    protected fun banner(adContainer: FrameLayout, callBack: BannerCallBack) {
        if (!fill) return callBack.onError("no fill")
        showIn(adContainer)
        callBack.onAdShow()
    }

    protected fun rewardVideo(callBack: RewardVideoAdCallBack) {
        if (!fill) return callBack.onError("no fill")
        callBack.onAdShow()
        callBack.onRewardEarned()
        callBack.onClose()
    }

    private fun showIn(adContainer: FrameLayout) {
        adContainer.removeAllViews()
        adContainer.addView(adView(adContainer.context))
    }

    private fun adView(context: Context): View = TextView(context).apply { text = "AD" }
}
