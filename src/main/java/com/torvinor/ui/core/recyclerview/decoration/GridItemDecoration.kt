/*
 * Spaces grid cells evenly: it splits hGap across each row and puts vGap above every row but the
 * first. Items before skipItemNum are left without offsets, and counting starts from the first
 * item after them. The setters change the values that the next layout pass reads.
 */
package com.torvinor.ui.core.recyclerview.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration(
    private var spanCount: Int,
    private var hGap: Int = 0,
    private var vGap: Int = 0, private var skipItemNum: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A view that has no adapter position gives -1, which the check below treats like a
        // skipped item.
        val itemPosition = parent.getChildAdapterPosition(view)
        if (spanCount == 0) {
            return
        }
        if (itemPosition - skipItemNum < 0) {
            return
        }

        // Row and column are counted from the first item after the skipped ones, so headers do not
        // shift the grid.
        val row = (itemPosition - skipItemNum) / spanCount
        val column = (itemPosition - skipItemNum) % spanCount

        // Each cell gives up hGap*(spanCount-1)/spanCount, so every column ends up the same width.
        // For spanCount 3 and hGap 30, the left/right offsets are 0/20, 10/10 and 20/0.
        outRect.left = (column * (hGap.toFloat() / spanCount)).toInt()
        outRect.right =
            (hGap - (column + 1) * (hGap.toFloat() / spanCount)).toInt()

        // The first row is kept flush with the top.
        if (row != 0) {
            outRect.top = vGap
        }
    }

    fun getSkipItemNum(): Int {
        return skipItemNum
    }

    fun setSkipItemNum(skipItemNum: Int) {
        this.skipItemNum = skipItemNum
    }

    fun getSpanCount(): Int {
        return spanCount
    }

    fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount
    }

    fun getHGap(): Int {
        return hGap
    }

    fun setHGap(hGap: Int) {
        this.hGap = hGap
    }

    fun getVGap(): Int {
        return vGap
    }

    fun setVGap(vGap: Int) {
        this.vGap = vGap
    }

}
