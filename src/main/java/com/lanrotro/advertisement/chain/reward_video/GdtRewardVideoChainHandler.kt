/*
 * Requests a GdtAdPlug reward video as one link in a chain of reward-video handlers. When adId is
 * null or empty, or the plug calls onError, all six original arguments go to nextHandler. The last
 * link in the chain reports the error. Reward, close and show events pass through a wrapper to the
 * caller's callBack, while clicks are swallowed. The download flags and appId are handed to the
 * plug as well as kept for the next link.
 */
package com.lanrotro.advertisement.chain.reward_video

import android.app.Activity
import android.app.Application
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.channel.gdt.GdtAdPlug
import com.lanrotro.log.KLog

/**
 * 广告链：广点通激励视频广告
 */
class GdtRewardVideoChainHandler(adId: String?) : RewardVideoChainHandler(adId) {
    override fun handleRequest(
        context: Activity,
        callBack: RewardVideoAdCallBack,
        application: Application,
        isDownload: Boolean,
        isAutoDownloadOnWifi: Boolean,
        appId: String
    ) {
        // Skipping on a missing id keeps the chain moving. The empty-id message appears only when
        // this link is last.
        if (adId.isNullOrEmpty()) {
            if (nextHandler != null) {
                nextHandler?.handleRequest(context, callBack, application, isDownload, isAutoDownloadOnWifi, appId)
            } else {
                callBack.onError("广告位id为空")
            }
        } else {
            // Because of the ?. call, a null plug instance means no callback fires and the chain
            // does not advance.
            GdtAdPlug.getInstance()
                ?.loadRewardVideoAd(context, adId, object : RewardVideoAdCallBack {
                    override fun onRewardEarned() {
                        KLog.log("广点通激励视频奖励领取成功")
                        callBack.onRewardEarned()
                    }

                    override fun onClose() = callBack.onClose()

                    override fun onAdShow() {
                        KLog.log("广点通激励视频请求成功")
                        callBack.onAdShow()
                    }

                    // Errors are not retried on this source. The identical request, including the
                    // caller's callBack, goes to the next link.
                    override fun onError(errorMessage: String) {
                        KLog.log("广点通激励视频请求失败，请求下一个广告主的广告：$errorMessage")
                        if (nextHandler != null) {
                            nextHandler?.handleRequest(context, callBack, application, isDownload, isAutoDownloadOnWifi, appId)
                        } else {
                            callBack.onError(errorMessage)
                        }
                    }

                    // Clicks are consumed here and never reach the caller.
                    override fun onAdClicked() {}

                }, application, isDownload, isAutoDownloadOnWifi, appId)
        }
    }
}
