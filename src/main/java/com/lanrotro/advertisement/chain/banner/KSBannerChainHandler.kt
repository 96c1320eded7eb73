/*
 * Never loads anything. Every request is logged as failed and passed to nextHandler, or reported
 * to the caller as "没有快手banner" when this handler is last.
 */
package com.lanrotro.advertisement.chain.banner

import android.app.Activity
import android.widget.FrameLayout
import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.log.KLog

class KSBannerChainHandler(adId: String?) : BannerChainHandler(adId) {

    override fun handleRequest(context: Activity, adContainer: FrameLayout, callBack: BannerCallBack, width: Int, height: Int) {
        // 没有快手Banner，直接交给下一个广告主的广告请求
        KLog.log("快手 Banner请求失败，请求下一个广告主的广告：没有快手banner")
        nextHandler?.handleRequest(context, adContainer, callBack, width, height) ?: callBack.onError("没有快手banner")
    }
}
