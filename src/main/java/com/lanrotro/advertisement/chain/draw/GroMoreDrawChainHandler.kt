/*
 * Loads a draw ad through GroMoreAdPlug, forwarding view, click, close and show events to the
 * caller and ignoring onDrawAdLoaded. A blank adId skips straight to nextHandler. A load error is
 * logged and the request is retried down the chain with the same activity, size and callback. The
 * caller's onError is reached only when no handler is left.
 */
package com.lanrotro.advertisement.chain.draw

import android.app.Activity
import android.view.View
import com.kwad.sdk.api.KsDrawAd
import com.lanrotro.advertisement.callback.DrawAdCallBack
import com.lanrotro.advertisement.channel.gromore.GroMoreAdPlug
import com.lanrotro.log.KLog

class GroMoreDrawChainHandler(adId: String?) : DrawChainHandler(adId) {

    /**
     * The elvis fallback runs only when nextHandler is null, because handleRequest returns Unit.
     */
    override fun handleRequest(activity: Activity, width: Int, height: Int, callback: DrawAdCallBack) {
        // 处理 穿山甲Draw广告请求
        if (adId.isNullOrEmpty()) {
            // 处理下一个广告主的广告请求
            nextHandler?.handleRequest(activity, width, height, callback) ?: callback.onError("广告为id为空")
        } else {
            // 处理 穿山甲广告请求逻辑
            GroMoreAdPlug.instance()?.loadDraw(activity, width, height, adId, object : DrawAdCallBack {
                override fun onAdLoaded(view: View) {
                    callback.onAdLoaded(view)
                }

                override fun onDrawAdLoaded(drawAd: KsDrawAd) {
                }

                override fun onAdClicked() {
                    callback.onAdClicked()
                }

                override fun onAdClose() {
                    callback.onAdClose()
                }

                override fun onAdShow() {
                    KLog.log("穿山甲Draw广告展示成功")
                    callback.onAdShow()
                }

                override fun onError(errorMessage: String) {
                    // 处理广告加载失败的情况
                    KLog.log("穿山甲Draw告请求失败，请求下一个广告主的广告：$errorMessage")
                    // Example: with one more handler after this one, that handler's success or
                    // failure is what the caller finally receives.
                    nextHandler?.handleRequest(activity, width, height, callback) ?: callback.onError(errorMessage)
                }
            })
        }
    }
}
