/*
 * Holds top-level UI helpers: a click handler that separates single from double clicks through
 * three shared mutable globals, a light-color test on packed color ints, and a read of the global
 * always-finish-activities setting.
 */
package com.torvinor.ui.ktx

import android.content.ContentResolver
import android.provider.Settings
import androidx.core.graphics.ColorUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * These globals are shared by every doubleClick caller, so all call sites share one timing window.
 */
var lastClickTime: Long = 0
var clickLocked = false
var doubleClickActive = false

/**
 * Runs [singleClick] on the first click; a second click within [delay] ms runs [doubleClick] instead.
 */
inline fun doubleClick(
    crossinline singleClick: () -> Unit,
    crossinline doubleClick: () -> Unit,
    delay: Long = 1000,
) {
    if (System.currentTimeMillis() - lastClickTime > delay) {
        if (clickLocked) return
        clickLocked = true
        singleClick()
        lastClickTime = System.currentTimeMillis()
        MainScope().launch {
            delay(300)
            clickLocked = false
        }
    } else {
        MainScope().launch {
            if (doubleClickActive) return@launch
            doubleClickActive = true
            doubleClick()
            delay(301)
            clickLocked = false
            // Resetting to 0 makes the next click count as a single click.
            lastClickTime = 0
            doubleClickActive = false
        }
    }
}

fun Int.isLightColor(): Boolean {
    // Relative luminance runs from 0 to 1, so white gives 1.0 and counts as light.
    return ColorUtils.calculateLuminance(this) >= 0.5
}

val ContentResolver.isAlwaysFinishActivities: Boolean
    get() {
        // An unset value defaults to 0, which reads as false.
        return Settings.Global.getInt(this, Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) == 1
    }
