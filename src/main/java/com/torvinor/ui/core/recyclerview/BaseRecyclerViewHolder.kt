/*
 * ViewHolder over a row view; a null view throws NullPointerException via !!.
 */
package com.torvinor.ui.core.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 基础的ViewHolder
 */
open class BaseRecyclerViewHolder : RecyclerView.ViewHolder {
    constructor(itemView: View?) : super(itemView!!) {

    }
}
