/*
 * Reads the device brand and model from the platform Build fields.
 */
package com.torvinor.ui.helper

import android.os.Build

object DeviceHelper {

    /**
     * 关于手机
     */
    fun getBrand(): String = Build.BRAND

    fun getModel(): String = Build.MODEL
}
