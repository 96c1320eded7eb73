/*
 * Each node holds one ad slot id and an optional next node of the same kind, linked by
 * setNextHandler.
 */
package com.lanrotro.advertisement.chain

/**
 * 广告责任链节点：一个广告主的广告位id与链上的下一个节点
 */
abstract class ChainHandler<H : ChainHandler<H>>(protected val adId: String?) {

    private var next: H? = null

    protected val nextHandler: H?
        get() = next

    fun setNextHandler(handler: H) {
        next = handler
    }
}
