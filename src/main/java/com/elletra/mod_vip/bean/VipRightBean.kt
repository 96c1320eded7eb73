/*
 * Serializable holder of one VIP right's icon, name and description strings.
 */
package com.elletra.mod_vip.bean

import java.io.Serializable

data class VipRightBean(
    var icon: String,
    var name: String,
    var desc: String
) : Serializable
