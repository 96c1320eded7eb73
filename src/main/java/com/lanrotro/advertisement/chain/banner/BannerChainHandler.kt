/*
 * Banner chain node: a request carries the activity, the container, the callback and a width and
 * height, and nextHandler gives the node after this one.
 */
package com.lanrotro.advertisement.chain.banner

import android.app.Activity
import android.widget.FrameLayout
import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.advertisement.chain.ChainHandler

/**
 * 横幅广告责任链节点
 */
abstract class BannerChainHandler(adId: String?) : ChainHandler<BannerChainHandler>(adId) {

    abstract fun handleRequest(context: Activity, adContainer: FrameLayout, callBack: BannerCallBack, width: Int, height: Int)
}
