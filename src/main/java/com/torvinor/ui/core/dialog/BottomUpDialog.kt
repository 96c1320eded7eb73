/*
 * Specialises BaseDialog to sit at the bottom of the window and use the BottomToUpDialog style for
 * its window animations.
 */
package com.torvinor.ui.core.dialog

import android.view.Gravity
import com.torvinor.ui.R

/**
 * 底部向上展现的弹窗
 */
abstract class BottomUpDialog : BaseDialog() {

    override fun getWindowAnimations(): Int {
        return R.style.BottomToUpDialog
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

}
