/*
 * Sets window system bar appearance: light status or navigation bar icons through
 * decorView.systemUiVisibility bits, fullscreen through window layout flags, and bar colors. Each
 * enable/disable pair sets or clears a single bit and keeps the others. The color and transparency
 * setters overwrite systemUiVisibility entirely, so they drop any light-bar bit and light-bar
 * calls must come after them. Methods taking Window? return silently on null.
 */
package com.torvinor.ui.core

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt

object StatusNavigationBar {

    fun enableLightStatusBar(window: Window?) {
        val decorView = window?.decorView ?: return
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun disableLightStatusBar(window: Window?) {
        val decorView = window?.decorView ?: return
        // Masking with inv() clears only this bit; for example 0x2000 or 0x400 becomes 0x400.
        decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    fun enableLightNavigationBar(window: Window?) {
        val decorView = window?.decorView ?: return
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    }

    fun disableLightNavigationBar(window: Window?) {
        val decorView = window?.decorView ?: return
        decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
    }

    fun enableFullscreen(window: Window) {
        val attributes = window.attributes
        attributes.apply {
            flags = flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        }
        // Reassigning the attributes makes the window apply the changed flags.
        window.attributes = attributes
    }

    fun disableFullscreen(window: Window) {
        val attributes = window.attributes
        attributes.apply {
            flags = flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        }
        window.attributes = attributes
    }

    fun setStatusBarColor(window: Window?, @ColorInt color: Int) {
        window ?: return
        window.apply {
            // Translucent status must be cleared and system bar backgrounds enabled for
            // statusBarColor to show.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = color
        }
    }

    fun setTransparentStatusBar(window: Window?) {
        window ?: return
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // LAYOUT_FULLSCREEN lets content draw under the transparent status bar, so the layout
            // must handle the top inset itself.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
    }

    fun setTransparentStatusAndNavigationBar(window: Window?) {
        window ?: return
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            navigationBarColor = Color.TRANSPARENT
            statusBarColor = Color.TRANSPARENT
            // Only LAYOUT_ flags are set, so content extends under both bars while the bars stay
            // visible.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
    }

}
