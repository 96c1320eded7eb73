/*
 * Loads a GroMoreAdPlug feed ad as one link in the info-ad handler chain. If adId is missing, or
 * the plug reports an error, the untouched activity, size and callback go to nextHandler. Only a
 * chain with no next link reports the error to the caller. Load, view, click and show events are
 * relayed directly to the caller's callback.
 */
package com.lanrotro.advertisement.chain.info

import android.app.Activity
import android.view.View
import com.kwad.sdk.api.KsFeedAd
import com.lanrotro.advertisement.callback.InfoAdCallBack
import com.lanrotro.advertisement.channel.gromore.GroMoreAdPlug
import com.lanrotro.log.KLog

/**
 * 广告链：GroMore信息流广告
 */
class GroMoreInfoChainHandler(adId: String?) : InfoChainHandler(adId) {
    override fun handleRequest(
        activity: Activity,
        width: Int,
        height: Int,
        callback: InfoAdCallBack
    ) {
        // An empty or null id skips the plug entirely. A chain of GroMore → KS with this id empty
        // therefore asks KS at once.
        if (adId.isNullOrEmpty()) {
            if (nextHandler != null) {
                nextHandler?.handleRequest(activity, width, height, callback)
            } else {
                callback.onError("广告为id为空")
            }
        } else {
            GroMoreAdPlug.getInstance()?.loadInfoAd(activity, width, height, adId, object : InfoAdCallBack {
                override fun onAdLoaded() = callback.onAdLoaded()

                override fun onAdView(view: View) = callback.onAdView(view)

                // Not forwarded, so callers waiting on onFeedAdLoaded get nothing from this link.
                override fun onFeedAdLoaded(feedAd: KsFeedAd) {}

                override fun onAdClicked() = callback.onAdClicked()

                override fun onAdShow() {
                    KLog.log("穿山甲信息流广告展示成功")
                    callback.onAdShow()
                }

                // The caller's original callback is passed on, not this wrapper, so later links
                // report straight to the caller.
                override fun onError(errorMessage: String) {
                    KLog.log("穿山甲信息流广告请求失败，请求下一个广告主的广告：$errorMessage")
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
