/*
 * Checks how ExceptionHandle turns a thrown exception into a ResponseThrowable. Each known
 * exception kind gets a fixed code and is kept as the cause. A ResponseThrowable passes through
 * unchanged. Anything else falls under 1000, and handleLocalException always uses 6001. Each test
 * feeds exceptions in and compares code and errMsg together through codeAndMsg.
 */
package com.miririo.mod_base.http.error

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class ExceptionHandleTest {
    /**
     * Pairs code with errMsg so that one assertEquals checks both, since a Pair compares by value.
     */
    private fun codeAndMsg(t: ResponseThrowable) = t.code to t.errMsg

    @Test
    fun eachExceptionKindGetsItsCode() {
        // A 404 error response still maps to 1003, so the mapping goes by exception type and not
        // by HTTP status. The parse and JSON kinds all share 1001, and ConnectException and
        // UnknownHostException share 1002.
        val kinds = listOf(
            HttpException(Response.error<Any>(404, "".toResponseBody())) to 1003,
            JsonParseException("x") to 1001,
            JSONException("x") to 1001,
            ParseException("x") to 1001,
            MalformedJsonException("x") to 1001,
            ConnectException("x") to 1002,
            SSLException("x") to 1004,
            SocketTimeoutException("x") to 1006,
            UnknownHostException("x") to 1002,
        )
        kinds.forEach { (e, code) ->
            val handled = ExceptionHandle.handleException(e)
            // The exception's text is the assertion message, so a failure names the kind whose
            // mapping broke.
            assertEquals(e.toString(), code, handled.code)
            assertSame(e, handled.cause)
        }

        // A ResponseThrowable built from a BaseResponse carries the server's own code and message,
        // and handleException must hand back that same object.
        val own = ResponseThrowable(BaseResponse(500, "server said no", null))
        assertSame(own, ExceptionHandle.handleException(own))
        assertEquals(500 to "server said no", codeAndMsg(own))
    }

    @Test
    fun otherExceptionsKeepTheirMessageUnderCode1000() {
        // A non-empty message is kept as errMsg, while an empty message and a null message both
        // fall back to the same fixed text.
        assertEquals(1000 to "boom", codeAndMsg(ExceptionHandle.handleException(IllegalStateException("boom"))))
        assertEquals(1000 to "未知错误", codeAndMsg(ExceptionHandle.handleException(IllegalStateException(""))))
        assertEquals(1000 to "未知错误", codeAndMsg(ExceptionHandle.handleException(IllegalStateException())))
    }

    @Test
    fun localExceptionsUseCode6001() {
        // The message is kept when present; both a message-less exception and a null argument fall
        // back to "sql error", still under 6001.
        assertEquals(6001 to "db locked", codeAndMsg(ExceptionHandle.handleLocalException(Exception("db locked"))))
        assertEquals(6001 to "sql error", codeAndMsg(ExceptionHandle.handleLocalException(Exception())))
        assertEquals(6001 to "sql error", codeAndMsg(ExceptionHandle.handleLocalException(null)))
    }
}
