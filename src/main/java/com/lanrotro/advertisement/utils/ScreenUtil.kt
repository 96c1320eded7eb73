/*
 * Screen measures in pixels, taken from the system display metrics and the platform's status bar
 * dimension.
 */
package com.lanrotro.advertisement.utils

import android.app.Activity
import android.content.res.Resources

object ScreenUtil {

    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun statusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource does not exist, so the height then falls back
        // to 0.
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
