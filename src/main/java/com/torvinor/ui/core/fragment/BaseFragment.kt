/*
 * Base fragment that runs a fixed order of setup hooks and turns two visibility signals into
 * callbacks. onCreate calls readArguments and then initCreatedData. onCreateView builds the root
 * from getCustomRootView or getLayoutId. onViewCreated calls bindViews and then initListeners,
 * sets viewCreated and replays the stored user-visible hint. Pager hints from setUserVisibleHint
 * drive onUserVisibleChanged and a single onFirstVisible. Show and hide calls reach
 * onHiddenChanged, which drives one lazyLoad and then onVisibilityChanged. Both signals are
 * ignored while viewCreated is false.
 */
package com.torvinor.ui.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

@Deprecated("2021年9月份后删除，请使用BaseFragmentV2")
abstract class BaseFragment : Fragment() {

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
     * Returning -1 means no layout: unless getCustomRootView is overridden, onCreateView returns
     * null and the fragment has no view.
     */
    @LayoutRes
    open fun getLayoutId(): Int {
        return -1
    }

    /**
     * 初始化根布局
     *
     * 只在[onCreateView]调用一次,如果[getCustomRootView]不为空，则不调用[getLayoutId]
     */
    protected open fun getCustomRootView(): ViewGroup? {
        // A non-null result is used as the root as it is, and getLayoutId is then not consulted.
        return null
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
     * 注意：这里可能因为getCustomRootView 为null
     * 导致viewGroup为空,如果控件连接在外部布局与可以忽略这种情况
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
     * Runs at most once per instance, the first time the hint is true while the view exists; it is
     * not repeated when the view is recreated.
     */
    open fun onFirstVisible() {

    }

    /**
     * Called with the stored hint on every onViewCreated, including false, and again on each later
     * hint change while the view exists.
     */
    open fun onUserVisibleChanged(show: Boolean) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read before initCreatedData, so data setup can use them.
        readArguments(savedInstanceState)
        initCreatedData(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stays null when neither root source is provided; the framework then skips onViewCreated,
        // so bindViews, initListeners and the visibility hooks never run.
        var viewGroup: ViewGroup? = null
        val customRootView = getCustomRootView()
        if (customRootView != null) {
            viewGroup = customRootView
        } else if (getLayoutId() != -1) {
            // The inflater comes from the host activity and attachToRoot is false because the
            // framework attaches the view; the cast throws if the layout's root is not a
            // ViewGroup.
            viewGroup = LayoutInflater.from(activity)
                .inflate(getLayoutId(), container, false) as ViewGroup
        }
        return viewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later hint and hidden changes are ignored until the next onViewCreated; lazyShown and
        // firstVisibleHandled are kept, so lazyLoad and onFirstVisible do not repeat.
        viewCreated = false
    }

    /**
     * Final so subclasses react through lazyLoad and onVisibilityChanged. Trace: first show gives
     * lazyLoad, then hide gives onVisibilityChanged(false), then show gives
     * onVisibilityChanged(true); a hide before any show still reaches onVisibilityChanged(false).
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
        // Set before the replay so hints arriving from now on are delivered at once instead of
        // only being stored.
        viewCreated = true
        // base viewpager 用来初始化事件的回调
        onUserVisibleChanged(userVisible)
        if (userVisible && !firstVisibleHandled) {
            onFirstVisible()
            firstVisibleHandled = true
        }
    }

    /**
     * A hint that arrives before the view exists is only stored in userVisible and delivered later
     * by onViewCreated.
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
