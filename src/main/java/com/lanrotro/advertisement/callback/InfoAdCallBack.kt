/*
 * Feed ad callback: a load signal, the ad's View, and the raw KsFeedAd object.
 */
package com.lanrotro.advertisement.callback

import android.view.View
import com.kwad.sdk.api.KsFeedAd

/**
 * 信息流广告回调
 */
interface InfoAdCallBack : BaseAdCallBack {

    fun onAdLoaded()

    fun onAdView(view: View)

    fun onFeedAdLoaded(feedAd: KsFeedAd)
}
