/*
 * Builds the search tab, where every entry point opens SearchResultActivity with a SearchType,
 * apart from the fifth category entry, which opens the subscription page. Hot keywords come from
 * the view model's peerSearchListResult LiveData. getPeerSearch fills it on the first lazy load
 * and again whenever the refresh text is tapped. The banner is built once from the init config on
 * lazy load. The quick-search list is refilled from SearchUtil's saved history on each fragment
 * refresh.
 */
package com.wellelor.bidding.search

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.normenex.lib.base.BaseFragment
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.databinding.FragmentSearchBinding
import com.wellelor.bidding.entity.BidBannerEntity
import com.wellelor.bidding.home.BidBannerAdapter
import com.wellelor.bidding.subscribe.SubscribeInfoActivity

class SearchFragment : BaseFragment<SearchViewModel, FragmentSearchBinding>() {

    private val fastSearchAdapter = FastSearchAdapter()

    override fun createObserver() {
        // Each emission builds a new HotSearchAdapter from the whole list instead of updating the
        // previous one.
        mViewModel.peerSearchListResult.observe(this) {
            mDatabind.hotFlowLayout.adapter = HotSearchAdapter(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.searchLayout.setOnClickListener {
            SearchResultActivity.openActivity(SearchType.NoneSearch)
        }

        mDatabind.fastRecyclerView.adapter = fastSearchAdapter
        // A tapped history keyword is reopened as a plain keyword search.
        fastSearchAdapter.setOnItemClickListener { _, _, position ->
            val item = fastSearchAdapter.getItem(position)
            SearchResultActivity.openActivity(SearchType.KeywordSearch(item))
        }

        mDatabind.refreshTextView.setOnClickListener {
            mViewModel.getPeerSearch()
        }

        // The position is resolved through the layout's current adapter, so it matches the latest
        // emitted list; returning true marks the tag click as handled.
        mDatabind.hotFlowLayout.setOnTagClickListener { _, position, _ ->
            val item = mDatabind.hotFlowLayout.adapter.getItem(position)
            SearchResultActivity.openActivity(SearchType.KeywordSearch(item.toString()))
            true
        }

        // 分类搜索入口，第 5 个入口打开订阅页
        for (i in 0 until mDatabind.typeSearchLayout.childCount) {
            val view = mDatabind.typeSearchLayout.getChildAt(i)
            // Each listener captures its own child index. Indices 0 to 3 map to search types, and
            // any child past index 4 falls through to the default TypeSearch.
            view.setOnClickListener {
                if (i == 4) {
                    ActivityUtils.startActivity(SubscribeInfoActivity::class.java)
                    return@setOnClickListener
                }
                val searchType = when (i) {
                    0 -> {
                        SearchType.TypeSearch(SearchType.TypeSearch.招标)
                    }
                    1 -> {
                        SearchType.TypeSearch(SearchType.TypeSearch.中标)
                    }
                    2 -> {
                        SearchType.TypeSearch(SearchType.TypeSearch.预测)
                    }
                    3 -> {
                        SearchType.CompanySearch
                    }
                    else -> {
                        SearchType.TypeSearch(SearchType.TypeSearch.招标)
                    }
                }
                SearchResultActivity.openActivity(searchType)
            }

        }
    }

    override fun onViewPagerLazyLoad() {
        // 从初始化配置获取 banner
        val bannerList = ArrayList<BidBannerEntity>()
        // Expects a list of maps with "image" and "page" keys. A value that is not a list leaves
        // the banner empty; a missing key becomes the text "null" through toString.
        val bannerData = UserInfoManager.getInitConfig("client.search.bid.banner")
        if (bannerData is List<*>) {
            for (item in bannerData) {
                item as Map<*, *>
                bannerList.add(BidBannerEntity(item["image"].toString(), item["page"].toString()))
            }
        }
        mDatabind.searchBanner.setAdapter(BidBannerAdapter(bannerList))
        mDatabind.searchBanner.isAutoLoop(true)

        // Hot keywords are requested only once the page is first shown, not in initView.
        mViewModel.getPeerSearch()
    }

    override fun onFragmentRefresh() {
        // Runs after the base refresh, rebuilding the list from persisted history (at most ten
        // entries) every time.
        super.onFragmentRefresh()
        // 获取新的关键词数据刷新
        fastSearchAdapter.setNewInstance(SearchUtil.getKeywordList().toMutableList())
    }

}
