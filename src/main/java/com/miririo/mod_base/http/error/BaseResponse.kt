/*
 * Implements IBaseResponse over the reply's fields as Gson filled them.
 */
package com.miririo.mod_base.http.error

/**
 * The API's reply, read by Gson: {"code": 200, "message": "...", "data": ...}.
 */
class BaseResponse<T>(val code: Int, val message: String?, val data: T) : IBaseResponse<T> {
    override fun code(): Int = code

    override fun msg(): String? = message

    override fun data(): T = data

    /**
     * Only code 200 is success; data should be used only then, since Gson may leave it null.
     */
    override fun isSuccess(): Boolean = code == 200
}
