/*
 * Holds background settings; color stays null and corner radius -1 until set.
 */
package com.torvinor.ui.ktx

class ViewBgOption {
    var backgroundColor: Int? = null
    var cornerRadius: Float = -1f
}
