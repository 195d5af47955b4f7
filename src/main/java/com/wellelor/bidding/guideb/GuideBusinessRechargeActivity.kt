/*
 * Shows a recharge page reached from the guide flow, started by openActivity with a bid id and a
 * source tag. initView reads the bid id, fills random figures and the stored user's profile when
 * the id is 0, attaches the price adapter and requests prices. createObserver copies each loaded
 * price list into the adapter and preselects its first checked entry. A debounced tap on the
 * recharge image places an order through createOrder with the selected price and pay method. The
 * backOrStartHome override makes sure a home screen exists, may open the bid's report detail, and
 * finishes this page.
 */
package com.wellelor.bidding.guideb

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SpanUtils
import com.example.liangmutian.randomtextviewlibrary.RandomTextView
import com.gyf.immersionbar.ImmersionBar
import com.normenex.lib.event.UserInfoRefreshEvent
import com.normenex.lib.ui.CommonRechargeActivity
import com.normenex.lib.ui.model.RechargeViewModel
import com.normenex.lib.util.ActivityUtilsMore
import com.normenex.lib.util.ChinaRegionUtil
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.widget.clearNotifyAnimator
import com.brirarel.verify.LoginUtil
import com.wellelor.bidding.R
import com.wellelor.bidding.databinding.ActivityGuideBusinessRechargeBinding
import com.wellelor.bidding.home.HomeActivity
import com.wellelor.bidding.subscribe.ProjectReportDetailActivity
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus

