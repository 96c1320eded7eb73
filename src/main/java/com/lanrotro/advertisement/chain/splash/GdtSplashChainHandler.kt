/*
 * Shows a splash ad through GdtAdPlug as one link in a chain of splash handlers. It hands the
 * unchanged request to nextHandler when this link has no ad id or when the network reports an
 * error. Before the call, the caller's callback is wrapped. Skip, click and show events go
 * straight through, while an error is held back whenever a next link exists. The caller therefore
 * hears onError only from a link that has nothing after it.
 */
package com.lanrotro.advertisement.chain.splash

import android.app.Activity
import android.widget.FrameLayout

import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.channel.gdt.GdtAdPlug
import com.lanrotro.advertisement.utils.ScreenUtil
import com.lanrotro.log.KLog

class GdtSplashChainHandler(adId: String?) : SplashChainHandler(adId) {
    override fun handleRequest(
        activity: Activity,
        adContainer: FrameLayout,
        callback: SplashAdCallBack,
        isSkip: Boolean,
        isPreload: Boolean,
        appId: String
    ) {
        // Both sizes are computed up front and go to showSplash as its width and height arguments;
        // the height is the status bar height of this activity.
        val width: Int = ScreenUtil.screenWidth()
        val height: Int = ScreenUtil.statusBarHeight(activity)
        // Null and empty ids both skip this network without calling GdtAdPlug.
        if (adId.isNullOrEmpty()) {
            // No ad id for this network: pass the request down the chain
            if (nextHandler != null) {
                nextHandler?.handleRequest(
                    activity,
                    adContainer,
                    callback,
                    isSkip,
                    isPreload,
                    appId
                )
            } else {
                // Last link with no id: the caller receives a fixed message rather than a network
                // error.
                callback.onError("广告为id为空")
            }
        } else {
            GdtAdPlug.getInstance()?.showSplash(
                adId,
                activity,
                adContainer,
                width,
                height,
                object : SplashAdCallBack {
                    override fun onAdSkip() {
                        callback.onAdSkip()
                    }

                    override fun onAdClicked() {
                        callback.onAdClicked()
                    }

                    override fun onAdShow() {
                        KLog.f("广点通开屏广告请求成功")
                        callback.onAdShow()
                    }

                    // The original callback, not this wrapper, is handed on, so the next link
                    // wraps it afresh.
                    override fun onError(errorMessage: String) {
                        KLog.f("广点通开屏广告请求失败，请求下一个广告主的广告：$errorMessage")
                        if (nextHandler != null) {
                            nextHandler?.handleRequest(
                                activity,
                                adContainer,
                                callback,
                                isSkip,
                                isPreload,
                                appId
                            )
                        } else {
                            callback.onError(errorMessage)
                        }
                    }
                },
                isSkip,
                isPreload,
                appId
            )
        }
    }
}
