/*
 * Memberless implementation of LocalAppRepository that holds no state.
 */
package com.miririo.lib_repository.local.impl

import com.miririo.lib_repository.local.LocalAppRepository

class LocalAppRepositoryImpl : LocalAppRepository
