/*
 * Runs a fixed chain of overridable hooks around super.onCreate and around setting the content
 * view, in the order beforeSuperCreate, afterSuperCreate, beforeContentView, content setup,
 * afterContentView, afterInit. Subclasses supply either a ViewGroup from getContentView or a
 * layout resource from getContentLayoutId; the view wins when both are given, and if neither is
 * given no content view is set.
 */
package com.torvinor.ui.core.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

@Deprecated("2021年9月份后删除，请使用BaseFragmentV2")
abstract class BaseActivity : AppCompatActivity() {

    /**
     * 在{@link #super.onCreate}调用前执行
     */
    open fun beforeSuperCreate(savedInstanceState: Bundle?) {}

    /**
     * 在{@link #super.onCreate}调用后执行
     */
    open fun afterSuperCreate(savedInstanceState: Bundle?) {}

    /**
     * 在{@link #setContentView}调用前执行
     */
    open fun beforeContentView(savedInstanceState: Bundle?) {}

    /**
     * 在{@link #setContentView}调用后执行
     */
    open fun afterContentView(savedInstanceState: Bundle?) {}

    /**
     * 在{@link #afterContentView}调用后执行
     */
    open fun afterInit(savedInstanceState: Bundle?) {}

    /**
     * 当前页面视图的布局[ViewGroup]
     */
    open fun getContentView(): ViewGroup? {
        return null
    }

    /**
     * 当前页面视图的布局id
     */
    @LayoutRes
    open fun getContentLayoutId(): Int {
        // -1 means no layout; any other value, including 0, is passed to setContentView in
        // onCreate.
        return -1
    }

    /**
     * 获取顶层布局，状态栏以下，直接包含内容布局的那个布局
     */
    open fun getContentRoot(): ViewGroup {
        return window.decorView.findViewById<ViewGroup>(android.R.id.content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        beforeSuperCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        afterSuperCreate(savedInstanceState)
        beforeContentView(savedInstanceState)
        // getContentView is called twice here, so an override that builds a new view on each call
        // creates two and only the second is attached.
        if (getContentView() != null) {
            setContentView(getContentView())
        } else if (getContentLayoutId() != -1) {
            setContentView(getContentLayoutId())
        }
        afterContentView(savedInstanceState)
        afterInit(savedInstanceState)
    }

}
