package com.elletra.mod_vip.bean

import java.io.Serializable

/**
 * One VIP price option; content names its tag ("新人特惠", "限时优惠") or is null.
 */
data class VipGoodInfoBean(
    var title: String,
    var money: Double,
    var cost: Double,
    var content: String?,
) : Serializable
