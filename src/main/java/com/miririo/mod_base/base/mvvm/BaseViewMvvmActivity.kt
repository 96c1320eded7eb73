/*
 * Base for view-binding activities with a view model. The binding root becomes the content view,
 * and VM is found by reflection on the subclass's second type argument. The view model's loading
 * and message values drive the progress dialog and toasts. EventBus registration lasts from the
 * end of onCreate to onDestroy.
 */
package com.miririo.mod_base.base.mvvm

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.miririo.mod_base.utils.ToastUtil
import com.torvinor.ui.core.dialog.ProgressDialog
import com.torvinor.ui.helper.EventBusPro
import java.lang.reflect.ParameterizedType

/**
 * Runs validateArguments, inflates VB as the content view, creates VM (the second type argument),
 * then runs initView, initListeners, initResponseListener and initData.
 */
abstract class BaseViewMvvmActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {
    lateinit var mBinding: VB
    lateinit var viewModel: VM

    abstract fun getViewBinding(): VB

    open fun validateArguments() {}

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initListeners()

    abstract fun initData()

    /**
     * Shows the view model's loading state and messages.
     */
    open fun initResponseListener() {
        viewModel.showLoading.observe(this) { if (it) ProgressDialog.show(this) else ProgressDialog.dismiss() }
        viewModel.showMsg.observe(this) { msg -> msg?.let { ToastUtil.show(it) } }
    }

    /**
     * True registers the activity's @Subscribe methods with EventBus until it is destroyed.
     */
    open fun useEventBus(): Boolean = false

    fun showToast(@StringRes resId: Int) = ToastUtil.show(getString(resId))

    fun setH5Title(title: String) = setTitle(title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the binding and view model exist, so it can only use the intent and plain
        // fields.
        validateArguments()
        mBinding = getViewBinding()
        setContentView(mBinding.root)
        // Works only when the concrete class extends this one directly with concrete type
        // arguments; index 1 is VM.
        @Suppress("UNCHECKED_CAST")
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        // ViewModelProvider(this) scopes VM to the activity, so a configuration change hands the
        // same instance back to the new onCreate.
        viewModel = ViewModelProvider(this)[type]
        // savedInstanceState is null on a first start and holds saved state after recreation.
        initView(savedInstanceState)
        initListeners()
        initResponseListener()
        initData()
        // useEventBus must answer the same here and in onDestroy, so each register has a matching
        // unregister.
        if (useEventBus()) EventBusPro.register(this)
    }

    override fun onDestroy() {
        if (useEventBus()) EventBusPro.unregister(this)
        super.onDestroy()
    }
}
