/*
 * Supplies the auth token and reports whether the environment has changed.
 */
package com.miririo.lib_repository.http.interceptor

interface TokenProvider {
    fun getToken(): String
    fun isEnvironmentChanged(): Boolean
}
