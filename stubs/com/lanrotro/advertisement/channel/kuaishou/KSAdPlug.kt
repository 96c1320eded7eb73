// Stand-in for the Kuaishou ad network's door (no SDK behind it); see AdPlugStandIn.
package com.lanrotro.advertisement.channel.kuaishou

import android.app.Activity
import android.content.Context
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.channel.AdPlugStandIn

object KSAdPlug : AdPlugStandIn() {

    fun instance(): KSAdPlug? = this

    fun getInstance(): KSAdPlug? = this

    fun loadRewardVideoAd(
        adId: String,
        activity: Activity,
        context: Context,
        callBack: RewardVideoAdCallBack,
        isDownload: Boolean,
        isAutoDownloadOnWifi: Boolean,
        appId: String
    ) = rewardVideo(callBack)
}
