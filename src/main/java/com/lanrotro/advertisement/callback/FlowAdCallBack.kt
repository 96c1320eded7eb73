/*
 * Declares the callback contract for feed ads delivered as KsFeedAd objects: subclasses must
 * implement loading, view binding and handling of the loaded list, while the other events default
 * to empty bodies.
 */
package com.lanrotro.advertisement.callback

import android.view.View
import com.kwad.sdk.api.KsFeedAd

/**
 * 信息流广告回调
 */
abstract class FlowAdCallBack :BaseAdCallBack{

    abstract fun loadAd()
    
    abstract fun bindViews(list: ArrayList<View>)

    abstract fun onFeedAdsLoaded(list: ArrayList<KsFeedAd>?)

    open fun onAdDismiss(){}

    open fun onAdClose(){}

    open fun onVisibilityChanged(view: View, isVisible: Boolean){}

    open fun onFeedAdReceived(feedAd: KsFeedAd){}

    fun onViewTouched(view: View, x: Float, y: Float){}

    override fun onAdShow(){}

    override fun onAdClicked(){}

    override fun onError(errorMessage: String){}
}
