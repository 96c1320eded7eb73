/*
 * Encodes and decodes Base64 with the platform codec and NO_WRAP, so encoded text carries no line
 * breaks.
 */
package com.torvinor.ui.helper.security

import android.util.Base64

object Base64Helper {

    fun encode(data: ByteArray): String {
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    fun decode(str: String): ByteArray {
        return Base64.decode(str, Base64.NO_WRAP)
    }
}
