/*
 * Base fragment whose layout comes from the Fragment constructor, so the framework inflates it. It
 * runs the same hook order as the deprecated base: readArguments and initCreatedData in onCreate,
 * then bindViews and initListeners in onViewCreated. Pager hints go through setUserVisibleHint to
 * onUserVisibleChanged and a single onFirstVisible. Show and hide go through onHiddenChanged to
 * one lazyLoad and then onVisibilityChanged. Hints received before the view exists are stored and
 * replayed once onViewCreated has run.
 */
package com.torvinor.ui.core.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseFragmentV2(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    /**
     * 设置是否用户可见
     */
    private var userVisible = false

    /**
     * 界面初始化完成
     */
    private var viewCreated = false

    /**
     * 处理第一大用户可见事件
     */
    private var firstVisibleHandled = false

    /**
     * 处理延迟加载
     */
    private var lazyShown = false

    /**
     * 读取参数
     */
    @CallSuper
    open fun readArguments(savedInstanceState: Bundle?) {

    }

    /**
     * 创建完成后逻辑执行
     */
    @CallSuper
    open fun initCreatedData(savedInstanceState: Bundle?) {

    }

    /**
     * 在onCreateView之后调用
     *
     * @param savedInstanceState
     */
    @CallSuper
    open fun bindViews(savedInstanceState: Bundle?) {

    }

    /**
     * 绑定控件事件
     */
    open fun initListeners(savedInstanceState: Bundle?) {

    }


    /**
     * 是否已经初始化完成
     */
    fun isViewCreated() = viewCreated

    /**
     * called when the fragment show
     * [android.app.Fragment.onHiddenChanged]
     */
    open fun lazyLoad() {

    }

    /**
     * 忽略:onHiddenChanged方法是那些我们使用show()/hide()等方法时候调起
     */
    open fun onVisibilityChanged(show: Boolean) {

    }

    /**
     * Fires once per instance, the first time the hint is true after the view exists; clearing
     * viewCreated does not re-arm it.
     */
    open fun onFirstVisible() {

    }

    /**
     * Receives the current hint after each view creation, then every later hint change while the
     * view exists.
     */
    open fun onUserVisibleChanged(show: Boolean) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments(savedInstanceState)
        // Runs after readArguments, so argument values are already available here.
        initCreatedData(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here until the next onViewCreated, hint and hidden changes only update state;
        // lazyShown is not reset.
        viewCreated = false
    }

    /**
     * The first show (hidden false) with the view present calls lazyLoad instead of
     * onVisibilityChanged(true); every later change, and a hide before any show, reports
     * onVisibilityChanged.
     */
    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (viewCreated) {
            if (!lazyShown && !hidden) {
                lazyLoad()
                lazyShown = true
            } else {
                onVisibilityChanged(!hidden)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(savedInstanceState)
        initListeners(savedInstanceState)
        // Marked created only after views and listeners are bound, so hooks triggered by
        // visibility can rely on them.
        viewCreated = true
        // base viewPager 用来初始化事件的回调
        onUserVisibleChanged(userVisible)
        if (userVisible && !firstVisibleHandled) {
            onFirstVisible()
            firstVisibleHandled = true
        }
    }

    /**
     * Final; subclasses read hint changes through onUserVisibleChanged and onFirstVisible instead.
     */
    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        if (viewCreated) {
            onUserVisibleChanged(isVisibleToUser)
            if (userVisible && !firstVisibleHandled) {
                onFirstVisible()
                firstVisibleHandled = true
            }
        }
    }

}
