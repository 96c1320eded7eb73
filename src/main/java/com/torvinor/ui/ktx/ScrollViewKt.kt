/*
 * Lets both scroll view types draw content inside their padding.
 */
package com.torvinor.ui.ktx

import android.widget.ScrollView
import androidx.core.widget.NestedScrollView

fun ScrollView.init() {
    clipToPadding = false
}

fun NestedScrollView.init() {
    clipToPadding = false
}
