/*
 * Gates requests on the token from TokenProvider and sends it as the Authorization header. Without
 * a token, requests to paths under /user, /push and /pull get a locally built HTTP 200 reply whose
 * JSON body carries code 401002, and they never reach the network. With a token, a changed
 * environment produces the same kind of local reply for every path.
 */
package com.miririo.lib_repository.http.interceptor

import java.io.IOException

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AuthorizationInterceptor(val tokenProvider: TokenProvider) : Interceptor {
    private val mediaType: MediaType = "application/json".toMediaType()
    private fun isProtectedPath(url: HttpUrl): Boolean {
        // Matching is by prefix on the encoded path, so /username or /pulls also count as
        // protected.
        val path: String = url.encodedPath
        return path.startsWith("/user") || path.startsWith("/push") || path.startsWith("/pull")
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = tokenProvider.getToken()
        // An empty token on an unprotected path falls through and is sent without an Authorization
        // header.
        if (token.isEmpty()) {
            if (isProtectedPath(chain.request().url)) {
                return Response.Builder()
                    .message("")
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .body(
                        "{\"code\":401002,\"message\":\"用户已过期\",\"serverMessage\":\"用户已过期，拦截请求\"}"
                            .toResponseBody(mediaType)
                    )
                    .build()
            }
        } else {
            if (tokenProvider.isEnvironmentChanged()) {
                return Response.Builder()
                    .message("")
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .body(
                        "{\"code\":401002,\"message\":\"用户已过期\",\"serverMessage\":\"环境已经发生变化，强制退出\"}"
                            .toResponseBody(mediaType)
                    )
                    .build()
            }
        }
        val requestBuilder = chain.request().newBuilder()

        if (token.isNotEmpty()) {
            // The raw token is used as the header value, with no scheme prefix added.
            requestBuilder.addHeader("Authorization", token)
        }

        return chain.proceed(requestBuilder.build())
    }
}
