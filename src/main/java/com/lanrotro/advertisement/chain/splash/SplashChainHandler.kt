/*
 * Splash chain node: each request carries the activity, a container, the callback, skip and
 * preload flags and an app id; the node itself holds only its slot id and next node.
 */
package com.lanrotro.advertisement.chain.splash

import android.app.Activity
import android.widget.FrameLayout
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.chain.ChainHandler

/**
 * 开屏广告责任链节点
 */
abstract class SplashChainHandler(adId: String?) : ChainHandler<SplashChainHandler>(adId) {

    abstract fun handleRequest(
        activity: Activity,
        adContainer: FrameLayout,
        callback: SplashAdCallBack,
        isSkip: Boolean,
        isPreload: Boolean,
        appId: String
    )
}
