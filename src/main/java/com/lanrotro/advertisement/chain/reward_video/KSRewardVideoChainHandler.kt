/*
 * Requests a KSAdPlug reward video as one link in the reward-video handler chain. A null or empty
 * adId, or an error from the plug, moves all six original arguments to nextHandler. Only the last
 * link reports the error to the caller. Reward, close and show events reach the caller's callBack
 * through a wrapper and clicks are ignored. The plug's loadRewardVideoAd takes its arguments in
 * its own order: ad id first, then the activity twice, then the callback and the download
 * settings.
 */
package com.lanrotro.advertisement.chain.reward_video

import android.app.Activity
import android.app.Application
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.channel.kuaishou.KSAdPlug
import com.lanrotro.log.KLog

/**
 * 广告链：快手激励视频广告
 */
class KSRewardVideoChainHandler(adId: String?) : RewardVideoChainHandler(adId) {
    override fun handleRequest(
        context: Activity,
        callBack: RewardVideoAdCallBack,
        application: Application,
        isDownload: Boolean,
        isAutoDownloadOnWifi: Boolean,
        appId: String
    ) {
        // Null and empty ids are treated the same: skip to the next link, or fail with the
        // empty-id message if none follows.
        if (adId.isNullOrEmpty()) {
            if (nextHandler != null) {
                nextHandler?.handleRequest(context, callBack, application, isDownload, isAutoDownloadOnWifi, appId)
            } else {
                callBack.onError("广告位id为空")
            }
        } else {
            // The same Activity is passed for both of the plug's context parameters. application
            // is not sent to the plug and is kept only for the next link.
            KSAdPlug.getInstance()?.loadRewardVideoAd(
                adId,
                context,
                context,
                object : RewardVideoAdCallBack {
                    override fun onRewardEarned() {
                        KLog.log("快手激励视频奖励领取成功")
                        callBack.onRewardEarned()
                    }

                    override fun onClose() = callBack.onClose()

                    override fun onAdShow() {
                        KLog.log("快手激励视频请求成功")
                        callBack.onAdShow()
                    }

                    // On failure the next link gets the caller's own callBack, not this wrapper,
                    // so its events do not pass through this link's logging.
                    override fun onError(errorMessage: String) {
                        KLog.log("快手激励视频请求失败，请求下一个广告主的广告：$errorMessage")
                        if (nextHandler != null) {
                            nextHandler?.handleRequest(context, callBack, application, isDownload, isAutoDownloadOnWifi, appId)
                        } else {
                            callBack.onError(errorMessage)
                        }
                    }

                    // Clicks are swallowed and never reach the caller.
                    override fun onAdClicked() {}

                },
                isDownload,
                isAutoDownloadOnWifi,
                appId
            )
        }
    }
}
