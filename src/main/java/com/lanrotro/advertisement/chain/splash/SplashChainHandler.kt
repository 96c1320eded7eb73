package com.lanrotro.advertisement.chain.splash

import android.app.Activity
import android.widget.FrameLayout
import com.lanrotro.advertisement.callback.SplashAdCallBack

/**
 * 开屏广告责任链节点
 */
abstract class SplashChainHandler(private val adId: String?) {

    private var next: SplashChainHandler? = null

    protected fun adId(): String? = adId

    protected fun nextHandler(): SplashChainHandler? = next

    fun setNextHandler(handler: SplashChainHandler) {
        next = handler
    }

    abstract fun handleRequest(
        activity: Activity,
        adContainer: FrameLayout,
        callback: SplashAdCallBack,
        isSkip: Boolean,
        isPreload: Boolean,
        appId: String
    )
}
