/*
 * Reads a response body as JSON into T through the Gson adapter, and closes the body whether
 * parsing succeeds or throws.
 */
package com.miririo.lib_repository.http.converter

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

import java.io.IOException

import okhttp3.ResponseBody

import retrofit2.Converter

class DefaultGsonResponseBodyConverter<T>(val gson: Gson, val adapter: TypeAdapter<T>) :
    Converter<ResponseBody, T> {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {
        val jsonReader: JsonReader = gson.newJsonReader(value.charStream())
        return try {
            val result: T = adapter.read(jsonReader)
            // Trailing content after the first value, such as {"a":1}{"b":2}, is rejected rather
            // than silently dropped.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            result
        } finally {
            value.close()
        }
    }

}
