package com.miririo.lib_repository.local

/**
 * The user data shared with the local user repository.
 */
class ShareUser
