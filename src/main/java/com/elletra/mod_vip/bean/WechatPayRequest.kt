/*
 * Same fields as WechatPayBean, but packageName lacks SerializedName, so Gson uses the key
 * "packageName" rather than "package".
 */
package com.elletra.mod_vip.bean

import java.io.Serializable

data class WechatPayRequest(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val timestamp: String,
    val noncestr: String,
    val packageName: String,
    val sign: String
) : Serializable
