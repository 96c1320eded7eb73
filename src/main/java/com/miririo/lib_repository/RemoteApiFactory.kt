/*
 * Hands out the login, logout and user network APIs; UserRepository exposes it through
 * remoteFactory.
 */
package com.miririo.lib_repository

import com.miririo.lib_repository.remote.RemoteLoginApi
import com.miririo.lib_repository.remote.RemoteLogoutApi
import com.miririo.lib_repository.remote.RemoteUserApi

interface RemoteApiFactory {
    fun loginApi(): RemoteLoginApi

    fun logoutApi(): RemoteLogoutApi

    fun userApi(): RemoteUserApi
}
