/*
 * Loads a Kuaishou splash ad through KSAdPlug as one handler in a chain that falls back from
 * network to network. A null or empty adId sends the request straight to nextHandler. Otherwise
 * showSplash runs with a wrapper callback that relays skip, click and show, and logs show and
 * error. On error the wrapper restarts the same request at nextHandler with the caller's original
 * callback. Because each link wraps that callback afresh, the caller sees onError only from a link
 * that has nothing after it.
 */
package com.lanrotro.advertisement.chain.splash

import android.app.Activity
import android.widget.FrameLayout

import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.channel.kuaishou.KSAdPlug
import com.lanrotro.advertisement.utils.ScreenUtil
import com.lanrotro.log.KLog

class KSSplashChainHandler(adId: String?) : SplashChainHandler(adId) {
    override fun handleRequest(
        activity: Activity,
        adContainer: FrameLayout,
        callback: SplashAdCallBack,
        isSkip: Boolean,
        isPreload: Boolean,
        appId: String
    ) {
        val width: Int = ScreenUtil.screenWidth()
        // The height handed to showSplash is the status bar height measured on this activity,
        // alongside the full screen width.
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
                // No id and no fallback left: the caller gets a fixed message, not a network
                // error.
                callback.onError("广告位id位空")
            }
        } else {
            KSAdPlug.getInstance()?.showSplash(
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
                        KLog.f("快手开屏广告请求成功")
                        callback.onAdShow()
                    }

                    override fun onError(errorMessage: String) {
                        KLog.f("快手开屏广告请求失败，请求下一个广告主的广告：$errorMessage")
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
