/*
 * Extension functions on EditText for soft-keyboard handling: a single-line submit binding whose
 * action trims the text, passes it to a callback and then hides the keyboard, a layout listener
 * that reports keyboard height, and show/hide helpers built on InputMethodManager.
 */
package com.miririo.mod_base.ktx

import android.app.Activity
import android.app.Service
import android.graphics.Rect
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.bindSingleLineSubmit(imeAction: Int, callBack: (content:String)->Unit){
    this.apply {
        setSingleLine()
        imeOptions = imeAction
    }.setOnEditorActionListener { v, actionId, event ->
        if (actionId == imeAction) {
            // Text is trimmed first, so "  hi " arrives as "hi".
            callBack(text.trim().toString())
            hideKeyboard()
        }
        // Returning true consumes every editor action, matching or not.
        true
    }
}

fun EditText.observeKeyboardHeight(activity: Activity, fn: (height: Int) -> Unit) {
    // Runs on each layout pass, so fn may receive the same height repeatedly.
    viewTreeObserver.addOnGlobalLayoutListener { reportKeyboardHeight(activity, fn) }
}

private fun reportKeyboardHeight(activity: Activity, fn: (height: Int) -> Unit) {
    val outRect = Rect()   //用于存放矩形的位置信息
    activity.window.decorView.getWindowVisibleDisplayFrame(outRect)   //获取当前界面可视部分
    // The window's height, measured from the screen top like the visible frame's bottom.
    val screenHeight =
        activity.window.decorView.height
    // Example: window height 2000 and visible bottom 1200 give 800.
    val h = screenHeight - outRect.bottom //键盘高度
    fn(h)
}

fun EditText.hideKeyboard() {
    val im=context.getSystemService(Service.INPUT_METHOD_SERVICE) as InputMethodManager
    // Focus is cleared and the keyboard hidden only while the input method is active for this
    // view.
    if(im.isActive(this)){
        clearFocus()
        im.hideSoftInputFromWindow(this.windowToken,0)
    }
}

fun EditText.showKeyboard() {
    val im=context.getSystemService(Service.INPUT_METHOD_SERVICE) as InputMethodManager
    // Focus comes first so the input method targets this view.
    requestFocus()
    im.showSoftInput(this,0)
}
