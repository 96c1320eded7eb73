/*
 * Sealed hierarchy of video capture sources: the phone camera or the whole screen.
 */
package com.miririo.mod_base.webrtc

sealed class Capture {
    sealed class Source {
        /** Capture the phone’s camera. */
        object Camera : Source()

        /** Capture the entire screen. */
        data class Screen(val ignored: String = "") : Source()
    }
}
