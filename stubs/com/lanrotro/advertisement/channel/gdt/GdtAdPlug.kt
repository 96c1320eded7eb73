// Stand-in for the GDT ad network's door (no SDK behind it); see AdPlugStandIn.
package com.lanrotro.advertisement.channel.gdt

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.channel.AdPlugStandIn

object GdtAdPlug : AdPlugStandIn() {

    fun instance(): GdtAdPlug? = this

    fun getInstance(): GdtAdPlug? = this

    fun loadBanner(context: Activity, adId: String, adContainer: FrameLayout, callBack: BannerCallBack, width: Int, refreshInterval: Int) =
        banner(adContainer, callBack)

    fun loadRewardVideoAd(
        context: Activity,
        adId: String,
        callBack: RewardVideoAdCallBack,
        application: Application,
        isDownload: Boolean,
        isAutoDownloadOnWifi: Boolean,
        appId: String
    ) = rewardVideo(callBack)
}
