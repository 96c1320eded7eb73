/*
 * Extension helpers for EditText and TextView that clear text, report the soft keyboard height on
 * layout passes, show a clear button that follows the content, cut input at a length limit, switch
 * password visibility, and show or hide the input method. The helpers build on each other: the
 * clear button calls clearContent, the length limit and password toggles call setSelectionEnd, and
 * the editor action helper reads getTextString and then calls hideKeyBoard. Text watchers and
 * layout listeners are added and never removed, so calling addClearView, addTextLengthLimit or
 * addKeyBoardListener twice on the same view registers a second listener.
 */
package com.torvinor.ui.ktx

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.torvinor.ui.interfaces.MyTextWatcher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 清空数据
 */
fun EditText.clearContent() {
    this.setText("")
}

/**
 * 清空多个文本视图的内容
 */
fun clearAll(vararg texts: TextView) {
    for (view in texts) {
        view.setText("")
    }
}

/**
 * 监听软键盘高度变化，回调键盘高度
 */
fun EditText.addKeyBoardListener(activity: Activity, fn: (Int) -> Unit) {
    // This runs on every global layout pass of the view tree, so fn is called again and again,
    // including with an unchanged height.
    this.viewTreeObserver.addOnGlobalLayoutListener {
        ///获取 Activity 可视状态
        val rect = Rect()
        //该方法可以获取到 Activity 当前状态下的可见区域
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        //获取根布局
        val rootView = activity.window.decorView
            .findViewById<View>(android.R.id.content) as FrameLayout
        //可见区域底部位置
        val visibleBottom = rect.bottom
        // Example: a root height of 2000 px and a visible frame bottom of 1200 px give a keyboard
        // height of 800.
        val rootHeight = rootView.height
        //键盘高度 = 根布局总高度-可见区域底部位置
        val keyboardHeight = rootHeight - visibleBottom
        fn(keyboardHeight)
    }
}

/**
 * 添加清空文本视图，内容变化时回调并根据内容控制清空视图的显示
 */
fun EditText.addClearView(
    clearView: View? = null,
    callback: ((String) -> Unit)? = null
) {
    //有内容时显示清空图标，否则隐藏
    fun updateClearView() {
        val str = this.text.toString()
        // Text made only of whitespace counts as empty here, so the clear view is hidden for "
        // ".
        if (str.trim().isNotBlank()) {
            clearView?.show()
        } else {
            clearView?.hide()
        }
    }
    // Sync the clear view with any text already present before the first change arrives.
    updateClearView()
    this.addTextChangedListener(object : MyTextWatcher {
        // This also fires for text set from code, so the clear button's clearContent makes
        // callback receive an empty string and hides the clear view.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val str = s.toString()
            callback?.invoke(str)
            updateClearView()
        }
    })
    if (clearView != null) {
        // Every click on this clearView shares this flag, and MainScope runs each coroutine on the
        // main thread.
        var isClearing = false
        clearView.setOnClickListener {
            //             延迟点击，防止快速连续点击
            MainScope().launch {
                // Clicks that land within 600 ms of a clear are ignored, because the flag is set
                // right after the clear and before the coroutine suspends in delay.
                if (isClearing) return@launch
                this@addClearView.clearContent()
                isClearing = true
                delay(600L)
                isClearing = false
            }
        }
    }
}

/**
 * 限制输入长度，超出时截断内容并回调
 */
fun EditText.addTextLengthLimit(
    maxLength: Int = -1,
    onChanged: ((String) -> Unit)? = null,
    onOverflow: (() -> Unit)? = null
) {
    this.addTextChangedListener(object : MyTextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val str = s.toString()
            // -1 turns the limit off; any other value, including 0, cuts the text down to that
            // length.
            if (maxLength != -1 && str.length > maxLength) {
                onOverflow?.invoke()
                val intercept = str.substring(0, maxLength)
                // setText runs this watcher again with text that now fits, so onChanged receives
                // it. For maxLength 5 and a pasted "abcdefg", onOverflow fires once and then
                // onChanged gets "abcde".
                this@addTextLengthLimit.setText(intercept)
                // Put the cursor after the last kept character so typing continues at the end.
                this@addTextLengthLimit.setSelectionEnd()
                return
            }
            onChanged?.invoke(str)
        }
    })
}

/**验证输入框是否为空、并弹出提示、获取焦点*/
fun EditText.checkIsNullAndToast(): Boolean {
    // Whitespace-only text counts as blank. On true the field has taken focus and shown its hint
    // as a toast, so callers can stop there.
    if (this.getTextString().isBlank()) {
        this.requestFocus()
        this.context.showToast(this.hint)
        return true
    }
    return false
}

/**
 * 设置编辑框的到编辑部分末尾
 */
fun EditText.setSelectionEnd() {
    setSelection(this.text.length)
}

/**
 * 编辑框输入切换为显示状态
 */
fun EditText.showPassword() {
    this.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    // Changing inputType can move the cursor, so it is put back at the end.
    setSelectionEnd()
}

/**
 * 编辑框输入切换为隐藏状态
 */
fun EditText.hidePassword() {
    this.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    setSelectionEnd()
}

/**
 * 切换密码显示、隐藏状态
 */
fun EditText.changePasswordStatus(isShowPwd: Boolean) {
    if (isShowPwd) {
        this.showPassword()
    } else {
        this.hidePassword()
    }
}

/**
 * 弹出键盘，获取焦点
 */
fun EditText.showKeyBoard() {
    val im: InputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    this.requestFocus()
    im.showSoftInput(this, 0)
}

/**
 * 隐藏键盘，清除焦点
 */
fun EditText.hideKeyBoard() {
    val im: InputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // This only acts when the input method is currently serving this view.
    if (im.isActive(this)) {
        // 清除焦点
        this.clearFocus()

        // 隐藏软键盘
        im.hideSoftInputFromWindow(this.windowToken, 0)
    }
}

/**
 * 添加完成事件
 */
inline fun EditText.addEditorActionListener(imeOptions: Int, crossinline callBack: (str: String) -> Unit) {

    // Single-line mode lets the keyboard show the action key instead of adding a newline.
    this.setSingleLine()
    this.imeOptions = imeOptions
    this.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == imeOptions) {
            // This fires only when the action id equals the imeOptions value passed in.
            callBack.invoke(this.getTextString())
            this.hideKeyBoard()
        }
        // Returning true marks every editor action as handled, including ones that did not match.
        true
    }
}

/**
 * EditText是否为空
 */
fun EditText.isEmpty(): Boolean {
    // Unlike getTextString, this trims the text first, so whitespace-only text counts as empty.
    return TextUtils.isEmpty(this.text.toString().trim())
}

/**
 * EditText的文本内容
 */
fun EditText.getTextString(): String {
    return this.text.toString()
}
