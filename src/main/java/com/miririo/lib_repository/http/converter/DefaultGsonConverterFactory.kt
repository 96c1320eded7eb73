/*
 * Plugs Gson into Retrofit. For each declared body type it fetches a Gson TypeAdapter and pairs it
 * with the shared Gson in the request or response converter defined alongside.
 */
package com.miririo.lib_repository.http.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class DefaultGsonConverterFactory(val gson: Gson) : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type?,
        parameterAnnotations: Array<out Annotation>?,
        methodAnnotations: Array<out Annotation>?,
        retrofit: Retrofit?
    ): Converter<*, RequestBody> {
        // Never returns null, so no converter factory registered after this one is reached for any
        // type; getAdapter throws if Gson cannot build an adapter.
        val adapter: TypeAdapter<*> =
            gson.getAdapter(TypeToken.get(type))
       return DefaultGsonRequestBodyConverter(gson,adapter)
    }

    override fun responseBodyConverter(
        type: Type?,
        annotations: Array<out Annotation>?,
        retrofit: Retrofit?
    ): Converter<ResponseBody, *> {
        val adapter: TypeAdapter<*> =
            gson.getAdapter(TypeToken.get(type))
        return DefaultGsonResponseBodyConverter(gson,adapter)
    }
}