class GuideBusinessRechargeActivity :
    CommonRechargeActivity<RechargeViewModel, ActivityGuideBusinessRechargeBinding>() {
    companion object {

        /**
         * Extras are keyed "bidId" and "from", and source defaults to "bootpage". Passing 0 as
         * bidId makes the page fill in random figures instead of a real bid.
         */
        fun openActivity(bidId: Long, source: String = "bootpage") {
            ActivityUtils.startActivity(
                bundleOf(
                    Pair("bidId", bidId),
                    Pair("from", source)
                ), GuideBusinessRechargeActivity::class.java
            )
        }
    }

    /**
     * 0 means no real bid, so initView shows random data and backOrStartHome never opens the
     * report detail.
     */
    private var bidId: Long = 0
    private val priceAdapter = GuidePriceAdapter()
    override fun onBeforeInit() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init()
    }

    override fun createObserver() {
        mViewModel.priceListResult.observe(this) {
            // If no entry is checked, indexOfFirst gives -1, so getItemOrNull finds nothing and
            // the recharge tap does nothing until the user picks a row. The index is set before
            // the list is replaced, so the new rows are bound with it.
            priceAdapter.selectedIndex = it.indexOfFirst { it.checked }
            priceAdapter.setNewInstance(it.toMutableList())
        }

    }

    override fun getHomeActivityClass(): Class<out Activity> {
        return HomeActivity::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        bidId = intent.getLongExtra("bidId", 0L)
        if (bidId == 0L) {
            //假数据
            showRandomData()
        }
        mDatabind.priceRecyclerView.adapter = priceAdapter
        mDatabind.priceRecyclerView.clearNotifyAnimator()
        // A row click only changes selectedIndex; the order is placed later from the recharge
        // image.
        priceAdapter.setOnItemClickListener { _, _, i ->
            priceAdapter.selectedIndex = i
        }
        // Repeated quick taps are ignored, so one press creates at most one order. Anything other
        // than the WeChat button being checked falls back to "alipay".
        ClickUtils.applySingleDebouncing(mDatabind.rechargeImageView) {
            payType =
                if (mDatabind.typeWechatRadioButton.isChecked) "weixin" else "alipay"
            priceAdapter.getItemOrNull(priceAdapter.selectedIndex)
                ?.let { price ->
                    createOrder(price.id, payType, price.price, source)
                }
        }
        mViewModel.getPriceList()
    }

    /**
     * Hides the appoint-bid image and shows the no-interest layout. Fills four rolling numbers and
     * two counts with random values, and sets the two company texts from init config. Only when a
     * user is stored are the three info lines filled, each with its value in the highlight color.
     */
    private fun showRandomData() {
        mDatabind.appointBidImageView.visibility = View.GONE
        mDatabind.noInterestLayout.visibility = View.VISIBLE
        randomNumber(mDatabind.randomTextView1, 3000, 5000)
        randomNumber(mDatabind.randomTextView2, 400000, 800000)
        randomNumber(mDatabind.randomTextView3, 100000, 300000)
        randomNumber(mDatabind.randomTextView4, 100000, 500000)
        randomDataCount(mDatabind.numberTextView1)
        randomDataCount(mDatabind.numberTextView2)
        mDatabind.companyTextView1.text =
            UserInfoManager.getInitConfig("client.more.invite.bid.company").toString()
        mDatabind.companyTextView2.text =
            UserInfoManager.getInitConfig("client.more.win.bid.company").toString()
        val list = ChinaRegionUtil.getRegionList("regionB.json")
        val userInfo = UserInfoManager.getUserInfo()
        userInfo?.let { user ->
            var region = "全国"
            if (!user.cityId.isNullOrEmpty() && user.cityId != "0") {
                // Every province whose id is one of cityId's comma-separated ids is listed, joined
                // with a full-width comma; an empty result leaves the region blank.
                region = list.flatMap { entity -> entity.provinceList }
                    .filter { it.id.isNotEmpty() && it.id != "0" && it.id in user.cityId!!.split(",") }
                    .joinToString("，") { it.name }
            }
            val colorHighlight = Color.parseColor("#FBD678")
            mDatabind.infoTextView1.text = SpanUtils().append("期望商机区域：").append(region)
                .setForegroundColor(colorHighlight)
                .create()
            mDatabind.infoTextView2.text =
                SpanUtils().append("所在行业：").append(user.industryCategory.orEmpty().replace(",", "，"))
                    .setForegroundColor(colorHighlight)
                    .create()
            mDatabind.infoTextView3.text =
                SpanUtils().append("期望商机相关行业：").append(user.industry.orEmpty().replace(",", "，"))
                    .setForegroundColor(colorHighlight)
                    .create()
        }
    }

    /**
     * Picks a value in [from, until), since until is exclusive. It then makes one random value in
     * [30, 50) per digit, so 4321 gets four values, passes them to setPianyilian and starts the
     * animation.
     */
    private fun randomNumber(
        textView: RandomTextView,
        from: Int,
        until: Int,
    ) {
        val result = Random.nextInt(from, until).toString()
        val list =
            result.mapIndexed { index, _ -> Random.nextInt(30, 50) }.toIntArray()
        with(textView) {
            text = result
            setPianyilian(list)
            setMaxLine(30)
            start()
        }
    }

    /**
     * Shows a count in [10000, 30000). With even odds it puts an up or down icon at the end side
     * of the text, which stays correct in right-to-left layouts.
     */
    private fun randomDataCount(textView: TextView) {
        textView.text = Random.nextInt(10000, 30000).toString()
        if (Random.nextBoolean()) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.mipmap.icon_data_up,
                0
            )
        } else {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.mipmap.icon_data_down,
                0
            )
        }
    }


    override fun onResume() {
        super.onResume()
        //首页不在栈中时只保留当前页面
        if (!ActivityUtilsMore.isHomeExistsInStack()) {
            ActivityUtils.finishAllActivitiesExceptNewest()
        }
    }

    /**
     * UserInfoRefreshEvent is posted only when needRefresh is true. Home is started only if it is
     * absent from the stack, so an existing one is reused. The detail page opens, tagged
     * "onceVip", only after a refresh, with a non-zero bid id, and when no detail page is already
     * in the stack. A VIP user who is not logged in is sent to login before this page finishes.
     */
    override fun backOrStartHome(needRefresh: Boolean) {
        if (needRefresh) {
            EventBus.getDefault().post(
                UserInfoRefreshEvent()
            )
        }
        val homeActivity = getHomeActivityClass()
        if (!ActivityUtils.isActivityExistsInStack(homeActivity)) {
            ActivityUtils.startActivity(homeActivity)
        }
        //跳回首页并打开详情 (no bid without a bid id)
        if (needRefresh && bidId != 0L && !ActivityUtils.isActivityExistsInStack(
                ProjectReportDetailActivity::class.java
            )
        ) {
            ProjectReportDetailActivity.openActivity(bidId, "onceVip")
        }
        if (UserInfoManager.isVip() && !UserInfoManager.isLogin()) {
            LoginUtil.startLogin()
        }
        this@GuideBusinessRechargeActivity.finish()
    }
}
