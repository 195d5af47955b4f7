/*
 * Shows the newest bidding items for the user. preloadData fetches the first page of ten in the
 * background and posts it as a sticky EventBus event. This screen picks that event up after
 * registering in initView, so the data may arrive before or after the screen opens. Later pages
 * come through the view model when "change" is tapped, each one replacing the list. Leaving by
 * back or by "not interested" opens another screen and closes this one.
 */
package com.wellelor.bidding.guideb

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.net.BaseListData
import com.normenex.lib.util.StatEvent
import com.normenex.lib.util.UserBehaviorUtil
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.util.registerEvent
import com.normenex.lib.util.unregisterEvent
import com.wellelor.bidding.databinding.ActivityGuideSearchResultBinding
import com.wellelor.bidding.entity.BiddingEntity
import com.wellelor.bidding.home.HomeActivity
import com.wellelor.bidding.net.AppNetworkApi
import com.wellelor.bidding.recharge.UserRechargeViewModel
import com.wellelor.bidding.search.SearchResultActivity
import com.wellelor.bidding.search.SearchType
import com.wellelor.bidding.util.BiddingSearchUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 根据用户填写的内容搜集的商机，结果页
 */
class GuideSearchResultActivity :
    BaseActivity<UserRechargeViewModel, ActivityGuideSearchResultBinding>() {

    companion object {
        fun preloadData() {
            // A fresh scope off the main thread, not tied to any screen, so the fetch may end
            // before the result screen exists; the sticky post keeps the page until a subscriber
            // registers.
            CoroutineScope(Dispatchers.Default).launch {
                val req = BiddingSearchUtil.getBiddingNewest(1, 10)
                try {
                    val result = AppNetworkApi.service.searchGuideBidding(req)
                    // A failure or exception posts an empty page, so the loader shown in initView
                    // goes and "change" can load again.
                    if (result.isSucces()) {
                        EventBus.getDefault().postSticky(result.getData())
                    } else {
                        EventBus.getDefault().postSticky(BaseListData<BiddingEntity>())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    EventBus.getDefault().postSticky(BaseListData<BiddingEntity>())
                }
            }
        }
    }

    private val dataAdapter = SearchAdapter()
    /**
     * Page shown now; it starts at 1 to match the preloaded page, so the first tap on change asks
     * for page 2.
     */
    private var page = 1

    override fun onBeforeInit() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
    }

    override fun createObserver() {
        mViewModel.newestBiddingListResult.observe(this) {
            dataAdapter.setList(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        UserBehaviorUtil.postToService(StatEvent.商机搜索结果)
        mDatabind.listLayout.listRecyclerView.adapter = dataAdapter
        // Leaves 100dp of empty space below the last item.
        mDatabind.listLayout.listRecyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(100f))
        mDatabind.listLayout.listRefreshLayout.setEnableRefresh(false)
        mDatabind.changeTextView.setOnClickListener {
            UserBehaviorUtil.postToService(StatEvent.相关商机换一换)
            // page is raised before the call and stays raised even if that load fails.
            mViewModel.getBiddingListByNewest(++page)
        }
        mDatabind.noInterestTextView.setOnClickListener {
            UserBehaviorUtil.postToService(StatEvent.不感兴趣)
            // Only an explicit true opens the guide search; false, null or a missing key goes
            // home.
            if (UserInfoManager.getInitConfig<Boolean>("client.no.interest.search.enable") == true) {
                SearchResultActivity.openActivity(SearchType.GuideSearch)
            } else {
                ActivityUtils.startActivity(HomeActivity::class.java)
            }
            finish()
        }
        // The loader is shown before registering, because registering delivers any waiting sticky
        // page at once and that delivery dismisses it; the other order would leave the loader
        // showing over the list.
        showLoading()
        registerEvent(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPreloadDataEvent(listData: BaseListData<BiddingEntity>) {
        // Taken once, so a later opening does not show this search's results.
        EventBus.getDefault().removeStickyEvent(listData)
        mDatabind.listLayout.listRefreshLayout.finishRefresh()
        dismissLoading()
        // Replaces whatever the adapter holds, so an empty page from a failed preload shows an
        // empty list.
        dataAdapter.setList(listData.items)
    }

    override fun onBackPressed() {
        ActivityUtils.startActivity(HomeActivity::class.java)
        finish()
    }

}
