/*
 * Per-user repository cache behind one process-wide instance that RepositoryModule.init creates.
 * getInstance before that throws, because instance is lateinit. getLocalRepository keys by
 * RepositoryModule's current user id. When signed out, MainApplication's lambda yields user_id 0,
 * which equals DEFAULT_USER_ID, so both getters then return the same repository.
 */
package com.miririo.lib_repository

import android.content.Context
import com.miririo.lib_repository.local.ShareUser

/**
 * Creates and keeps one UserRepositoryImpl per user.
 */
class RepositoryManager private constructor(private val context: Context, private val hostAPI: String) {
    private val repositories = HashMap<Long, UserRepository>()

    /**
     * The signed-in user's repository.
     */
    fun getLocalRepository(): UserRepository = repository(RepositoryModule.currentUserId())

    /**
     * The default (guest) user's repository.
     */
    fun getLocalDefaultRepository(): UserRepository = repository(DEFAULT_USER_ID)

    @Synchronized
    private fun repository(userId: Long): UserRepository =
        repositories.getOrPut(userId) { UserRepositoryImpl(context, userId, hostAPI, ShareUser()) }

    companion object {
        const val DEFAULT_USER_ID = 0L

        private lateinit var instance: RepositoryManager

        /**
         * A second call replaces the instance and with it every cached repository.
         */
        internal fun init(context: Context, hostAPI: String) {
            instance = RepositoryManager(context, hostAPI)
        }

        fun getInstance(): RepositoryManager = instance
    }
}
