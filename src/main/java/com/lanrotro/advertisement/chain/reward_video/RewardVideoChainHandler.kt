/*
 * Reward video chain node: besides the activity and callback, each request carries the
 * Application, two download flags and an app id, so these are passed with every request while the
 * node keeps only its slot id.
 */
package com.lanrotro.advertisement.chain.reward_video

import android.app.Activity
import android.app.Application
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.chain.ChainHandler

/**
 * 激励视频广告责任链节点
 */
abstract class RewardVideoChainHandler(adId: String?) : ChainHandler<RewardVideoChainHandler>(adId) {

    abstract fun handleRequest(
        context: Activity,
        callBack: RewardVideoAdCallBack,
        application: Application,
        isDownload: Boolean,
        isAutoDownloadOnWifi: Boolean,
        appId: String
    )
}
