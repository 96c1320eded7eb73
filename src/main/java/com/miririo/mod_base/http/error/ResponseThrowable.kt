/*
 * Exception that carries a numeric code and a message, built from an ERROR value, from explicit
 * values, or from a server response.
 */
package com.miririo.mod_base.http.error

open class ResponseThrowable : Exception {
    var code: Int
    var errMsg: String?

    constructor(error: ERROR, e: Throwable? = null) : super(e) {
        code = error.getKey()
        errMsg = error.getValue()
    }

    constructor(code: Int, errMsg: String?, e: Throwable? = null) : super(e) {
        this.code = code
        this.errMsg = errMsg
    }

    /**
     * Copies code() and msg() from the response, so a server-side failure can be thrown like a
     * local one.
     */
    constructor(base: IBaseResponse<*>, e: Throwable? = null) : super(e) {
        this.code = base.code()
        this.errMsg = base.msg()
    }

}
