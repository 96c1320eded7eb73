/*
 * Converts dp to px, rounded: at density 2.75, 10dp gives 27.5 + 0.5, which truncates to 28.
 */
package com.miririo.mod_base.utils

import android.content.res.Resources

object DpAndPx {
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
