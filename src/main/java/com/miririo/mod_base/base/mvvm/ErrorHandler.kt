/*
 * Turns any Throwable into a status code and message through ExceptionHandle, for the UI layer.
 */
package com.miririo.mod_base.base.mvvm

import com.miririo.mod_base.http.error.ExceptionHandle

class ErrorResponse(val status: Int, val message: String?)

object ErrorHandler {
    fun handle(e: Throwable): ErrorResponse {
        val ex = ExceptionHandle.handleException(e)
        return ErrorResponse(ex.code, ex.errMsg)
    }
}
