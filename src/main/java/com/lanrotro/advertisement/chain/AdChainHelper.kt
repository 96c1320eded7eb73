/*
 * Builds a chain of ad-network handlers for each ad format and starts a request at its head. Each
 * show method creates one handler per network code from the AdLocalBean, keys them by AdType
 * constants, and passes the caller's indexList to chainHandlers. chainHandlers keeps the listed
 * handlers in list order and links each one to the next with setNextHandler. If no handler
 * matches, the callback receives onError and no request is made. Otherwise only the first
 * handler's handleRequest is called, and moving the request along the chain is left to the
 * handlers.
 */
package com.lanrotro.advertisement.chain

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import com.miririo.lib_repository.bean.AdBean as AdLocalBean
import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.advertisement.callback.DrawAdCallBack
import com.lanrotro.advertisement.callback.InfoAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.chain.banner.BannerChainHandler
import com.lanrotro.advertisement.chain.banner.GdtBannerChainHandler
import com.lanrotro.advertisement.chain.banner.GroMoreBannerChainHandler
import com.lanrotro.advertisement.chain.banner.KSBannerChainHandler
import com.lanrotro.advertisement.chain.draw.DrawChainHandler
import com.lanrotro.advertisement.chain.draw.GdtDrawChainHandler
import com.lanrotro.advertisement.chain.draw.GroMoreDrawChainHandler
import com.lanrotro.advertisement.chain.draw.KSDrawChainHandler
import com.lanrotro.advertisement.chain.info.GdtInfoChainHandler
import com.lanrotro.advertisement.chain.info.GroMoreInfoChainHandler
import com.lanrotro.advertisement.chain.info.InfoChainHandler
import com.lanrotro.advertisement.chain.info.KSInfoChainHandler
import com.lanrotro.advertisement.chain.reward_video.GdtRewardVideoChainHandler
import com.lanrotro.advertisement.chain.reward_video.GroMoreRewardVideoChainHandler
import com.lanrotro.advertisement.chain.reward_video.KSRewardVideoChainHandler
import com.lanrotro.advertisement.chain.reward_video.RewardVideoChainHandler
import com.lanrotro.advertisement.chain.splash.GdtSplashChainHandler
import com.lanrotro.advertisement.chain.splash.GroMoreSplashChainHandler
import com.lanrotro.advertisement.chain.splash.KSSplashChainHandler
import com.lanrotro.advertisement.chain.splash.SplashChainHandler
import com.lanrotro.advertisement.config.AdType.INSTANCE as AdType

/**
 * 广告链链接器
 *
 */
object AdChainHelper {

    //region 链条
    fun <T> chainHandlers(typeList: List<Int>, handlersMap: Map<Int, T>, linkFunction: (T, T) -> Unit): T? {
        // An empty priority list yields no chain, and every caller treats null as "no ad
        // configured".
        if (typeList.isEmpty()) {
            return null
        }
        val handlerList = ArrayList<T>()
        // Types are looked up in list order, so typeList sets the order in which handlers are
        // tried. Types with no map entry are skipped, and a repeated type maps to the same
        // instance, which the contains check adds only once. For example, [A, B, A, C] with C
        // unmapped gives the handlers for A then B.
        for (type in typeList) {
            val handler = handlersMap[type]
            if (handler != null && !handlerList.contains(handler)) {
                handlerList.add(handler)
            }
        }

        // This case is reached when every listed type is unmapped, which leaves nothing to link.
        if (handlerList.isEmpty()) {
            return null
        }

        // Only consecutive pairs are linked, so the last handler gets no successor, and with a
        // single handler the loop body never runs. With three handlers it calls link(h0, h1) and
        // then link(h1, h2).
        for (i in 0 until handlerList.size - 1) {
            linkFunction(handlerList[i], handlerList[i + 1])
        }

        // The value returned is the first handler in the deduplicated order, where the chain starts.
        return handlerList.first()
    }
    //endregion

    //region 横幅入口
    fun showBanner(
        activity: Activity,
        adContainer: FrameLayout,
        callBack: BannerCallBack,
        indexList: ArrayList<Int>,
        width: Int,
        height: Int,
        refreshInterval: Int,
        adConfig: AdLocalBean?
    ){

        // All four handlers are built before the chain is resolved, so handlers for types missing
        // from indexList are created but never linked or called. A null adConfig passes null codes
        // to the constructors.
        val ksBannerHandler =  KSBannerChainHandler(adConfig?.ks_code)
        val groMoreBannerHandler = GroMoreBannerChainHandler(adConfig?.gromore_code)
        val csjBannerHandler = GroMoreBannerChainHandler(adConfig?.csj_code)
        // Only the Gdt banner handler receives the caller's refreshInterval.
        val ylhBannerHandler = GdtBannerChainHandler(adConfig?.ylh_code).apply {
            this.refreshInterval = refreshInterval
        }

        // Each handler is keyed by one AdType constant, and indexList selects and orders handlers
        // through these keys. For example, indexList [bannerType, rewardType] tries the GroMore
        // handler built from gromore_code first, then the KS handler built from ks_code.
        val startingNode = chainHandlers(
            indexList,
            mapOf(
                AdType.rewardType to ksBannerHandler,
                AdType.bannerType to groMoreBannerHandler,
                AdType.interstitialType to csjBannerHandler,
                AdType.splashType to ylhBannerHandler
            )
        ) { handler, next ->
            handler.setNextHandler(next)
        }

        //链条导通失败
        if (startingNode == null){
            // Failure is reported through the callback rather than thrown, and the method returns
            // without touching adContainer.
            callBack.onError("没有广告配置")
            return
        }

        //链条流转
        startingNode.handleRequest(activity, adContainer, callBack, width, height)

    }
    //endregion

