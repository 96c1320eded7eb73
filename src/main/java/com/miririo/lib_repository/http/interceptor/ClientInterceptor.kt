/*
 * Copies the caller's Accept-Local-Language header into Accept-Language before sending; the custom
 * header itself stays on the request.
 */
package com.miririo.lib_repository.http.interceptor

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ClientInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
        // 通过 origin 创建 Builder
        val builder: Request.Builder = original.newBuilder()
        val acceptLanguage = original.header("Accept-Local-Language")
        if (acceptLanguage == null) {
            builder.removeHeader("Accept-Local-Language")
        }else{
            // addHeader appends, so any existing Accept-Language value is sent alongside this one.
            builder.addHeader("Accept-Language",acceptLanguage)
        }
        return chain.proceed(builder.build())
    }
}
