/*
 * Shows one paged, pull-to-refresh list of saved items: bids when the "type" argument is 1, and
 * companies otherwise. The first page loads when the view pager lazily shows the fragment. Refresh
 * resets page to 1, and load-more increments it, with both calling StoreViewModel.getStoreList.
 * Results come back through storeListResult as entries keyed by page, and the observer feeds them
 * into whichever adapter matches type.
 */
package com.wellelor.bidding.user.focus

import android.os.Bundle
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.normenex.lib.base.BaseFragment
import com.normenex.lib.databinding.LayoutNormalRecyclerWithRefreshBinding
import com.wellelor.bidding.databinding.LayoutOrderEmptyBinding
import com.wellelor.bidding.entity.BiddingEntity
import com.wellelor.bidding.entity.CompanyEntity
import com.wellelor.bidding.home.BiddingAdapter
import com.wellelor.bidding.search.SearchCompanyAdapter
import com.wellelor.bidding.user.StoreViewModel
import me.hgj.jetpackmvvm.util.get

class MyFocusFragment : BaseFragment<StoreViewModel, LayoutNormalRecyclerWithRefreshBinding>() {

    private var type = 1
    private var page = 1
    private val bidAdapter: BiddingAdapter by lazy { BiddingAdapter("store") }
    private val companyAdapter: SearchCompanyAdapter by lazy { SearchCompanyAdapter() }
    /**
     * The getter reads type on each access, so it returns the company adapter only after initView
     * has set type from the arguments.
     */
    private val adapter: BaseQuickAdapter<*, *>
        get() = if (type == 1) bidAdapter else companyAdapter

    override fun createObserver() {
        mViewModel.storeListResult.observe(this, Observer {
            mDatabind.listRefreshLayout.finishRefresh()
            // The empty view is enabled only once a result arrives, so "no saved items" is not
            // shown while the first load is pending.
            adapter.isUseEmpty = true
            // key 1 is the first page and replaces the list, other keys append
            for ((key, value) in it) {
                if (type == 1) {
                    // The casts assume the result list holds items of the entity type that matches
                    // type.
                    if (key == 1) bidAdapter.setNewInstance(value.toMutableList() as MutableList<BiddingEntity>)
                    else bidAdapter.addData(value as List<BiddingEntity>)
                } else {
                    if (key == 1) companyAdapter.setNewInstance(value.toMutableList() as MutableList<CompanyEntity>)
                    else companyAdapter.addData(value as List<CompanyEntity>)
                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If the argument is missing, type keeps its default of 1.
        type = arguments?.get("type", type) ?: type
        mDatabind.listRecyclerView.adapter = adapter
        val emptyView = LayoutOrderEmptyBinding.inflate(layoutInflater)
        emptyView.emptyTextView.text = "暂无收藏信息"
        adapter.setEmptyView(emptyView.root)
        // The empty view stays hidden here and is turned on by the first result in createObserver.
        adapter.isUseEmpty = false
        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            mViewModel.getStoreList(type, page)
        }
        mDatabind.listRefreshLayout.setOnRefreshListener {
            page = 1
            mViewModel.getStoreList(type, page)
        }
    }

    override fun onViewPagerLazyLoad() {
        mViewModel.getStoreList(type, page)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bidAdapter.release()
    }
}
