/*
 * Loads a KSAdPlug feed ad as one link of the info-ad handler chain. It is the one info link here
 * that also forwards the KsFeedAd object to the caller. With a missing id, or after an error from
 * the plug, the request passes with identical arguments to nextHandler. The failure reaches the
 * caller only when no next link exists. Success events are relayed as they arrive.
 */
package com.lanrotro.advertisement.chain.info

import android.app.Activity
import android.view.View
import com.kwad.sdk.api.KsFeedAd
import com.lanrotro.advertisement.callback.InfoAdCallBack
import com.lanrotro.advertisement.channel.kuaishou.KSAdPlug
import com.lanrotro.log.KLog

/**
 * 广告链：快手信息流广告
 */
class KSInfoChainHandler(adId: String?) : InfoChainHandler(adId) {
    override fun handleRequest(
        activity: Activity,
        width: Int,
        height: Int,
        callback: InfoAdCallBack
    ) {
        // Null and empty ids are both skipped, and the next link is asked instead.
        if (adId.isNullOrEmpty()) {
            if (nextHandler != null) {
                nextHandler?.handleRequest(activity, width, height, callback)
            } else {
                callback.onError("广告为id为空")
            }
        } else {
            // Because of the ?. call, a null plug instance means no callback fires and the chain
            // does not advance.
            KSAdPlug.getInstance()
                ?.loadInfoAd(activity, width, height, adId, object : InfoAdCallBack {
                    override fun onAdLoaded() = callback.onAdLoaded()

                    override fun onAdView(view: View) = callback.onAdView(view)

                    // The loaded KsFeedAd object is handed straight to the caller, unlike the
                    // other two info links.
                    override fun onFeedAdLoaded(feedAd: KsFeedAd) = callback.onFeedAdLoaded(feedAd)

                    override fun onAdClicked() = callback.onAdClicked()

                    override fun onAdShow() {
                        KLog.log("快手信息流广告展示成功")
                        callback.onAdShow()
                    }

                    // The error text is logged here. It is passed on only if this link is the
                    // last, because a following link produces its own outcome.
                    override fun onError(errorMessage: String) {
                        KLog.log("快手信息流广告请求失败，请求下一个广告主的广告：$errorMessage")
                        if (nextHandler != null) {
                            nextHandler?.handleRequest(activity, width, height, callback)
                        } else {
                            callback.onError(errorMessage)
                        }
                    }
                })
        }
    }
}
