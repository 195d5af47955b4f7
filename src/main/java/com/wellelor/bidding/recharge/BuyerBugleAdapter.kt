/*
 * Shows each marquee string as HTML-formatted text in the item's content view. It applies
 * textColor only when it is non-zero, so the default 0 keeps the layout's own colour.
 */
package com.wellelor.bidding.recharge

import android.text.Html

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normenex.lib.ui.MarqueeAdapter
import com.wellelor.bidding.R

class BuyerBugleAdapter(val textColor: Int = 0) :
    MarqueeAdapter<String, BaseViewHolder>(R.layout.item_buyer_info_bugle) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.content_textView, Html.fromHtml(item, Html.FROM_HTML_MODE_LEGACY))
        if (textColor != 0) {
            holder.setTextColor(R.id.content_textView, textColor)
        }
    }
}
