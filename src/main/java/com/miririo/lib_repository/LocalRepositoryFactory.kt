/*
 * Hands out one user's local repositories for resources, app data and user data; UserRepository
 * exposes it through localFactory.
 */
package com.miririo.lib_repository

import com.miririo.lib_repository.local.LocalAppRepository
import com.miririo.lib_repository.local.LocalResourceRepository
import com.miririo.lib_repository.local.LocalUserRepository

interface LocalRepositoryFactory {
    fun resourceRepository(): LocalResourceRepository

    fun appRepository(): LocalAppRepository

    fun userRepository(): LocalUserRepository
}
