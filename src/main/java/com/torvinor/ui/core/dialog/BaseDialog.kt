/*
 * Supplies a DialogFragment base whose content comes from an abstract layout id, and whose window
 * gravity, size, animation and transaction tag are hooks applied when the dialog starts. Callers
 * show it through showIn, showInActivity or showInFragment, which pick the activity's or the
 * fragment's manager. Subclass buttons call onPositiveClick or onNegativeClick, while the
 * framework's cancel and dismiss events drive cancelListener and dismissListener.
 */
package com.torvinor.ui.core.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

abstract class BaseDialog : DialogFragment() {

    /**
     * 弹窗的布局id
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 弹窗的加入fragment事务时的tag，默认为Dialog类名
     */
    open fun getDialogTag(): String {
        return javaClass.simpleName
    }

    /**
     * 弹窗的位置，默认居中
     */
    open fun getGravity(): Int {
        return Gravity.NO_GRAVITY
    }

    /**
     * 弹窗的宽度，默认match_parent
     */
    open fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    /**
     * 弹窗的高度，默认wrap_content
     */
    open fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * 弹窗的进入退出动画的资源id或style
     */
    open fun getWindowAnimations(): Int {
        // -1 means keep the window's own animations; onStart only overwrites windowAnimations for
        // any other value.
        return -1
    }

    /**
     * 弹窗点击确定回调
     */
    var confirmListener: ((dialog: BaseDialog) -> Unit)? = null

    /**
     * 弹窗点击取消回调
     */
    var negativeListener: ((dialog: BaseDialog) -> Unit)? = null

    /**
     * 弹窗取消回调，比如点击返回键等
     */
    var cancelListener: ((dialog: BaseDialog) -> Unit)? = null

    /**
     * 弹窗被关闭时回调
     */
    var dismissListener: ((dialog: BaseDialog) -> Unit)? = null

    /**
     * Dismisses before calling confirmListener, so the callback runs while the dialog is already
     * being removed.
     */
    fun onPositiveClick() {
        dismiss()
        confirmListener?.invoke(this)
    }

    fun onNegativeClick() {
        dismiss()
        negativeListener?.invoke(this)
    }

    /**
     * Final so subclasses change the content only through getLayoutId; attachToRoot is false
     * because the fragment attaches the returned view itself.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(getLayoutId(), container, false)
    }

    /**
     * Window settings are applied here because the dialog and its window exist by onStart; they
     * are applied again on every start.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window!!.apply {
                //设置背景透明
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                //设置弹窗位置和宽高
                val wmlp = attributes
                wmlp.gravity = getGravity()
                wmlp.width = getWidth()
                wmlp.height = getHeight()
                if (getWindowAnimations() != -1)
                    wmlp.windowAnimations = getWindowAnimations()
                // Assigning the edited params back makes the window apply the new gravity, size
                // and animation.
                attributes = wmlp
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke(this)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.invoke(this)
    }

    /**
     * 弹窗显示
     * @param context 当前上下文，目前仅支持AppCompatActivity中弹出
     */
    fun showIn(context: Context): BaseDialog {
        // Only an AppCompatActivity works because showing needs its supportFragmentManager; any
        // other context, including a wrapper around an activity, throws.
        if (context !is AppCompatActivity) {
            throw IllegalArgumentException("invalid context")
        } else {
            return showInActivity(context)
        }
    }

    fun showInActivity(activity: AppCompatActivity): BaseDialog {
        // The tag defaults to the class's simple name, so two instances of one class share a tag
        // in the same manager.
        show(activity.supportFragmentManager, getDialogTag())
        return this
    }

    fun showInFragment(fragment: Fragment): BaseDialog {
        show(fragment.childFragmentManager, getDialogTag())
        return this
    }

}
