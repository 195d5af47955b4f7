/*
 * Shows the detail screen for one bid notice. initView reads bidId and source from the intent and
 * requests the detail. Each detail result is cached in bidInfo and passed to updateView, which
 * switches between member and non-member layouts, fills the header and tags, and rebuilds the tab
 * pager through updateTab. For non-members, the recharge guide leads through checkUserResult and
 * buyResult to one of three outcomes: a reload, a report purchase or a recharge screen. The event
 * subscription lives from initView to onDestroy, and every UserInfoRefreshEvent in that time
 * reloads the detail.
 */
package com.wellelor.bidding.subscribe

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.R
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.base.getFragment
import com.normenex.lib.event.UserInfoRefreshEvent
import com.normenex.lib.ui.CommonRechargeActivity
import com.normenex.lib.ui.YicFragmentAdapter
import com.normenex.lib.util.registerEvent
import com.normenex.lib.util.unregisterEvent
import com.normenex.lib.util.UserInfoManager
import com.brirarel.verify.UVerifyUtils
import com.wellelor.bidding.databinding.ActivityProjectReportDetailBinding
import com.wellelor.bidding.entity.BiddingEntity
import com.wellelor.bidding.guideb.BidInfoAdapter
import com.wellelor.bidding.recharge.DialogRechargeActivity
import com.wellelor.bidding.recharge.RechargeActivity
import com.wellelor.bidding.user.VIPUseAgreementDialog
import com.wellelor.bidding.util.BiddingTagUtil
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.Subscribe

class ProjectReportDetailActivity : BaseActivity<SubscribeViewModel, ActivityProjectReportDetailBinding>() {

    /**
     * Stays 0 when the intent carries no "bidId" extra, because initView falls back to the current
     * value.
     */
    private var bidId: Long = 0
    /**
     * Holds the latest detail; storeResult flips its isFollow so the favourite state stays in step
     * without a reload.
     */
    private var bidInfo: BiddingEntity? = null
    private var source = "normal"

