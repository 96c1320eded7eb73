/*
 * Feed ad chain node: a request takes the activity, a width and height and the callback;
 * nextHandler links to the following node.
 */
package com.lanrotro.advertisement.chain.info

import android.app.Activity
import com.lanrotro.advertisement.callback.InfoAdCallBack
import com.lanrotro.advertisement.chain.ChainHandler

/**
 * 信息流广告责任链节点
 */
abstract class InfoChainHandler(adId: String?) : ChainHandler<InfoChainHandler>(adId) {

    abstract fun handleRequest(activity: Activity, width: Int, height: Int, callback: InfoAdCallBack)
}
