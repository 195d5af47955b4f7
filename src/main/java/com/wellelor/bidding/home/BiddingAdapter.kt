/*
 * Binds bidding entries to list rows and keeps their follow state in step through EventBus. The
 * init block registers the adapter and opens the detail screen for a tapped row, passing the
 * adapter's source. convert fills the title, shortened content, tags, time, follow toggle and free
 * badge. A tap on the follow view calls storeBidding off the main thread; on success it posts a
 * BidStoreEvent, which onBidStoreChanged in every registered adapter turns into an isFollow update
 * and a row refresh. release undoes the registration made in init.
 */
package com.wellelor.bidding.home

import android.text.Html
import android.view.View
import android.widget.LinearLayout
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.min

class BiddingAdapter(private val source: String) :
    BaseLoadMoreAdapter<BiddingEntity>(R.layout.item_home_bidding) {

    init {
        // The adapter stays subscribed until release is called.
        EventBus.getDefault().register(this)
        setOnItemClickListener { _, _, position ->
            getItem(position).apply {
                // Comparing with true turns a null isFree into false.
                SubscribeDetailActivity.openActivity(id, this@BiddingAdapter.source, isFree == true)
            }
        }
    }

    @Subscribe
    fun onBidStoreChanged(event: BidStoreEvent) {
        // The loop does not stop at the first match, so every row with the same id is updated.
        data.forEachIndexed { index, biddingEntity ->
            if (event.bidId == biddingEntity.id) {
                biddingEntity.isFollow = if (event.isStore) 1 else 0
                try {
                    // Adapter positions count header views, so the data index is shifted by
                    // headerLayoutCount.
                    notifyItemChanged(index + headerLayoutCount)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    override fun convert(holder: BaseViewHolder, item: BiddingEntity) {
        holder.setText(
            R.id.bid_title_textView,
            Html.fromHtml(item.originTitle, Html.FROM_HTML_MODE_LEGACY)
        )
        // Only the first 200 characters of the raw HTML are parsed: a 500-character text keeps 0
        // to 200, and a 50-character text is kept whole.
        val content = item.originContent.run {
            Html.fromHtml(
                substring(0, min(200, length)),
                Html.FROM_HTML_MODE_LEGACY
            )
        }
        holder.setText(R.id.bid_content_textView, content)
        val tagLayout: LinearLayout = holder.getView(R.id.bid_tag_layout)
        tagLayout.let { layout ->
            layout.removeAllViews()
            BiddingTagUtil.getTagList(item).forEach {
                layout.addView(
                    BiddingTagUtil.getTagView(
                        layout.context,
                        it.tag,
                        it.type,
                        it.typeName
                    )
                )
            }
        }
        holder.setText(R.id.bid_time_textView, item.timeTips)
        val storeTextView = holder.getView<View>(R.id.store_textView)
        // Only isFollow equal to 1 shows as followed; any other value shows as not followed.
        storeTextView.isSelected = item.isFollow == 1
        storeTextView.setOnClickListener {
            GlobalScope.launch(Dispatchers.Main) {
                val result = withContext(Dispatchers.IO) {
                    val params = mapOf(
                        "joinId" to item.id,
                        "followType" to 1L
                    )
                    // A thrown network error becomes null, so the toggle stays unchanged.
                    runCatching { AppNetworkApi.service.storeBidding(params) }.getOrNull()
                }
                if (result?.isSucces == true) {
                    // Flipped only after the server reports success. item.isFollow is updated later,
                    // by onBidStoreChanged receiving this post.
                    storeTextView.isSelected = !storeTextView.isSelected
                    EventBus.getDefault().post(BidStoreEvent(item.id, storeTextView.isSelected))
                }
            }
        }
        // The badge is hidden when isFree is false or null.
        holder.setGone(R.id.limit_free_imageView, item.isFree != true)
    }

    fun release() {
        try {
            EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
