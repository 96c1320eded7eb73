/*
 * Requests a GroMoreAdPlug reward video as one reward-video chain link. A null or empty adId, or
 * an onError from the plug, sends all six original arguments to nextHandler. At the chain's end
 * the error goes to the caller. Reward, close and show are relayed to the caller's callBack and
 * clicks are dropped. Only application goes to the plug itself; the download flags and appId are
 * used only to build the next link's request.
 */
package com.lanrotro.advertisement.chain.reward_video

import android.app.Activity
import android.app.Application
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.channel.gromore.GroMoreAdPlug
import com.lanrotro.log.KLog

/**
 * 广告链：GroMore激励视频广告
 */
class GroMoreRewardVideoChainHandler(adId: String?) : RewardVideoChainHandler(adId) {
    override fun handleRequest(
        context: Activity,
        callBack: RewardVideoAdCallBack,
        application: Application,
        isDownload: Boolean,
        isAutoDownloadOnWifi: Boolean,
        appId: String
    ) {
        // A missing id is not an error while another link exists. For example, an empty id on this
        // first link hands off to the second link with no load attempt.
        if (adId.isNullOrEmpty()) {
            if (nextHandler != null) {
                nextHandler?.handleRequest(context, callBack, application, isDownload, isAutoDownloadOnWifi, appId)
            } else {
                callBack.onError("广告位id为空")
            }
        } else {
            GroMoreAdPlug.getInstance()
                ?.loadRewardVideoAd(context, adId, object : RewardVideoAdCallBack {
                    override fun onRewardEarned() {
                        KLog.log("groMore激励视频奖励领取成功")
                        callBack.onRewardEarned()
                    }

                    override fun onClose() = callBack.onClose()

                    override fun onAdShow() {
                        KLog.log("groMore激励视频请求成功")
                        callBack.onAdShow()
                    }

                    // Falling through reuses the caller's callBack, so whichever link finally
                    // succeeds or fails reports to the original caller.
                    override fun onError(errorMessage: String) {
                        KLog.log("groMore激励视频请求失败，请求下一个广告主的广告：$errorMessage")
                        if (nextHandler != null) {
                            nextHandler?.handleRequest(context, callBack, application, isDownload, isAutoDownloadOnWifi, appId)
                        } else {
                            callBack.onError(errorMessage)
                        }
                    }

                    // Clicks stop here and are not forwarded.
                    override fun onAdClicked() {}

                }, application)
        }
    }
}
