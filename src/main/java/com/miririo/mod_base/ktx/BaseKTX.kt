/*
 * Context and Snackbar helpers: app settings lookup, theme choice, and a check for whether a
 * service is running.
 */
package com.miririo.mod_base.ktx

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import com.google.android.material.snackbar.Snackbar
import com.miririo.mod_base.R
import com.miririo.mod_base.UserCenter
import com.torvinor.ui.ktx.dp2px

fun getAppSettings() = UserCenter.instance.appSettings

/**
 * Returns LightAppTheme for every context.
 */
fun Context.getAppTheme(): Int {
    return R.style.LightAppTheme
}

/**
 * @param ServiceName className
 * @return is the service is running in background
 */
fun Context.isServiceRunning(ServiceName: String): Boolean {

    if (TextUtils.isEmpty(ServiceName)) {
        return false
    }

    val myManager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    // Only the first 1000 running services are checked. A match needs the exact fully qualified
    // class name, and an empty name returns false earlier.
    val runService =
        myManager.getRunningServices(1000)

    for (i in 0 until runService.size) {
        if (runService[i].service.className == ServiceName) {
            return true
        }
    }

    return false
}

fun Snackbar.showSnackbar(padding: Int = context.dp2px(16f)) {
    show()
}
