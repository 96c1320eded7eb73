/*
 * Events every ad callback reports: shown, clicked, and failed with a message.
 */
package com.lanrotro.advertisement.callback

/**
 * 广告回调基类
 */
interface BaseAdCallBack {

    fun onAdShow()

    fun onAdClicked()

    fun onError(errorMessage: String)
}
