/*
 * Shows the user's footprint list with paging, pull-to-refresh and load-more. The page field is
 * shared by all three: a refresh sets it to 1, load-more increments it, and each request sends its
 * current value. Each footListResult emission either replaces the adapter's data, for page 1, or
 * appends to it. An empty view is shown when there are no items, and the adapter is released in
 * onDestroy.
 */
package com.wellelor.bidding.user

import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.R
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.databinding.ActivityNormalRecyclerWithRefreshBinding
import com.normenex.lib.widget.CommonItemDecoration
import com.wellelor.bidding.databinding.LayoutOrderEmptyBinding
import com.wellelor.bidding.home.BiddingAdapter

class MyFootActivity : BaseActivity<FootViewModel, ActivityNormalRecyclerWithRefreshBinding>() {
    private val footAdapter = BiddingAdapter("foot")
    /**
     * Next page to request. It starts at 1 and is moved only by the refresh and load-more
     * listeners.
     */
    private var page = 1
    override fun createObserver() {
        mViewModel.footListResult.observe(this) {
            // Ends the refresh spinner whenever any page arrives, whether it came from a refresh,
            // a load-more or the first load.
            mDatabind.refreshLayout.listRefreshLayout.finishRefresh()
            // This page is the map key the response carries, and it shadows the field.
            // Replace-or-append is therefore decided by which page was requested.
            it.forEach { (page, data) ->
                if (page == 1) {
                    footAdapter.setNewInstance(data?.toMutableList())
                } else {
                    // A null page appends nothing; addData settles the load-more state.
                    footAdapter.addData(data ?: listOf())
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.titleTextView.text = "我的足迹"
        with(mDatabind.refreshLayout.listRecyclerView) {
            adapter = footAdapter
            addItemDecoration(
                CommonItemDecoration.createVertical(
                    ColorUtils.getColor(R.color.colorF3),
                    0,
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
                            // No divider is drawn under the last item.
                            return position != footAdapter.itemCount - 1
                        }
                    }
                )
            )
        }
        with(mDatabind.refreshLayout) {
            listRefreshLayout.setOnRefreshListener {
                // Resetting to 1 makes the next load-more ask for page 2.
                page = 1
                mViewModel.getMyFootList(page)
            }
        }
        footAdapter.loadMoreModule.setOnLoadMoreListener {
            // Increments before the request is sent. For example, after page 1 has loaded, the
            // first load-more requests page 2 and the next requests page 3.
            page++
            mViewModel.getMyFootList(page)
        }
        with(LayoutOrderEmptyBinding.inflate(layoutInflater)) {
            emptyTextView.text = "暂无数据，刷新试试"
            // The safe cast sets the top margin only when the image's params are LinearLayout
            // params; otherwise the margin is left unchanged.
            emptyImageView.updateLayoutParams { (this as? LinearLayout.LayoutParams)?.topMargin = SizeUtils.dp2px(146f) }
            footAdapter.setEmptyView(root)
        }
        // First load, with page still 1, so the result replaces any rows already shown.
        mViewModel.getMyFootList(page)
    }

    override fun onDestroy() {
        super.onDestroy()
        footAdapter.release()
    }
}
