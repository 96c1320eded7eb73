/*
 * Marker type for local app data; it declares no members.
 */
package com.miririo.lib_repository.local

interface LocalAppRepository
