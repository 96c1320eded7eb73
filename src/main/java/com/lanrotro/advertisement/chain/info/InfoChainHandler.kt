package com.lanrotro.advertisement.chain.info

import android.app.Activity
import com.lanrotro.advertisement.callback.InfoAdCallBack

/**
 * 信息流广告责任链节点
 */
abstract class InfoChainHandler(protected val adId: String?) {

    private var next: InfoChainHandler? = null

    protected val nextHandler: InfoChainHandler?
        get() = next

    fun setNextHandler(handler: InfoChainHandler) {
        next = handler
    }

    abstract fun handleRequest(activity: Activity, width: Int, height: Int, callback: InfoAdCallBack)
}
