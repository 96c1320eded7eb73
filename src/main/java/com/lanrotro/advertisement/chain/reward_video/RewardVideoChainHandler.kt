package com.lanrotro.advertisement.chain.reward_video

import android.app.Activity
import android.app.Application
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack

/**
 * 激励视频广告责任链节点
 */
abstract class RewardVideoChainHandler(protected val adId: String?) {

    private var next: RewardVideoChainHandler? = null

    protected val nextHandler: RewardVideoChainHandler?
        get() = next

    fun setNextHandler(handler: RewardVideoChainHandler) {
        next = handler
    }

    abstract fun handleRequest(
        context: Activity,
        callBack: RewardVideoAdCallBack,
        application: Application,
        isDownload: Boolean,
        isAutoDownloadOnWifi: Boolean,
        appId: String
    )
}
