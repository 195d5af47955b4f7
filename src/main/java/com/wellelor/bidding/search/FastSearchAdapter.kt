package com.wellelor.bidding.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellelor.bidding.R

/** The search history of SearchFragment: one keyword per cell. */
class FastSearchAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_fast_search) {
    /**
     * The item string is shown as it is in keyword_textView.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.keyword_textView, item)
    }
}
