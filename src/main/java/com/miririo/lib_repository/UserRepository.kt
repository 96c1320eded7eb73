/*
 * Per-user access point: callers reach local and remote factories, the Room database and a
 * dispatcher; threadScope returns dispatcher unless overridden, so withContext(threadScope()) runs
 * on it.
 */
package com.miririo.lib_repository

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * One user's network services, local repositories and database.
 */
interface UserRepository {
    fun isGuest(): Boolean

    fun localFactory(): LocalRepositoryFactory

    fun remoteFactory(): RemoteApiFactory

    fun dispatcher(): CoroutineDispatcher

    fun database(): AppDataBase

    /**
     * The context that work on this user's data runs in: the database thread.
     */
    fun threadScope(): CoroutineContext = dispatcher()
}
