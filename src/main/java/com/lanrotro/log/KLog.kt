/*
 * Debug logging under the tag KLog; blank messages are skipped, and f sends its message through
 * BaseLog. LINE_SEPARATOR falls back to "\n" when the property is unset.
 */
package com.lanrotro.log

import android.util.Log

object KLog {
    @JvmField
    val LINE_SEPARATOR: String = System.getProperty("line.separator") ?: "\n"

    private const val TAG = "KLog"

    fun log(msg: String) {
        if (!KLogUtil.isBlank(msg)) Log.d(TAG, msg)
    }

    /**
     * Forces the message out: ERROR is the one level BaseLog writes.
     */
    fun f(msg: String) {
        if (!KLogUtil.isBlank(msg)) BaseLog.printLongLog(Log.ERROR, TAG, msg)
    }
}
