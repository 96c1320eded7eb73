// Stand-in for the GroMore ad network's door (no SDK behind it); see AdPlugStandIn.
package com.lanrotro.advertisement.channel.gromore

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.channel.AdPlugStandIn

object GroMoreAdPlug : AdPlugStandIn() {

    fun instance(): GroMoreAdPlug? = this

    fun getInstance(): GroMoreAdPlug? = this

    fun loadBanner(context: Activity, adId: String, adContainer: FrameLayout, callBack: BannerCallBack, width: Int, height: Int) =
        banner(adContainer, callBack)

    fun loadRewardVideoAd(context: Activity, adId: String, callBack: RewardVideoAdCallBack, application: Application) =
        rewardVideo(callBack)
}
