/*
 * Shows a paged, pull-to-refresh list of BiddingEntity items loaded through StoreViewModel.
 * initView sets up the adapter, divider, empty view and the refresh and load-more listeners, then
 * asks for page 1. createObserver writes each storeListResult back into the adapter. The page
 * field is reset by refresh and advanced by load-more, and it is the value those later requests
 * send.
 */
package com.wellelor.bidding.user

import android.os.Bundle
import android.widget.LinearLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.R
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.databinding.ActivityNormalRecyclerWithRefreshBinding
import com.normenex.lib.widget.CommonItemDecoration
import com.wellelor.bidding.databinding.LayoutOrderEmptyBinding
import com.wellelor.bidding.entity.BiddingEntity
import com.wellelor.bidding.home.BiddingAdapter

class MyStoreActivity : BaseActivity<StoreViewModel, ActivityNormalRecyclerWithRefreshBinding>() {

    /**
     * One adapter instance serves the list, the divider's last-row check and the empty view.
     */
    private val storeAdapter = BiddingAdapter("store")

    /**
     * Page last requested. Refresh sets it to 1 and load-more increments it before requesting, so
     * the first load-more asks for page 2.
     */
    private var page = 1

    override fun createObserver() {

        // Every emission ends the refresh spinner first, even when the response has no entries.
        mViewModel.storeListResult.observe(this) { response ->
            mDatabind.refreshLayout.listRefreshLayout.finishRefresh()
            // Keyed by page number: the first page replaces the list, later pages are appended
            for (entry in response) {
                // This local page shadows the field and comes from the response key, so the
                // replace-or-append choice follows the page the result reports, not the page last
                // requested.
                val page = entry.key
                val list = entry.value
                if (page == 1) {
                    // Copies into a new mutable list so the adapter holds its own list rather than
                    // the response's.
                    storeAdapter.setNewInstance(list.toMutableList() as MutableList<BiddingEntity>)
                } else {
                    storeAdapter.addData(list as List<BiddingEntity>)
                }
            }

        }

    }

    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.titleLayout.titleTextView.text = "我的收藏"

        mDatabind.refreshLayout.listRecyclerView.run {
            adapter = storeAdapter
            // Draws a 1dp divider inset 16dp on both sides. needDrawLine skips the last row, so
            // with 5 items, lines appear only below positions 0 to 3.
            addItemDecoration(
                CommonItemDecoration.createVertical(
                    ColorUtils.getColor(R.color.colorF3),
                    decorationView = object : CommonItemDecoration.DecorationView() {
                        private val padding = SizeUtils.dp2px(16f)
                        override fun getDividerHeight(position: Int): Int {
                            return SizeUtils.dp2px(1f)
                        }

                        override fun getPaddingLeft(position: Int): Int {
                            return padding
                        }

                        override fun getPaddingRight(position: Int): Int {
                            return padding
                        }

                        override fun needDrawLine(position: Int): Boolean {
                            return position != storeAdapter.itemCount - 1
                        }
                    })
            )
        }
        mDatabind.refreshLayout.listRefreshLayout.setOnRefreshListener {
            page = 1
            mViewModel.getStoreList(1, page)
        }
        storeAdapter.loadMoreModule.setOnLoadMoreListener {
            mViewModel.getStoreList(1, ++page)
        }
        val emptyViewBinding = LayoutOrderEmptyBinding.inflate(layoutInflater)
        emptyViewBinding.emptyTextView.text = "暂无数据，刷新试试"
        emptyViewBinding.emptyImageView.apply {
            // The top margin is applied only when the image sits in a LinearLayout, and
            // reassigning layoutParams makes the view lay out again with the new margin.
            val layoutParams = emptyViewBinding.emptyImageView.layoutParams
            if (layoutParams is LinearLayout.LayoutParams) {
                layoutParams.topMargin = SizeUtils.dp2px(146f)
            }
            this.layoutParams = layoutParams
        }
        // The adapter shows this view in place of rows while its data is empty.
        storeAdapter.setEmptyView(emptyViewBinding.root)

        // The first load is requested directly rather than through the refresh listener, so page
        // stays at its initial 1.
        mViewModel.getStoreList(1, 1)
    }


    override fun onDestroy() {
        super.onDestroy()
        storeAdapter.release()
    }
}
