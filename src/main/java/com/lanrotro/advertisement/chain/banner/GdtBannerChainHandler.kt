/*
 * Fills a banner container through GdtAdPlug and relays its show and close events to the caller's
 * callback. When adId is blank, or the load reports an error, the same activity, container,
 * callback and size go to nextHandler. The caller's onError is called only when no handler is
 * left, so the caller sees a single outcome from the chain.
 */
package com.lanrotro.advertisement.chain.banner

import android.app.Activity
import android.widget.FrameLayout
import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.advertisement.channel.gdt.GdtAdPlug
import com.lanrotro.log.KLog

class GdtBannerChainHandler(adId: String?) : BannerChainHandler(adId) {

    /**
     * Passed to loadBanner as its last argument. Height is not given to this plug, but it is still
     * forwarded unchanged to later handlers.
     */
    var refreshInterval: Int = 100

    /**
     * Because handleRequest returns Unit, the elvis branch fires only when nextHandler is null,
     * never because a later handler failed.
     */
    override fun handleRequest(context: Activity, adContainer: FrameLayout, callBack: BannerCallBack, width: Int, height: Int) {
        // 处理广点通Banner广告请求
        if (adId.isNullOrEmpty()) {
            // 处理下一个广告主的广告请求
            nextHandler?.handleRequest(context, adContainer, callBack, width, height) ?: callBack.onError("广告位id为空")
        } else {
            // 处理广点通广告请求逻辑
            GdtAdPlug.instance()?.loadBanner(context, adId, adContainer, object : BannerCallBack {
                override fun onAdClose() {
                    callBack.onAdClose()
                }

                override fun onAdShow() {
                    KLog.log("Gdt Banner请求成功")
                    callBack.onAdShow()
                }

                // Clicks stop here; the caller's onAdClicked is not invoked.
                override fun onAdClicked() {
                    // 广告被点击
                }

                override fun onError(errorMessage: String) {
                    // 处理广告加载失败的情况
                    KLog.log("Gdt Banner请求失败，请求下一个广告主的广告：$errorMessage")
                    // The caller's original callBack, not this wrapper, goes to the next handler,
                    // so that handler's events reach the caller directly.
                    nextHandler?.handleRequest(context, adContainer, callBack, width, height) ?: callBack.onError(errorMessage)
                }
            }, width, refreshInterval)
        }
    }
}
