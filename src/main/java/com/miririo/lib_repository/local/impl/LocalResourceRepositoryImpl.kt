/*
 * Implements LocalResourceRepository and only holds the context it is built with.
 */
package com.miririo.lib_repository.local.impl

import android.content.Context
import com.miririo.lib_repository.local.LocalResourceRepository

class LocalResourceRepositoryImpl(val context: Context) : LocalResourceRepository
