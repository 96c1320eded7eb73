/*
 * Polls the condition between main-looper idles, sleeping 10 ms per round. Once the timeout
 * passes, check throws IllegalStateException.
 */
package com.miririo

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Idles the main looper until condition holds, for work that other threads (IO, Room, the API
 * stand-in) finish.
 */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        // Idling first runs whatever background threads posted to the main looper before the
        // condition is read.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        Thread.sleep(10)
    }
}
