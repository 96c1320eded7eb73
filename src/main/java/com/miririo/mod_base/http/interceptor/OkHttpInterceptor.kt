/*
 * Builds an OkHttp logging interceptor whose log output goes nowhere.
 */
package com.miririo.mod_base.http.interceptor

import okhttp3.logging.HttpLoggingInterceptor

class OkHttpInterceptor {
    fun interceptor(): HttpLoggingInterceptor {
        // Log lines are discarded
        val loggingInterceptor = HttpLoggingInterceptor { message ->
        }
        loggingInterceptor.apply {
            // BODY level still reads and formats full headers and bodies on every call.
            level = HttpLoggingInterceptor.Level.BODY
        }

        return loggingInterceptor
    }
}
