/*
 * Base for view-binding fragments with a view model. VM is found by reflection on the subclass's
 * type arguments and created through ViewModelProvider, so it is scoped to the fragment. The view
 * model's loading and message values drive the progress dialog and toasts, and EventBus
 * registration is tied to the view's life.
 */
package com.miririo.mod_base.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.miririo.mod_base.utils.ToastUtil
import com.torvinor.ui.core.dialog.ProgressDialog
import com.torvinor.ui.helper.EventBusPro
import java.lang.reflect.ParameterizedType

/**
 * Inflates VB, creates VM (the second type argument), then runs initParams, initView,
 * initListener, initResponseListener and initData.
 */
abstract class BaseMvvmFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {
    lateinit var mBinding: VB
    lateinit var viewModel: VM

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initParams(params: Bundle?)

    abstract fun initView()

    abstract fun initListener()

    abstract fun initData()

    /**
     * Shows the view model's loading state and messages.
     */
    open fun initResponseListener() {
        // requireActivity throws if the fragment is not attached when loading changes.
        viewModel.showLoading.observe(this) { if (it) ProgressDialog.show(requireActivity()) else ProgressDialog.dismiss() }
        // Null messages are skipped.
        viewModel.showMsg.observe(this) { msg -> msg?.let { ToastUtil.show(it) } }
    }

    /**
     * True registers the fragment's @Subscribe methods with EventBus while its view exists.
     */
    open fun useEventBus(): Boolean = false

    fun showToast(@StringRes resId: Int) = ToastUtil.show(getString(resId))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // genericSuperclass is a ParameterizedType only when the concrete class extends this one
        // directly with concrete arguments, as in class X : BaseMvvmFragment<XBinding,
        // XViewModel>. Index 1 is then XViewModel. An intermediate generic subclass makes this
        // cast fail.
        @Suppress("UNCHECKED_CAST")
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        viewModel = ViewModelProvider(this)[type]
        // Runs before any view exists, so initParams may read arguments, which can be null, but
        // must not touch mBinding.
        initParams(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment manager attaches the returned root itself, so getViewBinding should inflate
        // without attaching to container.
        mBinding = getViewBinding(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initResponseListener()
        initData()
        // useEventBus must return the same value here and in onDestroyView, so each register has a
        // matching unregister.
        if (useEventBus()) EventBusPro.register(this)
    }

    override fun onDestroyView() {
        // Unregisters before super, so handlers stop before the view is torn down.
        if (useEventBus()) EventBusPro.unregister(this)
        super.onDestroyView()
    }
}
