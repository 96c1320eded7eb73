/*
 * Loads a GdtAdPlug feed ad as one link in a chain of info-ad handlers. A request moves to
 * nextHandler when this link has no ad id or its load reports an error. The caller's callback is
 * wrapped so that load, view, click and show events pass through unchanged. On an error the same
 * four arguments go to the next link, and only the last link reports the failure to the caller.
 */
package com.lanrotro.advertisement.chain.info

import android.app.Activity
import android.view.View
import com.kwad.sdk.api.KsFeedAd
import com.lanrotro.advertisement.callback.InfoAdCallBack
import com.lanrotro.advertisement.channel.gdt.GdtAdPlug
import com.lanrotro.log.KLog

/**
 * 广告链：广点通信息流广告
 */
class GdtInfoChainHandler(adId: String?) : InfoChainHandler(adId) {
    override fun handleRequest(
        activity: Activity,
        width: Int,
        height: Int,
        callback: InfoAdCallBack
    ) {
        // A null id and an empty id are both treated as "skip this link", not as a failure. The
        // empty-id message is raised only when no link follows.
        if (adId.isNullOrEmpty()) {
            if (nextHandler != null) {
                nextHandler?.handleRequest(activity, width, height, callback)
            } else {
                callback.onError("广告为id为空")
            }
        } else {
            GdtAdPlug.getInstance()?.loadInfoAd(activity, width, height, adId, object : InfoAdCallBack {
                override fun onAdLoaded() = callback.onAdLoaded()

                override fun onAdView(view: View) = callback.onAdView(view)

                // A feed-ad object from this source is dropped rather than forwarded, so the
                // caller never gets onFeedAdLoaded from this link.
                override fun onFeedAdLoaded(feedAd: KsFeedAd) {}

                override fun onAdClicked() = callback.onAdClicked()

                override fun onAdShow() {
                    KLog.log("广点通信息流广告展示成功")
                    callback.onAdShow()
                }

                override fun onError(errorMessage: String) {
                    KLog.log("广点通信息流广告请求失败，请求下一个广告主的广告：$errorMessage")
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
