/*
 * Runs AuthorizationInterceptor and ClientInterceptor in a real OkHttpClient against a
 * MockWebServer. provider fixes the token and the environment-changed answer. call sends one
 * request through the given interceptor and returns the reply body, whether it came from the
 * server or was made locally. server.requestCount tells locally answered requests apart from ones
 * that went out.
 */
package com.miririo.lib_repository.http.interceptor

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class InterceptorsTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private fun provider(token: String, changed: Boolean = false) = object : TokenProvider {
        override fun getToken() = token
        override fun isEnvironmentChanged() = changed
    }

    private fun call(interceptor: okhttp3.Interceptor, path: String, vararg headers: Pair<String, String>): String {
        val request = Request.Builder().url(server.url(path))
        headers.forEach { request.header(it.first, it.second) }
        // A new client per call, so only the interceptor under test sits in the chain.
        return OkHttpClient.Builder().addInterceptor(interceptor).build()
            .newCall(request.build()).execute().use { it.body!!.string() }
    }

    @Test
    fun tokenGoesOutAsAuthorization() {
        server.enqueue(MockResponse().setBody("ok"))

        assertEquals("ok", call(AuthorizationInterceptor(provider("t-1")), "/user/info"))
        // The token is sent as given, with no scheme prefix.
        assertEquals("t-1", server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun blockedRequestsGetLocalExpiredReply() {
        // No token: protected paths are answered locally, others pass without Authorization.
        listOf("/user/info", "/push/x", "/pull").forEach {
            // These three paths count as protected. Their replies are made locally and contain
            // code 401002 in the JSON body, and nothing was enqueued for them.
            assertTrue(it, call(AuthorizationInterceptor(provider("")), it).contains("\"code\":401002"))
        }
        server.enqueue(MockResponse().setBody("open"))
        assertEquals("open", call(AuthorizationInterceptor(provider("")), "/home"))
        assertNull(server.takeRequest().getHeader("Authorization"))

        // Token but a changed environment: every path is answered locally.
        assertTrue(call(AuthorizationInterceptor(provider("t-1", true)), "/home").contains("\"code\":401002"))
        // Only the tokenless /home request reached the server; every other request here was
        // answered locally.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun localLanguageHeaderAddsAcceptLanguage() {
        server.enqueue(MockResponse())
        server.enqueue(MockResponse())

        // ClientInterceptor copies Accept-Local-Language into Accept-Language; without that header
        // none is added.
        call(ClientInterceptor(), "/a", "Accept-Local-Language" to "zh-CN")
        call(ClientInterceptor(), "/b")

        assertEquals("zh-CN", server.takeRequest().getHeader("Accept-Language"))
        assertNull(server.takeRequest().getHeader("Accept-Language"))
    }
}
