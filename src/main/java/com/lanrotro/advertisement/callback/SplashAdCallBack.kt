/*
 * Splash ad callback: adds the user skipping the ad to the base events.
 */
package com.lanrotro.advertisement.callback

/**
 * 开屏广告回调
 */
interface SplashAdCallBack : BaseAdCallBack {

    fun onAdSkip()
}