    /**
     * Shared by the pager adapter, the tab navigator and the download handler. After updateTab,
     * index 0 is the info fragment and index 1 is the report fragment only when report data
     * exists, matching TAB_TITLES order.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()

    companion object {

        // With isFree the screen opens directly. Otherwise a VIP who has not agreed gets the
        // agreement dialog, a VIP who is not logged in gets the login flow, and in both cases the
        // screen is not opened. Everyone else, including every non-VIP, opens it.
        fun openActivity(bidId: Long, source: String, isFree: Boolean = false) {
            if (isFree) {
                ActivityUtils.startActivity(
                    bundleOf("source" to source, "bidId" to bidId),
                    ProjectReportDetailActivity::class.java
                )
            } else {
                // The agreement check comes first, so a VIP who has neither agreed nor logged in
                // sees only the agreement dialog.
                if (UserInfoManager.isVip() && !VIPUseAgreementDialog.isAgreeVip()) {
                    val activity = ActivityUtils.getTopActivity()
                    VIPUseAgreementDialog(activity).show()
                } else if (UserInfoManager.isVip() && !UserInfoManager.isLogin()) {
                    val activity = ActivityUtils.getTopActivity()
                    UVerifyUtils.login(activity)
                } else {
                    ActivityUtils.startActivity(
                        bundleOf("source" to source, "bidId" to bidId),
                        ProjectReportDetailActivity::class.java
                    )
                }
            }
        }

        // Key in the single-report config map; only a value exactly equal to Boolean true enables
        // the feature.
        private const val SINGLE_REPORT_ENABLE = "enable"
        // Indexed by tab position, so the list must have at least as many entries as fragmentList
        // (at most two).
        private val TAB_TITLES = arrayOf("公告详情", "项目分析")

    }

    override fun createObserver() {
        mViewModel.guideBidDetailResult.observe(this) {
            bidInfo = it
            // The value is used directly, so a null detail fails here instead of reaching
            // updateView.
            updateView(it!!)
        }
        mViewModel.storeResult.observe(this) {
            bidInfo?.run {
                // Only 1 counts as followed: 1 becomes 0, and any other value becomes 1.
                isFollow = if (isFollow == 1) 0 else 1
            }
            // Flips the current view state instead of reading bidInfo, so the text and selection
            // follow the last toggle.
            mDatabind.storeTextView.isSelected = !mDatabind.storeTextView.isSelected
            mDatabind.storeTextView.text = if (mDatabind.storeTextView.isSelected) "已收藏" else "收藏"
        }
        mViewModel.checkUserResult.observe(this) {
            // If the report is already viewable, the detail is reloaded. If free uses remain
            // (residueNum above 0), the report is bought. Otherwise the recharge dialog opens.
            if (it.isView) {
                mViewModel.getSubscribeV2Detail(bidId, true)
            } else if (it.residueNum > 0) {
                mViewModel.postBuyReport(bidId)
            } else {
                DialogRechargeActivity.openActivity(bidId)
            }
        }
        mViewModel.buyResult.observe(this) {
            // A successful purchase reloads the detail so the member layout and report tab appear;
            // a failure falls back to the recharge dialog.
            if (it) {
                mViewModel.getSubscribeV2Detail(bidId, true)
            } else {
                DialogRechargeActivity.openActivity(bidId)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Paired with unregisterEvent in onDestroy so onUserInfoRefreshEvent receives events only
        // while the screen exists.
        registerEvent()
        mDatabind.titleLayout.titleTextView.text = "标讯详情"
        intent?.run {
            // Missing extras keep the field defaults (0 and "normal").
            bidId = getLongExtra("bidId", bidId)
            source = getStringExtra("source") ?: source
        }
        // Passes true here, while the event refresh calls the same method with its default second
        // argument.
        mViewModel.getSubscribeV2Detail(bidId, true)
    }

    private fun updateTab(isReportData: Boolean) {
        // Rebuilt on every detail result, so the page count can grow from one to two after a
        // purchase.
        fragmentList.clear()
        val fragmentManager = supportFragmentManager
        fragmentList.add(fragmentManager.getFragment(BiddingInfoFragment::class.java))
        if (isReportData) {
            fragmentList.add(
                fragmentManager.getFragment(
                    BiddingReportFragment::class.java
                ).apply {
                    // The report fragment needs the bid id as an argument to load its own data.
                    arguments = bundleOf("bidId" to bidId)
                })
        }
        // With a single page the tab strip is hidden, leaving only the info fragment.
        mDatabind.reportTab.visibility = if (isReportData) View.VISIBLE else View.GONE
        // Limit equals the page count (1 or 2), so every page stays loaded while the user switches
        // tabs.
        mDatabind.reportViewPager.offscreenPageLimit = fragmentList.size
        mDatabind.reportTab.run {
            navigator = CommonNavigator(context).apply {
                isAdjustMode = true
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        return fragmentList.size
                    }

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        val titleView = SimplePagerTitleView(context).apply {
                            text = TAB_TITLES[index]
                            setNormalColor(ColorUtils.getColor(R.color.black63_a50))
                            setSelectedColor(ColorUtils.getColor(R.color.theme_color))
                            typeface = Typeface.DEFAULT_BOLD
                            val dp15 = SizeUtils.dp2px(15f)
                            setPadding(dp15, 0, dp15, 0)
                            setOnClickListener {
                                // Jumps without animation; ViewPagerHelper then syncs the
                                // indicator.
                                mDatabind.reportViewPager.setCurrentItem(index, false)
                            }
                        }
                        return titleView
                    }

                    override fun getIndicator(context: Context): IPagerIndicator {
                        val indicator = LinePagerIndicator(context).apply {
                            // MODE_EXACTLY gives the underline the fixed 24dp width set below
                            // instead of matching the title width.
                            mode = LinePagerIndicator.MODE_EXACTLY
                            lineWidth = SizeUtils.dp2px(24f).toFloat()
                            lineHeight = SizeUtils.dp2px(4f).toFloat()
                            setColors(ColorUtils.getColor(R.color.theme_color))
                            roundRadius = SizeUtils.dp2px(2f).toFloat()
                        }
                        return indicator
                    }
                }
            }
        }
        mDatabind.reportViewPager.run {
            ViewPagerHelper.bind(mDatabind.reportTab, this)
            // A new adapter is set on each rebuild so the pager reflects the freshly filled
            // fragmentList.
            adapter = YicFragmentAdapter(supportFragmentManager, fragmentList)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent()
    }

    @Subscribe
    fun onUserInfoRefreshEvent(event: UserInfoRefreshEvent) {
        // Reloads after user info changes so isMember, and with it the layout, is evaluated again.
        mViewModel.getSubscribeV2Detail(bidId)
    }

    private fun updateView(bidInfo: BiddingEntity) {
        // isMember decides whether the bottom action bar or the recharge guide is shown.
        if (bidInfo.isMember) {
            mDatabind.rechargeGuideLayout.visibility = View.GONE
            mDatabind.bottomLayout.visibility = View.VISIBLE
        } else {
            mDatabind.rechargeGuideLayout.visibility = View.VISIBLE
            mDatabind.bottomLayout.visibility = View.GONE
            // The price label shows only when the config map enables single reports; a missing
            // "goods_price" is rendered by the string template as "null".
            UserInfoManager.getInitConfig("client.single.report.goods").run {
                if (this is Map<*, *>) {
                    mDatabind.priceTextView.visibility =
                        if (this[SINGLE_REPORT_ENABLE] == true) View.VISIBLE else View.GONE
                    mDatabind.priceTextView.text = "仅需${this["goods_price"]}"
                }
            }
            mDatabind.rechargeGuideLayout.setOnClickListener {
                // The config is read again at click time, so the branch follows the current config
                // and not the one seen at render.
                UserInfoManager.getInitConfig("client.single.report.goods").run {
                    if (this is Map<*, *> && this[SINGLE_REPORT_ENABLE] == true) {
                        mViewModel.getUserCheckResult(bidId)
                    } else {
                        CommonRechargeActivity.openActivity("company.bidding", RechargeActivity::class.java)
                    }
                }
            }
        }
        // Must run before fragmentList[0] is read below, because on the first load the list is
        // filled only here.
        updateTab(bidInfo.isReportData)
        mDatabind.exploreCoordinator.visibility = View.VISIBLE
        // The title is HTML and is parsed in legacy mode.
        mDatabind.titleTextView.text = Html.fromHtml(bidInfo.originTitle, Html.FROM_HTML_MODE_LEGACY)
        // The bid id is drawn in white and only becomes readable after a long press
        mDatabind.titleLayout.functionTextView.apply {
            text = bidInfo.id.toString()
            setTextColor(Color.WHITE)
            setOnLongClickListener {
                setTextColor(ColorUtils.getColor(R.color.black6e))
                true
            }
        }
        // Cleared first so reloads do not append duplicate tags.
        mDatabind.bidTagLayout.removeAllViews()
        BiddingTagUtil.getTagList(bidInfo).forEach { tag ->
            mDatabind.bidTagLayout.addView(BiddingTagUtil.getTagView(this, tag.tag, tag.type, tag.typeName))
        }
        mDatabind.bidLocationTextView.text = bidInfo.cityName
        mDatabind.bidTimeTextView.text = bidInfo.timeTips
        (fragmentList[0] as? BiddingInfoFragment)?.updateView(bidInfo)
        mDatabind.functionRecyclerView.adapter = BidInfoAdapter(bidInfo)
        mDatabind.storeTextView.apply {
            isSelected = bidInfo.isFollow == 1
            text = if (bidInfo.isFollow == 1) "已收藏" else "收藏"
        }
        mDatabind.storeLayout.setOnClickListener {
            // Sends the desired new state: a bid that is not followed (isFollow other than 1)
            // requests true.
            mViewModel.storeSubscribe(bidId, bidInfo.isFollow != 1)
        }
        mDatabind.downloadLayout.setOnClickListener {
            // Shares from whichever page is current, so the index must stay in range of
            // fragmentList.
            val fragment = fragmentList[mDatabind.reportViewPager.currentItem]
            if (fragment is BiddingInfoFragment) {
                fragment.shareToWechat()
            } else if (fragment is BiddingReportFragment) {
                fragment.shareToWechat()
            }
        }
    }
}
