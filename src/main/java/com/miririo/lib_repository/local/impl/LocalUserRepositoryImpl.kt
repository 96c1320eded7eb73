/*
 * Implements LocalUserRepository for one user id, holding the context and the ShareUser object it
 * is given.
 */
package com.miririo.lib_repository.local.impl

import android.content.Context
import com.miririo.lib_repository.local.LocalUserRepository
import com.miririo.lib_repository.local.ShareUser

class LocalUserRepositoryImpl(val context: Context, val userId: Long, val shareUser: ShareUser) : LocalUserRepository
