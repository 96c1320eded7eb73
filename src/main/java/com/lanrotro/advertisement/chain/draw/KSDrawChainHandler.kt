/*
 * Draw-ad handler backed by KSAdPlug. Among the draw handlers, it is the only one whose
 * onDrawAdLoaded passes the KsDrawAd object on, so the caller may receive either a ready View or
 * that object. Blank ids and failures fall through to nextHandler with the caller's own callback,
 * and whichever handler is last reports the error.
 */
package com.lanrotro.advertisement.chain.draw

import android.app.Activity
import android.view.View
import com.kwad.sdk.api.KsDrawAd
import com.lanrotro.advertisement.callback.DrawAdCallBack
import com.lanrotro.advertisement.channel.kuaishou.KSAdPlug
import com.lanrotro.log.KLog

/**
 * @Description: 快手Draw广告责任链
 */
class KSDrawChainHandler(adId: String?) : DrawChainHandler(adId) {

    /**
     * A null or empty adId never reaches KSAdPlug. With no next handler, the caller gets "广告为id为空"
     * at once.
     */
    override fun handleRequest(activity: Activity, width: Int, height: Int, callback: DrawAdCallBack) {
        // 处理快手的Draw信息流广告请求逻辑
        if (adId.isNullOrEmpty()) {
            // 处理下一个广告主的广告请求
            nextHandler?.handleRequest(activity, width, height, callback) ?: callback.onError("广告为id为空")
        } else {
            // 处理快手 广告请求逻辑
            KSAdPlug.instance()?.loadDraw(activity, width, height, adId, object : DrawAdCallBack {
                override fun onAdLoaded(view: View) {
                    // 快手信息流广告请求成功
                    callback.onAdLoaded(view)
                }

                // Unlike the view path, this gives the caller the KsDrawAd object itself.
                override fun onDrawAdLoaded(drawAd: KsDrawAd) {
                    // 快手信息流广告请求成功
                    callback.onDrawAdLoaded(drawAd)
                }

                override fun onAdClicked() {
                    callback.onAdClicked()
                }

                override fun onAdClose() {
                    callback.onAdClose()
                }

                override fun onAdShow() {
                    KLog.log("快手Draw广告展示成功")
                    // 快手信息流广告展示成功
                    callback.onAdShow()
                }

                // The elvis part runs only when nextHandler is null, since handleRequest returns
                // Unit, so a chained handler's outcome replaces this error.
                override fun onError(errorMessage: String) {
                    // 处理广告加载失败的情况
                    KLog.log("快手Draw广告请求失败，请求下一个广告主的广告：$errorMessage")
                    // 快手信息流广告请求失败
                    nextHandler?.handleRequest(activity, width, height, callback) ?: callback.onError(errorMessage)
                }
            })

        }
    }
}
