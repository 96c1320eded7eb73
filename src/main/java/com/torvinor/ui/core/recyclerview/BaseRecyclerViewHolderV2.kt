/*
 * ViewHolder that keeps a ViewBinding and uses its root as its view.
 */
package com.torvinor.ui.core.recyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseRecyclerViewHolderV2<T : ViewBinding>(mVB: T) : RecyclerView.ViewHolder(mVB.root) {
    val binding : T = mVB
}
