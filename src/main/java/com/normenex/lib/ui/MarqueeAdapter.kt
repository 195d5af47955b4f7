package com.normenex.lib.ui

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class MarqueeAdapter<T, VH : BaseViewHolder>(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<T, VH>(layoutResId) {

    override fun getItemViewType(position: Int): Int {
        return super.getDefItemViewType(position)
    }

    override fun getItemOrNull(position: Int): T? {
        // The position is wrapped with modulo so the same items repeat without end. With an empty
        // list the count is zero, so no row asks for an item.
        return super.getItemOrNull(position % data.size)
    }

    override fun getItem(position: Int): T {
        return super.getItem(position % data.size)
    }

    // Effectively endless item count so the list can keep scrolling; none without data
    override fun getDefItemCount(): Int {
        return if (data.isEmpty()) 0 else Int.MAX_VALUE / 2
    }
}
