/*
 * Lists hot keywords as bid-type labels and shows one as selected when it is in selectList;
 * callers change that list and must rebind items to see the change.
 */
package com.wellelor.bidding.subscribe

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.HotKeywordEntity

class BiddingTypeAdapter : BaseQuickAdapter<HotKeywordEntity, BaseViewHolder>(
    R.layout.item_add_subscribe_bid_type, null
) {

    val selectList = mutableListOf<HotKeywordEntity>()

    override fun convert(holder: BaseViewHolder, item: HotKeywordEntity) {
        holder.getView<TextView>(R.id.bid_type_textView).run {
            text = item.name
            // Matching uses HotKeywordEntity equality, not position.
            isSelected = selectList.contains(item)
        }
    }
}
