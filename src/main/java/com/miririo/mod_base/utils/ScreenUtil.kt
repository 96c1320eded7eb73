/*
 * Gives the screen width in pixels from the system display metrics, through one shared instance.
 */
package com.miririo.mod_base.utils

import android.content.res.Resources

class ScreenUtil private constructor() {
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    companion object {
        val instance = ScreenUtil()
    }
}
