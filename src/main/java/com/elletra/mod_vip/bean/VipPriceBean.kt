/*
 * Mutable, serializable holder for one VIP price entry: text fields, an integer pay type and
 * remaining time.
 */
package com.elletra.mod_vip.bean

import java.io.Serializable

data class VipPriceBean(
    var remark: String,
    var title: String,
    var money: String,
    var cost: String,
    var marker: String,
    var paytype: Int,
    var remain_time: Long,
) : Serializable
