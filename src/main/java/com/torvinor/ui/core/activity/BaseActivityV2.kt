/*
 * Takes the layout resource in the constructor and hands it to AppCompatActivity, which inflates
 * it during super.onCreate. onCreate calls beforeSuperCreate, afterSuperCreate and
 * beforeContentView all before super.onCreate, so afterSuperCreate runs ahead of the superclass
 * call. afterContentView and afterInit run once the layout is in place.
 */
package com.torvinor.ui.core.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivityV2 : AppCompatActivity {

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /**
     * 在{@link #super.onCreate}调用前执行
     */
    open fun beforeSuperCreate(savedInstanceState: Bundle?) {}

    /**
     * 在{@link #beforeSuperCreate}之后、{@link #super.onCreate}调用前执行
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
     * 获取顶层布局，状态栏以下，直接包含内容布局的那个布局
     */
    fun getContentRoot(): ViewGroup {
        return window.decorView.findViewById<ViewGroup>(android.R.id.content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        beforeSuperCreate(savedInstanceState)
        afterSuperCreate(savedInstanceState)
        beforeContentView(savedInstanceState)
        // The layout-id constructor makes the superclass set the content view inside its onCreate,
        // which is why afterContentView must come after this call.
        super.onCreate(savedInstanceState)
        afterContentView(savedInstanceState)
        afterInit(savedInstanceState)
    }

}
