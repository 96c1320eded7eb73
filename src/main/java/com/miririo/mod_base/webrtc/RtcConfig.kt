/*
 * Holds WebRTC session settings: signaling URL, extra auth headers, ICE servers, capture source
 * and video format. By default it supplies one TURN server over both UDP and TCP with credentials
 * plus one STUN server, captures the screen, and uses portrait 720×1280 at 15 fps.
 */
package com.miririo.mod_base.webrtc

data class RtcConfig(
    /** Signaling server URL */
    val signalingUrl: String,

    /** Extra auth headers */
    val authHeaders: Map<String, String> = emptyMap(),

    /** ICE servers (TURN + STUN) */
    val iceServers: List<IceServer> = listOf(
        IceServer(
            urls = listOf(
                "turn:203.0.113.12:3478?transport=udp",
                "turn:203.0.113.12:3478?transport=tcp"
            ),
            username   = "turn-user",
            credential = "YOUR_TURN_CREDENTIAL"
        ),
        IceServer(urls = listOf("stun:stun.l.google.com:19302"))   // STUN
    ),

    /** Where the video frames come from */
    val capture: Capture.Source = Capture.Source.Screen(),

    /** Capture resolution and frame rate */
    val videoWidth : Int = 720,
    val videoHeight: Int = 1280,
    val videoFps   : Int = 15,
)
