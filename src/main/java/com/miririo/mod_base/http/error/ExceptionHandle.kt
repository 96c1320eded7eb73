/*
 * Turns any Throwable into a ResponseThrowable with an int code and a message, so callers only
 * handle one error type. Network, JSON and TLS failures are sorted by exception class, and
 * anything unmatched is filed under ERROR.UNKNOWN. Local failures go through handleLocalException
 * instead.
 */
package com.miririo.mod_base.http.error

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException

object ExceptionHandle {
    fun handleException(e: Throwable): ResponseThrowable {
        val ex: ResponseThrowable = when (e) {
            is ResponseThrowable -> {
                e
            }
            is HttpException -> {
                ResponseThrowable(ERROR.HTTP_ERROR, e)
            }
            is JsonParseException
            , is JSONException
            , is ParseException
            , is MalformedJsonException
            -> ResponseThrowable(ERROR.PARSE_ERROR, e)
            is ConnectException -> ResponseThrowable(ERROR.NETWORD_ERROR, e)
            is SSLException -> ResponseThrowable(ERROR.SSL_ERROR, e)
            is SocketTimeoutException -> ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
            is UnknownHostException -> ResponseThrowable(ERROR.NETWORD_ERROR, e)
            else -> {
                // Other exceptions keep their own message under ERROR.UNKNOWN's code. Only a null
                // or empty message falls back to ERROR.UNKNOWN's text.
                if (e.message.isNullOrEmpty()) {
                    ResponseThrowable(ERROR.UNKNOWN, e)
                } else ResponseThrowable(ERROR.UNKNOWN.getKey(), e.message!!, e)
            }
        }
        return ex
    }

    /**
     * A null exception or a null message gives the text "sql error" with code 6001. An empty
     * message is kept as it is.
     */
    fun handleLocalException(e: Exception?): ResponseThrowable {
        return ResponseThrowable(
            6001,
            if (e == null || e.message == null) "sql error" else e.message!!,
            e,
        )
    }
}
