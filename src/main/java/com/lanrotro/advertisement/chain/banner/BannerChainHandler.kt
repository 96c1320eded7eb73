package com.lanrotro.advertisement.chain.banner

import android.app.Activity
import android.widget.FrameLayout
import com.lanrotro.advertisement.callback.BannerCallBack

/**
 * 横幅广告责任链节点
 */
abstract class BannerChainHandler(protected val adId: String?) {

    private var next: BannerChainHandler? = null

    protected val nextHandler: BannerChainHandler?
        get() = next

    fun setNextHandler(handler: BannerChainHandler) {
        next = handler
    }

    abstract fun handleRequest(context: Activity, adContainer: FrameLayout, callBack: BannerCallBack, width: Int, height: Int)
}
