/*
 * Shows the paged bid list for one company, whose id arrives as the "companyId" extra set by
 * openActivity. Pull-to-refresh resets page to 1, load-more increments it, and both call
 * getBiddingList. The observer reads page when a result arrives: on page 1 it replaces the list,
 * and on any other page it appends. The empty view stays disabled until the first result, so it is
 * not shown before any data has loaded.
 */
package com.wellelor.bidding.monitoring

import android.os.Bundle
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.databinding.ActivityNormalRecyclerWithRefreshBinding
import com.wellelor.bidding.databinding.LayoutOrderEmptyBinding
import com.wellelor.bidding.home.BiddingAdapter
import com.wellelor.bidding.search.CompanyViewModel

class MonitoringDetailActivity : BaseActivity<CompanyViewModel, ActivityNormalRecyclerWithRefreshBinding>() {

    /**
     * Stays 0 if the extra is missing.
     */
    private var companyId = 0L
    private val biddingAdapter by lazy { BiddingAdapter("monitoring") }
    private var page = 1

    override fun createObserver() {
        mViewModel.biddingListResult.observe(this) {
            mDatabind.refreshLayout.listRefreshLayout.finishRefresh()
            // Turning the empty view on here, rather than in initView, means it can appear only
            // after a response.
            biddingAdapter.isUseEmpty = true
            if (page == 1) {
                biddingAdapter.setList(it)
            } else {
                biddingAdapter.addData(it)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.titleTextView.text = "监控详情"
        companyId = intent?.getLongExtra("companyId", companyId) ?: companyId
        mDatabind.refreshLayout.listRecyclerView.adapter = biddingAdapter
        biddingAdapter.setEmptyView(LayoutOrderEmptyBinding
            .inflate(layoutInflater)
            .also { it.emptyTextView.setText("暂无相关标讯") }
            .root
        )
        biddingAdapter.isUseEmpty = false
        mDatabind.refreshLayout.listRefreshLayout.setOnRefreshListener {
            page = 1
            getBiddingList()
        }
        biddingAdapter.loadMoreModule.setOnLoadMoreListener {
            // Page is incremented before the request, so the observer treats the result as page 2
            // or later and appends it.
            page++
            getBiddingList()
        }
        getBiddingList()
    }

    private fun getBiddingList() {
        mViewModel.getBiddingListByCompany(companyId, page)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the adapter with the activity so it does not outlive the screen.
        biddingAdapter.release()
    }

    companion object {

        fun openActivity(companyId: Long) {
            ActivityUtils.startActivity(
                bundleOf("companyId" to companyId),
                MonitoringDetailActivity::class.java
            )
        }
    }
}
