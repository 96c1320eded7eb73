/*
 * What a reply exposes: code, message, payload and a success test; T is covariant.
 */
package com.miririo.mod_base.http.error

interface IBaseResponse<out T> {
    fun code(): Int
    fun msg(): String?
    fun data(): T
    fun isSuccess(): Boolean
}
