/*
 * Shows one bid's report as a list of titled sections and can share a snapshot of it as a WeChat
 * image. The bid id comes from the fragment arguments and is handed to ReportAdapter. The report
 * is fetched only when the ViewPager page lazily loads, and again on every UserInfoRefreshEvent.
 * Each fetch result rebuilds the whole section list through the observer.
 */
package com.wellelor.bidding.subscribe

import android.os.Bundle
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.base.BaseFragment
import com.normenex.lib.event.UserInfoRefreshEvent
import com.normenex.lib.util.WechatShareUtil
import com.normenex.lib.util.registerEvent
import com.normenex.lib.util.unregisterEvent
import com.wellelor.bidding.databinding.FragmentBiddingReportBinding
import org.greenrobot.eventbus.Subscribe

class BiddingReportFragment : BaseFragment<SubscribeViewModel, FragmentBiddingReportBinding>() {

    private var bidId: Long = 0L

    private lateinit var reportAdapter: ReportAdapter

    override fun createObserver() {
        // Sections are added in a fixed order and empty categories are skipped, so if only report
        // and otherBid have data the list holds two entries.
        mViewModel.reportDetailResult.observe(this) {
            val list = arrayListOf<BiddingReportEntity>()
            if (it.latent.isNotEmpty()) {
                list.add(BiddingReportEntity("项目潜在竞争对手", ReportType.竞争对手, it.latent))
            }
            if (it.report.isNotEmpty()) {
                list.add(BiddingReportEntity("采购单位历史规模", ReportType.历史规模, it.report))
            }
            if (it.winBidCompany.isNotEmpty()) {
                list.add(BiddingReportEntity("同类型历史中标单位分析", ReportType.单位分析, it.winBidCompany))
            }
            if (it.otherBid.isNotEmpty()) {
                list.add(BiddingReportEntity("采购单位历史同类项目明细", ReportType.项目明细, it.otherBid))
            }
            reportAdapter.setList(list)
            reportAdapter.isMember = it.isMember
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The event subscription is tied to the view lifecycle and is released in onDestroyView.
        registerEvent(this)
        // If the arguments or the key are absent, bidId keeps its default of 0.
        bidId = arguments?.getLong("bidId", bidId) ?: bidId
        reportAdapter = ReportAdapter(bidId)
        with(mDatabind.listRecyclerView) {
            adapter = reportAdapter
        }
        mDatabind.listRecyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(22f))
    }

    override fun onViewPagerLazyLoad() {
        mViewModel.getBidReport(bidId)
    }

    @Subscribe
    fun onUserInfoRefreshEvent(event: UserInfoRefreshEvent) {
        mViewModel.getBidReport(bidId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEvent(this)
    }

    fun shareToWechat() {
        // Nothing is shared until at least one section has loaded.
        if (reportAdapter.data.isNotEmpty()) {
            WechatShareUtil.shareImage(
                requireContext(),
                ImageUtils.view2Bitmap(mDatabind.contentLayout)
            )
        }
    }
}