    //region Draw入口

    fun showDraw(
        activity: Activity,
        width: Int,
        height: Int,
        indexList: ArrayList<Int>,
        adConfig: AdLocalBean?,
        callBack: DrawAdCallBack
    ){

        // Calling toString on a nullable value turns a null ks_code, or a null adConfig, into the
        // string "null". The other three codes stay nullable.
        val ksDrawHandler = KSDrawChainHandler(adConfig?.ks_code.toString())
        val groMoreDrawHandler = GroMoreDrawChainHandler(adConfig?.gromore_code)
        val csjDrawHandler = GroMoreDrawChainHandler(adConfig?.csj_code)
        val ylhDrawHandler = GdtDrawChainHandler(adConfig?.ylh_code)

        // The key-to-network mapping is the same as in showBanner, so one indexList orders the
        // networks the same way across formats.
        val startingNode = chainHandlers(
            indexList,
            mapOf(
                AdType.rewardType to ksDrawHandler,
                AdType.bannerType to groMoreDrawHandler,
                AdType.interstitialType to csjDrawHandler,
                AdType.splashType to ylhDrawHandler
            )
        ) { handler, next ->
            handler.setNextHandler(next)
        }

        //链条导通失败
        if (startingNode == null){
            callBack.onError("没有广告配置")
            return
        }

        //链条流转
        startingNode.handleRequest(activity, width, height, callBack)
    }
    //endregion

    //region 信息流入口
    fun showInfo(
        activity: Activity,
        width: Int,
        height: Int,
        indexList: ArrayList<Int>,
        adConfig: AdLocalBean?,
        callBack: InfoAdCallBack
    ){

        // As in showDraw, the KS code goes through toString while the other codes keep their
        // nullability.
        val ksInfoHandler = KSInfoChainHandler(adConfig?.ks_code.toString())
        val groMoreInfoHandler = GroMoreInfoChainHandler(adConfig?.gromore_code)
        val csjInfoHandler = GroMoreInfoChainHandler(adConfig?.csj_code)
        val ylhInfoHandler = GdtInfoChainHandler(adConfig?.ylh_code)

        val startingNode = chainHandlers(
            indexList,
            mapOf(
                AdType.rewardType to ksInfoHandler,
                AdType.bannerType to groMoreInfoHandler,
                AdType.interstitialType to csjInfoHandler,
                AdType.splashType to ylhInfoHandler
            )
        ) { handler, next ->
            handler.setNextHandler(next)
        }

        //链条导通失败
        if (startingNode == null){
            callBack.onError("没有广告配置")
            return
        }

        //链条流转
        startingNode.handleRequest(activity, width, height, callBack)
    }
    //endregion

    //region 视频入口

    fun showRewardVideo(
        activity: Activity,
        callBack: RewardVideoAdCallBack,
        application: Application,
        indexList: ArrayList<Int>,
        adConfig: AdLocalBean,
        isDownload: Boolean,
        isAutoDownloadOnWifi: Boolean,
        appId: String
    ){
        // adConfig is non-null in this entry, so the codes are read without safe calls.
        val ksRewardVideoHandler = KSRewardVideoChainHandler(adConfig.ks_code)
        val groMoreRewardVideoHandler = GroMoreRewardVideoChainHandler(adConfig.gromore_code)
        val csjRewardVideoHandler = GroMoreRewardVideoChainHandler(adConfig.csj_code)
        val ylhRewardVideoHandler = GdtRewardVideoChainHandler(adConfig.ylh_code)

        val startingNode = chainHandlers(
            indexList,
            mapOf(
                AdType.rewardType to ksRewardVideoHandler,
                AdType.bannerType to groMoreRewardVideoHandler,
                AdType.interstitialType to csjRewardVideoHandler,
                AdType.splashType to ylhRewardVideoHandler
            )
        ) { handler, next ->
            handler.setNextHandler(next)
        }

        //链条导通失败
        if (startingNode == null){
            // This branch covers both an empty indexList and one whose types match none of the
            // four keys.
            callBack.onError("没有广告配置")
            return
        }

        //链条流转
        startingNode.handleRequest(activity, callBack, application, isDownload, isAutoDownloadOnWifi, appId)
    }
    //endregion

    //region 开屏入口
    fun showSplash(
        activity: Activity,
        flContainer: FrameLayout,
        callBack: SplashAdCallBack,
        indexList: ArrayList<Int>,
        adConfig: AdLocalBean?,
        isSkip: Boolean,
        isPreload: Boolean,
        appId: String
    ){

        // The KS code again goes through toString, so a missing config reaches this handler as the
        // string "null".
        val ksSplashHandler = KSSplashChainHandler(adConfig?.ks_code.toString())
        val groMoreSplashHandler = GroMoreSplashChainHandler(adConfig?.gromore_code)
        val csjSplashHandler = GroMoreSplashChainHandler(adConfig?.csj_code)
        val ylhSplashHandler = GdtSplashChainHandler(adConfig?.ylh_code)

        val startingNode = chainHandlers(
            indexList,
            mapOf(
                AdType.rewardType to ksSplashHandler,
                AdType.bannerType to groMoreSplashHandler,
                AdType.interstitialType to csjSplashHandler,
                AdType.splashType to ylhSplashHandler
            )
        ) { handler, next ->
            handler.setNextHandler(next)
        }

        //链条导通失败
        if (startingNode == null){
            // On this path isSkip, isPreload and appId go unused, because they are only forwarded
            // once a chain exists.
            callBack.onError("没有广告配置")
            return
        }

        //链条流转
        startingNode.handleRequest(activity, flContainer, callBack, isSkip, isPreload, appId)
    }
    //endregion
}
