/*
 * Lists subscriptions by name and highlights the one whose id equals checkedSubId.
 */
package com.wellelor.bidding.subscribe

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.SubscribeEntity

class MySubscribeAdapter : BaseQuickAdapter<SubscribeEntity, BaseViewHolder>(
    R.layout.item_my_subscribe_title, null
) {

    /**
     * The default of 0 highlights nothing unless an item has id 0.
     */
    var checkedSubId = 0

    override fun convert(holder: BaseViewHolder, item: SubscribeEntity) {
        holder.getView<TextView>(R.id.name_textView).run {
            text = item.name
            isSelected = checkedSubId == item.id
        }
    }
}
