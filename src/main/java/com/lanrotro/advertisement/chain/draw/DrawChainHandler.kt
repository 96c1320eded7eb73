/*
 * Draw ad chain node: a request takes the activity, a width and height and the callback;
 * nextHandler links to the following node.
 */
package com.lanrotro.advertisement.chain.draw

import android.app.Activity
import com.lanrotro.advertisement.callback.DrawAdCallBack
import com.lanrotro.advertisement.chain.ChainHandler

/**
 * Draw广告责任链节点
 */
abstract class DrawChainHandler(adId: String?) : ChainHandler<DrawChainHandler>(adId) {

    abstract fun handleRequest(activity: Activity, width: Int, height: Int, callback: DrawAdCallBack)
}
