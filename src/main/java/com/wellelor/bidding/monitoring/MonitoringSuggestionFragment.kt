/*
 * Shows a paged list of company suggestions with pull-to-refresh and load-more, and passes no
 * keyword. Pull-to-refresh resets page to 1 and load-more increments it, then each asks the view
 * model for that page. The observer reads the same page field to choose between replacing the list
 * and appending to it. It also stops the refresh indicator on every result.
 */
package com.wellelor.bidding.monitoring

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.R
import com.normenex.lib.base.BaseFragment
import com.normenex.lib.databinding.LayoutNormalRecyclerWithRefreshBinding
import com.normenex.lib.widget.CommonItemDecoration

class MonitoringSuggestionFragment : BaseFragment<MonitoringViewModel, LayoutNormalRecyclerWithRefreshBinding>() {

    private val suggestionAdapter = SuggestionAdapter()

    private var page = 1

    override fun createObserver() {
        mViewModel.suggestionCompanyListResult.observe(this) {
            // Called for every result, including load-more pages where no pull-to-refresh was
            // started.
            mDatabind.listRefreshLayout.finishRefresh()
            if (page == 1) {
                suggestionAdapter.setList(it)
            } else {
                // Any null result after page 1 throws here.
                suggestionAdapter.addData(it!!)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.listRecyclerView.adapter = suggestionAdapter
        suggestionAdapter.addHeaderView(View(requireContext()))

        mDatabind.listRefreshLayout.setOnRefreshListener {
            page = 1
            mViewModel.getSuggestionCompanyList(page)
        }
        suggestionAdapter.loadMoreModule.setOnLoadMoreListener {
            page++
            mViewModel.getSuggestionCompanyList(page)
        }

        mDatabind.listRecyclerView.addItemDecoration(
            CommonItemDecoration.createVertical(
                ColorUtils.getColor(R.color.divider), 0,
                object : CommonItemDecoration.DecorationView() {
                    private val dividerHeight = SizeUtils.dp2px(10F)
                    override fun getDividerHeight(position: Int): Int = dividerHeight
                }
            )
        )
    }

    /**
     * Requests page 1 without resetting the field; because page starts at 1, the observer replaces
     * the list on this first load.
     */
    override fun onViewPagerLazyLoad() {
        mViewModel.getSuggestionCompanyList(1)
    }
}
