/*
 * Lists supply entries page by page. Refresh resets page to 1, load-more advances it, and one
 * observer places each result by the current page. The search box and each row both open
 * SupplyCompanyActivity, passing either an empty string or the row's name.
 */
package com.wellelor.bidding.circle

import android.os.Bundle
import android.widget.LinearLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.R
import com.normenex.lib.base.BaseFragment
import com.normenex.lib.widget.CommonItemDecoration
import com.wellelor.bidding.databinding.FragmentCircleSupplyBinding
import com.wellelor.bidding.databinding.LayoutOrderEmptyBinding

class CircleSupplyFragment: BaseFragment<CircleViewModel, FragmentCircleSupplyBinding>() {

    private val supplyAdapter = SupplyAdapter()
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.searchTextView.setOnClickListener {
            // Opens the company screen with an empty string rather than a row's name.
            SupplyCompanyActivity.openActivity("")
        }

        mDatabind.listLayout.listRecyclerView.adapter = supplyAdapter
        mDatabind.listLayout.listRecyclerView.addItemDecoration(
            CommonItemDecoration.createVertical(
                ColorUtils.getColor(R.color.divider),
                decorationView = object: CommonItemDecoration.DecorationView() {
                    // Only the divider height is overridden, giving a 10dp gap at every position.
                    override fun getDividerHeight(position: Int): Int {
                        return SizeUtils.dp2px(10f)
                    }
                }
            )
        )

        mDatabind.listLayout.listRefreshLayout.setOnRefreshListener {
            page = 1
            // Resetting page first makes the observer treat the result as a replacement for the
            // whole list.
            mViewModel.getSupplyList(page)
        }

        supplyAdapter.loadMoreModule.setOnLoadMoreListener {
            // page moves before the request, so the observer appends the result.
            page++
            mViewModel.getSupplyList(page)
        }
        supplyAdapter.setEmptyView(LayoutOrderEmptyBinding.inflate(layoutInflater).apply {
            emptyTextView.text = "暂无数据，刷新试试"
            emptyImageView.layoutParams = emptyImageView.layoutParams.apply {
                if (this is LinearLayout.LayoutParams) {
                    topMargin = SizeUtils.dp2px(146f)
                }
            }
        }.root)
        // Kept off until the first result arrives, so the empty view does not show during the
        // first load.
        supplyAdapter.isUseEmpty = false
        supplyAdapter.setOnItemClickListener { _, _, position ->
            val item = supplyAdapter.getItem(position)
            // The company screen receives the row's name.
            SupplyCompanyActivity.openActivity(item.name)
        }
    }

    override fun onViewPagerLazyLoad() {
        // page starts at 1, so the observer replaces the list with this first result.
        mViewModel.getSupplyList(1)
    }

    override fun createObserver() {
        mViewModel.supplyListResult.observe(this) {
            mDatabind.listLayout.listRefreshLayout.finishRefresh()

            supplyAdapter.isUseEmpty = true
            // Page 1 results replace the list; other pages append to it. A failed page keeps the
            // list shown, and a failed later page is asked again.
            if (it == null) {
                if (page > 1) {
                    // For example, a failed page 2 sets page back to 1, so the next load-more
                    // requests 2 again.
                    page--
                    supplyAdapter.loadMoreModule.loadMoreFail()
                } else {
                    // shows the empty view when nothing has loaded yet
                    supplyAdapter.notifyDataSetChanged()
                }
            } else if (page == 1) {
                // A mutable copy is needed because later pages are appended to this list.
                supplyAdapter.setNewInstance(it.toMutableList())
            } else {
                supplyAdapter.addData(it)
            }
        }
    }

}
