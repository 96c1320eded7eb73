/*
 * Sends one JSON POST through an OkHttpClient that carries OkHttpInterceptor's interceptor,
 * against a MockWebServer. This shows that body logging leaves the request and the reply intact.
 */
package com.miririo.mod_base.http.interceptor

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test

class OkHttpInterceptorTest {
    @Test
    fun bodyLoggingLeavesCallsIntact() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("reply"))
            val client = OkHttpClient.Builder().addInterceptor(OkHttpInterceptor().interceptor()).build()
            val request = Request.Builder().url(server.url("/x"))
                .post("{\"a\":1}".toRequestBody("application/json".toMediaType())).build()

            // The reply read here, together with the request body the server received on the next
            // line, shows that both bodies arrive whole once the interceptor has run.
            assertEquals("reply", client.newCall(request).execute().use { it.body!!.string() })
            assertEquals("{\"a\":1}", server.takeRequest().body.readUtf8())
        }
    }
}
