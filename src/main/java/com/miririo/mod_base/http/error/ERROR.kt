/*
 * Client-side error codes 1000 to 1006, with 1005 unused, each with a message read through getKey
 * and getValue.
 */
package com.miririo.mod_base.http.error

enum class ERROR(private val key: Int, private val value: String) {
    UNKNOWN(1000, "未知错误"),
    PARSE_ERROR(1001, "解析错误"),
    NETWORD_ERROR(1002, "网络错误"),
    HTTP_ERROR(1003, "协议出错"),
    SSL_ERROR(1004, "证书出错"),
    TIMEOUT_ERROR(1006, "连接超时");

    fun getKey(): Int = key

    fun getValue(): String = value
}
