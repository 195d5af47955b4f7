/*
 * Shows a preview of one bidding record. The id arrives in the intent, initView asks
 * SubscribeViewModel for the detail, and the observer fills the views and the row list when
 * guideBidDetailResult emits. Every tap, on any of the five click targets or any row, opens
 * GuideBusinessRechargeActivity and closes this screen. Back goes to HomeActivity.
 */
package com.wellelor.bidding.guideb

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf

import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.util.StatEvent
import com.normenex.lib.util.UserBehaviorUtil
import com.wellelor.bidding.databinding.ActivityGuideBiddingReportBinding
import com.wellelor.bidding.entity.BiddingEntity
import com.wellelor.bidding.home.HomeActivity
import com.wellelor.bidding.subscribe.SubscribeViewModel

class GuideBiddingReportActivity :
    BaseActivity<SubscribeViewModel, ActivityGuideBiddingReportBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * The id travels under the key "bidId", which initView reads back.
         */
        fun openActivity(bidId: Long) {
            ActivityUtils.startActivity(
                bundleOf("bidId" to bidId),
                GuideBiddingReportActivity::class.java
            )
        }
    }

    override fun onBeforeInit() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init()
    }

    override fun createObserver() {
        mViewModel.apply {
            // Each emitted entity redraws the whole view and builds a new row adapter.
            guideBidDetailResult.observe(this@GuideBiddingReportActivity) {
                updateView(it)
            }
        }
    }

    private fun updateView(entity: BiddingEntity) {
        mDatabind.apply {
            // The content is made visible only here, once an entity has arrived.
            contentLayout.visibility = View.VISIBLE
            bidTitleTextView.text = entity.originTitle
            biddingTypeTextView.text = entity.typeName
            locationTextView.text = entity.cityName
            locationTextView.visibility =
                if (entity.cityName.isNullOrEmpty()) View.GONE else View.VISIBLE
            // phoneTextView shows projectAmount and is hidden when that is null or empty.
            phoneTextView.text = entity.projectAmount
            phoneTextView.visibility =
                if (entity.projectAmount.isNullOrEmpty()) View.GONE else View.VISIBLE
            interestTextView.text = entity.issueTime
            // Every row of the preview leads to the recharge page
            infoRecyclerView.adapter = BidInfoAdapter(entity, true).apply {
                // This replaces the listener set in BidInfoAdapter's init, so the rows never open
                // a company page or dial from here.
                setOnItemClickListener { _, _, _ ->
                    startToRecharge(entity.id)
                }
            }
        }

    }

    /**
     * Stays 0 when the intent has no "bidId" extra, and the request is then made with 0.
     */
    private var bidId = 0L

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.apply {
            UserBehaviorUtil.postToService(StatEvent.商机报告预览)
            bidId = intent.getLongExtra("bidId", 0)
            getReportTextView.setOnClickListener(this@GuideBiddingReportActivity)
            rivalImageView.setOnClickListener(this@GuideBiddingReportActivity)
            scaleImageView.setOnClickListener(this@GuideBiddingReportActivity)
            analysisImageView.setOnClickListener(this@GuideBiddingReportActivity)
            detailImageView.setOnClickListener(this@GuideBiddingReportActivity)
        }
        // bidId must be read before this call, because the request uses it.
        mViewModel.getSubscribeV2Detail(bidId)
    }

    private fun startToRecharge(bidId: Long) {
        GuideBusinessRechargeActivity.openActivity(bidId)
        // Finishing removes the preview, so back from the recharge page does not return here.
        finish()
    }

    override fun onClick(v: View?) {
        startToRecharge(bidId)

    }

    override fun onBackPressed() {
        // Back always opens HomeActivity before finishing, instead of returning to the previous
        // screen.
        ActivityUtils.startActivity(HomeActivity::class.java)
        finish()
    }
}
