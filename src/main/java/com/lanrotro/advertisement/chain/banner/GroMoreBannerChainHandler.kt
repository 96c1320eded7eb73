/*
 * Follows the same fallback pattern as the other banner handlers, backed by GroMoreAdPlug, which
 * receives both width and height. A blank adId or a load error moves the request to nextHandler
 * with the original arguments. The last handler without a successor reports the error to the
 * caller. Close and show events pass through to the caller, and clicks are not relayed.
 */
package com.lanrotro.advertisement.chain.banner

import android.app.Activity
import android.widget.FrameLayout
import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.advertisement.channel.gromore.GroMoreAdPlug
import com.lanrotro.log.KLog

class GroMoreBannerChainHandler(adId: String?) : BannerChainHandler(adId) {

    /**
     * The elvis runs only for a null nextHandler, since handleRequest returns Unit.
     */
    override fun handleRequest(context: Activity, adContainer: FrameLayout, callBack: BannerCallBack, width: Int, height: Int) {
        // 处理 GroMore Banner广告请求
        if (adId.isNullOrEmpty()) {
            // 处理下一个广告主的广告请求
            nextHandler?.handleRequest(context, adContainer, callBack, width, height) ?: callBack.onError("广告位id为空")
        } else {
            // 处理 GroMore 广告请求逻辑
            GroMoreAdPlug.instance()?.loadBanner(context, adId, adContainer, object : BannerCallBack {
                override fun onAdClose() {
                    callBack.onAdClose()
                }

                override fun onAdShow() {
                    KLog.log("GroMore Banner请求成功")
                    callBack.onAdShow()
                }

                override fun onAdClicked() {
                }

                override fun onError(errorMessage: String) {
                    // 处理广告加载失败的情况
                    KLog.log("GroMore Banner请求失败，请求下一个广告主的广告：$errorMessage")
                    // Example: if the next handler also fails and has no successor, the caller
                    // gets that handler's message, not this one.
                    nextHandler?.handleRequest(context, adContainer, callBack, width, height) ?: callBack.onError(errorMessage)
                }
            }, width, height)
        }
    }
}
