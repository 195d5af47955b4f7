/*
 * Binds circle information items into list rows and lets the user like or unlike an item from its
 * row. Each bind fills the text fields and hides the cover when there is no image URL. It also
 * attaches a click listener that posts the like to the server and updates the row and the item
 * only after a successful reply.
 */
package com.wellelor.bidding.circle

import android.annotation.SuppressLint
import android.text.Html
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normenex.lib.ui.BaseLoadMoreAdapter
import com.normenex.lib.util.ZZWebImage
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.CircleInformationEntity
import com.wellelor.bidding.net.AppNetworkApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InformationAdapter : BaseLoadMoreAdapter<CircleInformationEntity>(R.layout.item_circle_infomation) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CircleInformationEntity) {
        // The name is parsed as HTML, so markup in it is rendered rather than shown as tags.
        holder.setText(R.id.name_textView, Html.fromHtml(item.name, Html.FROM_HTML_MODE_LEGACY))

        holder.setText(R.id.time_textView, item.issueTime)
        holder.setText(R.id.watch_textView, item.viewNum.toString())

        holder.setGone(R.id.cover_imageView, item.image.isEmpty())
        ZZWebImage.display(holder.getView(R.id.cover_imageView), item.image)

        val praiseTextView: TextView = holder.getView(R.id.praise_textView)
        praiseTextView.text = item.likeNum.toString()
        // isLike uses 1 for liked and 2 for not liked, matching the values written back below.
        praiseTextView.isSelected = item.isLike == 1

        praiseTextView.setOnClickListener {
            // The coroutine runs on the main thread, so the view updates after withContext happen
            // there; only the request runs on the IO dispatcher.
            GlobalScope.launch(Dispatchers.Main) {
                val resultEntity = withContext(Dispatchers.IO) {
                    // runCatching turns a thrown exception into null, which the check below treats
                    // like a failed reply.
                    runCatching { AppNetworkApi.service.postInformationPraise(item.id) }.getOrNull()
                }
                // Local state flips only on a successful response; a failed request changes
                // nothing. Example: likeNum 5, not liked, becomes liked with likeNum 6.
                if (resultEntity?.isSucces() == true) {
                    praiseTextView.isSelected = !praiseTextView.isSelected
                    item.isLike = if (praiseTextView.isSelected) 1 else 2
                    item.likeNum += if (praiseTextView.isSelected) 1 else -1
                    praiseTextView.text = item.likeNum.toString()
                }
            }
        }
    }
}
