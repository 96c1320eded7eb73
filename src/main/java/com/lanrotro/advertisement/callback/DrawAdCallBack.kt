/*
 * Draw ad callback: reports a loaded View or the raw KsDrawAd object, and close.
 */
package com.lanrotro.advertisement.callback

import android.view.View
import com.kwad.sdk.api.KsDrawAd

/**
 * Draw广告回调
 */
interface DrawAdCallBack : BaseAdCallBack {

    fun onAdLoaded(view: View)

    fun onDrawAdLoaded(drawAd: KsDrawAd)

    fun onAdClose()
}
