/*
 * Binds bidding entries into a load-more list, where each row shows the HTML-rendered title, tag
 * views, time tips and a praise count. Tapping a row opens SubscribeDetailActivity with the item's
 * id and the source given to the constructor. Tapping the praise count posts a praise request, and
 * only on success it updates both the view and the item.
 */
package com.wellelor.bidding.circle

import android.text.Html
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normenex.lib.ui.BaseLoadMoreAdapter
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.BiddingEntity
import com.wellelor.bidding.net.AppNetworkApi
import com.wellelor.bidding.subscribe.SubscribeDetailActivity
import com.wellelor.bidding.util.BiddingTagUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DirectAdapter(private val source: String)
    : BaseLoadMoreAdapter<BiddingEntity>(R.layout.item_circle_direct) {

    init {
        // The listener is set once in init and serves every row; the same source is passed for all
        // of them.
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            SubscribeDetailActivity.openActivity(item.id, source)
        }
    }

    override fun convert(holder: BaseViewHolder, item: BiddingEntity) {
        holder.setText(R.id.name_textView, Html.fromHtml(item.originTitle, Html.FROM_HTML_MODE_LEGACY))
        val tagLayout = holder.getView<LinearLayout>(R.id.bid_tag_layout)
        // Holders are reused across rows, so old tag views are cleared first; without this, tags
        // from earlier items would pile up.
        tagLayout.removeAllViews()
        BiddingTagUtil.getTagList(item).forEach {
            val tagView = BiddingTagUtil.getTagView(
                tagLayout.context,
                it.tag, it.type, it.typeName
            )
            tagLayout.addView(tagView)
        }
        holder.setText(R.id.time_textView, item.timeTips)

        val praiseTextView = holder.getView<TextView>(R.id.praise_textView)
        praiseTextView.text = item.likeNum.toString()
        praiseTextView.isSelected = item.isLike == 1
        // This is set again on every bind and replaces the listener from the holder's previous
        // item, so a click always acts on the item bound now.
        praiseTextView.setOnClickListener {
            GlobalScope.launch(Dispatchers.Main) {
                val response = withContext(Dispatchers.IO) {
                    // runCatching turns a thrown network error into null, which the check below
                    // treats as a failure.
                    runCatching { AppNetworkApi.service.postDirectPraise(item.id) }.getOrNull()
                }
                // The state flips only after a successful response; a failed request changes
                // nothing. The flip reads the view's current selection rather than the server's
                // answer.
                if (response?.isSucces == true) {
                    praiseTextView.isSelected = !praiseTextView.isSelected
                    // For example, with likeNum 5 and the view unselected, a success selects the
                    // view, sets isLike to 1 and shows 6. Unselecting sets isLike to 2 and counts
                    // down by one.
                    item.isLike = if (praiseTextView.isSelected) 1 else 2
                    item.likeNum = item.likeNum + if (!praiseTextView.isSelected) -1 else 1
                    praiseTextView.text = item.likeNum.toString()
                }
            }
        }
    }
}
