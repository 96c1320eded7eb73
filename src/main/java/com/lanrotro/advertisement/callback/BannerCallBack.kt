/*
 * Banner ad callback: the base show, click and error events, plus close.
 */
package com.lanrotro.advertisement.callback

/**
 * 横幅广告回调
 */
interface BannerCallBack : BaseAdCallBack {

    fun onAdClose()
}
