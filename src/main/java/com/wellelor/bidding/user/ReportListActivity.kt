/*
 * Shows a paged, pull-to-refresh list of bid reports from SubscribeViewModel in a BiddingAdapter
 * tagged "report". initView sets up the adapter, divider, empty view and the refresh and load-more
 * listeners, then makes the first request. createObserver writes each reportListResult into the
 * adapter. The page field links the two: the listeners set it before requesting, and the observer
 * reads it to decide whether a result replaces or extends the list.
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
import com.wellelor.bidding.home.BiddingAdapter
import com.wellelor.bidding.subscribe.SubscribeViewModel

class ReportListActivity : BaseActivity<SubscribeViewModel, ActivityNormalRecyclerWithRefreshBinding>() {

    private val reportAdapter = BiddingAdapter("report")

    /**
     * Page most recently requested. The observer reads it, so it must be updated before each
     * request, as both listeners do.
     */
    private var page = 1

    override fun createObserver() {

        // Ends the refresh spinner on every emission, then picks replace or append from the page
        // field rather than from the response.
        mViewModel.reportListResult.observe(this) { response ->
            mDatabind.refreshLayout.listRefreshLayout.finishRefresh()
            // For example, after a refresh page is 1 and the list is replaced. After one load-more
            // page is 2 and the rows are appended.
            if (page == 1) {
                reportAdapter.setList(response)
            } else {
                reportAdapter.addData(response)
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.titleLayout.titleTextView.text = "我的报告"

        mDatabind.refreshLayout.listRefreshLayout.setOnRefreshListener {
            page = 1
            mViewModel.getBidReportList(page)
        }
        mDatabind.refreshLayout.listRecyclerView.adapter = reportAdapter
        // Uses the same 1dp divider with 16dp side insets as MyStoreActivity, with no line under
        // the last row.
        mDatabind.refreshLayout.listRecyclerView.addItemDecoration(
            CommonItemDecoration.createVertical(
                ColorUtils.getColor(R.color.colorF3),
                -1,
                object : CommonItemDecoration.DecorationView() {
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
                        // Checked against itemCount at draw time, so after an append the previous
                        // last row gains a line.
                        return position != reportAdapter.itemCount - 1
                    }
                })
        )
        reportAdapter.setEmptyView(
            LayoutOrderEmptyBinding.inflate(layoutInflater).apply {
                // Pushes the image down 146dp only when its parent uses LinearLayout params,
                // before the binding's root is handed to the adapter.
                emptyImageView.apply {
                    val layoutParams = this.layoutParams
                    if (layoutParams is LinearLayout.LayoutParams) {
                        layoutParams.topMargin = SizeUtils.dp2px(146f)
                    }
                    this.layoutParams = layoutParams
                }
                emptyTextView.text = "暂无报告数据"
            }.root
        )

        reportAdapter.loadMoreModule.setOnLoadMoreListener {
            // Incremented before the request, so the observer already sees the new page when the
            // result arrives.
            page++
            mViewModel.getBidReportList(page)
        }


        // The page field is still 1 from its initializer, so this first result replaces the list.
        mViewModel.getBidReportList(1, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter registers itself with the bus, so it is released with the screen.
        reportAdapter.release()
    }
}
