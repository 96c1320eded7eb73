package com.lanrotro.advertisement.chain.draw

import android.app.Activity
import com.lanrotro.advertisement.callback.DrawAdCallBack

/**
 * Draw广告责任链节点
 */
abstract class DrawChainHandler(protected val adId: String?) {

    private var next: DrawChainHandler? = null

    protected val nextHandler: DrawChainHandler?
        get() = next

    fun setNextHandler(handler: DrawChainHandler) {
        next = handler
    }

    abstract fun handleRequest(activity: Activity, width: Int, height: Int, callback: DrawAdCallBack)
}
