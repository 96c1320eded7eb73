/*
 * Immutable, serializable set of WeChat Pay parameters; Gson maps the JSON key "package" onto
 * packageName, since package is a Kotlin hard keyword.
 */
package com.elletra.mod_vip.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WechatPayBean(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val timestamp: String,
    val noncestr: String,
    @SerializedName("package")
    val packageName: String,
    val sign: String
) : Serializable
