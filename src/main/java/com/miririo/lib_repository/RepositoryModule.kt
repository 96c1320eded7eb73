/*
 * Process-wide settings for the repository layer. init must run before any getter, since every
 * field is lateinit. init also creates the RepositoryManager instance.
 */
package com.miririo.lib_repository

import android.content.Context

/**
 * Set going by the app's start: the app context, the API host and who is signed in.
 */
object RepositoryModule {
    private lateinit var appContext: Context
    private lateinit var hostAPI: String

    /**
     * Called each time the current user is needed, so sign-in changes show up without another
     * init.
     */
    internal lateinit var currentUserId: () -> Long

    fun init(context: Context, hostAPI: String, currentUserId: () -> Long) {
        // Keeps the application context, so an activity passed in is not held.
        appContext = context.applicationContext
        this.hostAPI = hostAPI
        this.currentUserId = currentUserId
        RepositoryManager.init(appContext, hostAPI)
    }

    fun getAppContext(): Context = appContext

    fun getHostAPI(): String = hostAPI
}
