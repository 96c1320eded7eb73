/*
 * Reward video callback: adds the reward being earned and the ad closing.
 */
package com.lanrotro.advertisement.callback

/**
 * 激励视频广告回调
 */
interface RewardVideoAdCallBack : BaseAdCallBack {

    fun onRewardEarned()

    fun onClose()
}
