/*
 * One ICE server entry: its URLs plus an optional username and credential.
 */
package com.miririo.mod_base.webrtc

data class IceServer(
    val urls: List<String>,
    val username: String? = null,
    val credential: String? = null
)
