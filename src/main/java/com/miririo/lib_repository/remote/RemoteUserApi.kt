/*
 * Network API for user data; it declares no members.
 */
package com.miririo.lib_repository.remote

interface RemoteUserApi
