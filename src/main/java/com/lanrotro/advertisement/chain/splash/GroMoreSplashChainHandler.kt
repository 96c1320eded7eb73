/*
 * Requests a splash ad through GroMoreAdPlug and acts as one step of a fallback chain. A missing
 * ad id or a failed load passes the same activity, container, callback, flags and appId to
 * nextHandler. An anonymous SplashAdCallBack sits between the network and the caller. It relays
 * skip, click and show as they come and turns an error into a handoff whenever another handler is
 * linked. Only when no handler follows does the caller's onError fire.
 */
package com.lanrotro.advertisement.chain.splash

import android.app.Activity
import android.widget.FrameLayout

import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.channel.gromore.GroMoreAdPlug
import com.lanrotro.advertisement.utils.ScreenUtil
import com.lanrotro.log.KLog

class GroMoreSplashChainHandler(adId: String?) : SplashChainHandler(adId) {
    override fun handleRequest(
        activity: Activity,
        adContainer: FrameLayout,
        callback: SplashAdCallBack,
        isSkip: Boolean,
        isPreload: Boolean,
        appId: String
    ) {
        // Computed before the id check, so they are read even on the delegating path; showSplash
        // takes them as width and height.
        val width: Int = ScreenUtil.screenWidth()
        val height: Int = ScreenUtil.statusBarHeight(activity)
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
                callback.onError("广告为id为空")
            }
        } else {
            GroMoreAdPlug.getInstance()?.showSplash(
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

                    // Success is logged before forwarding; skip and click are relayed without a
                    // log entry.
                    override fun onAdShow() {
                        KLog.f("GroMore开屏广告请求成功")
                        callback.onAdShow()
                    }

                    override fun onError(errorMessage: String) {
                        KLog.f("GroMore开屏广告请求失败，请求下一个广告主的广告：$errorMessage")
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
                            // End of the chain: the network's own message is passed through
                            // unchanged.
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
