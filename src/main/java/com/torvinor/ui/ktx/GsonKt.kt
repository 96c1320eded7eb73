/*
 * Converts between JSON and Kotlin objects, lists and maps through mGson, one lazily created Gson
 * instance that every function here shares.
 */
package com.torvinor.ui.ktx

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * 字符串转集合(实体类)
 */
inline fun <reified T : Any> String.toArrayList(): MutableList<T> {
    val type = ParameterizedTypeImpl(T::class.java)
    return mGson.fromJson(this, type)
}

/**
 * 实体类转json - Gson
 */
fun Any.toJsonStr(): String {
    return mGson.toJson(this)
}

/**
 * 实体类转json对象
 */
fun Any.toJsonObject(): JsonObject {
    // The cast throws ClassCastException when the value does not serialize to a JSON object, for
    // example a String or a number.
    return mGson.toJsonTree(this) as JsonObject
}

/**
 * 实体集合转json - Gson
 */
fun <T> List<T>.toJsonStr(): String {
    return mGson.toJson(this)
}

/**
 * 实体集合转json - JSONArray
 */
fun <T> List<T>.toJsonArray(): JsonArray {
    return mGson.toJsonTree(this) as JsonArray
}

/**
 * Map转json
 */
fun <T, E> Map<T, E>.toJsonStr(): String {
    return mGson.toJson(this)
}

/**
 * json转实体类
 */
inline fun <reified T> String.toObject(): T {
    // This uses the raw class, so any generic arguments of T are erased; toMap and toArrayList
    // handle container types.
    return mGson.fromJson(this, T::class.java)
}

inline fun <reified T, reified E> String.toMap(): Map<T, E>? {
    // The anonymous TypeToken subclass keeps the reified T and E, so Gson builds keys and values
    // of those types.
    val type = object : TypeToken<Map<T, E>>() {}.type
    return mGson.fromJson(this, type)
}

val mGson: Gson by lazy {
    Gson()
}
