/*
 * Runs the membership recharge page: it lists price options, shows the price after the payment
 * discount and any coupon, and places orders through the inherited createOrder. The price list and
 * the buyer feed come from the view model's LiveData in createObserver, and nearly every change in
 * selection, pay type or coupon state ends in showPrice. Coupon state is restored when the stored
 * receive time is within 24 hours; otherwise, if a coupon is configured, an offer dialog opens
 * after a delay. A countdown coroutine keeps the coupon label current until onDestroy cancels it.
 */
package com.wellelor.bidding.recharge

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.gyf.immersionbar.ImmersionBar
import com.normenex.lib.event.UserInfoRefreshEvent
import com.normenex.lib.ui.AppWebActivity
import com.normenex.lib.ui.CommonRechargeActivity
import com.normenex.lib.util.H5Url
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.util.ZZWebImage
import com.brirarel.verify.LoginUtil
import com.wellelor.bidding.R
import com.wellelor.bidding.databinding.ActivityRechargeBinding
import com.wellelor.bidding.home.HomeActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**会员充值
 * */
class RechargeActivity:CommonRechargeActivity<UserRechargeViewModel, ActivityRechargeBinding>() {
    /**
     * Coupon sent with an order; stays 0 unless the coupon tips config supplies one.
     */
    private var couponId  = 0

    //支付优惠
    private val alipayDiscount = ((UserInfoManager.getInitConfig("client.alipay.discount.price") as? Double?:0.0)+0.01).toInt()
    private val priceAdapter = PriceAdapter()
    private var hasReceive = false
    /**
     * Lazy, so the confirm layout's window position is read only when the dialog is first shown,
     * after layout. The callback marks the coupon received, fades the checkbox in, reprices and
     * starts the countdown.
     */
    private val couponDialog by lazy {
        val location = IntArray(2)
        mDatabind.confirmLayout.getLocationInWindow(location)
        RechargeCouponDialog(this, location[1].toFloat()){
            hasReceive = true
            mDatabind.useCouponCheckBox.visibility = View.VISIBLE
            mDatabind.useCouponCheckBox.isChecked = true
            val alphaAnimation = AlphaAnimation(0f, 1f)
            alphaAnimation.duration = 300
            mDatabind.useCouponCheckBox.startAnimation(alphaAnimation)
            showPrice()
            startCouponDownTime()
        }
    }
    private var couponGoodsIds = ""
    private var downTimeJob: Job? = null
    private val showCouponDialog = Runnable { couponDialog.show() }
    /**
     * Redraws the label every 300 ms in an endless loop that stops only when the job is cancelled.
     * The empty handler swallows any exception. The start time is read once, when the loop begins.
     */
    private fun startCouponDownTime(){
        val startTime = UserRechargeViewModel.receiveTime
        downTimeJob = CoroutineScope(CoroutineExceptionHandler { _, _ ->  }).launch (Dispatchers.Main){
            withContext(Dispatchers.IO){
                while (true){
                    delay(300)
                    runOnUiThread {
                        mDatabind.useCouponCheckBox.text = SpanUtils()
                            .append("优惠提醒：你有").append("300元").setBold().setForegroundColor(Color.RED)
                            .append("优惠券，即将失效").appendSpace(SizeUtils.dp2px(2f)).append(getLessTime(startTime))
                            .setBold()
                            .setForegroundColor(Color.RED)
                            .create()
                    }
                }
            }
        }
    }

    //优惠券领取后24小时内的剩余时间
    private fun getLessTime(startTime: Long): String {
        val currentTime = System.currentTimeMillis()
        // Remaining seconds of the 24-hour window. For example, 3725 s elapsed leaves 82675 s,
        // which formats as 22:57:55.
        var seconds = 86400 - (currentTime/1000-startTime/1000)
        val hours = seconds/3600
        seconds%=3600
        val mins = seconds/60
        seconds%=60
        return String.format("%02d:%02d:%02d",hours, mins, seconds)
    }

    override fun onBeforeInit() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init()
    }

    private fun showPrice(){
        val price = priceAdapter.getItemOrNull(priceAdapter.selectIndex)
        if (price!=null){
            // The goods ids match by substring, and the checkbox only shows once a coupon has been
            // received.
            mDatabind.useCouponCheckBox.visibility =if (hasReceive && couponGoodsIds.contains(price.id)) View.VISIBLE else View.GONE
            var preText = price.price
            if (preText!=null){
                if (mDatabind.typeAlipayRadioButton.isChecked){
                    // Price strings must parse as integers. For example, "398" with a discount of
                    // 5 under Alipay becomes 393.
                    preText = (preText.toInt() - alipayDiscount).toString()
                }
                // The 300 coupon is taken off only when the checkbox is both visible and checked,
                // so 393 becomes 93.
                mDatabind.priceTextView.text = SpanUtils().append("\u00A5")
                    .append("${if (mDatabind.useCouponCheckBox.isChecked && mDatabind.useCouponCheckBox.visibility==View.VISIBLE) preText.toInt()-300 else preText}")
                    .setFontSize(28,true).create()
            }
        }
    }

    override fun getHomeActivityClass() = HomeActivity::class.java

    override fun createObserver() {
        mViewModel.priceListResult.observe(this) {
            val newList = it.toMutableList()
            priceAdapter.setNewInstance(newList)
            // indexOfFirst gives -1 when no item is checked; getItemOrNull then yields null and
            // showPrice leaves the price text as it is.
            priceAdapter.selectIndex = newList.indexOfFirst { item->item.checked }
            showPrice()
        }
        mViewModel.bugleListResult.observe(this){
            val bugleAdapter = BuyerBugleAdapter()
            bugleAdapter.setNewInstance(it.toMutableList())
            mDatabind.buyInfoRecyclerView.setAdapter(bugleAdapter)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.titleLayout.titleTextView.text = "会员充值"
        mDatabind.buyTextView.setOnClickListener {
            val price = priceAdapter.getItemOrNull(priceAdapter.selectIndex)
            if (price!=null){
                // Sends the list price, not the discounted figure shown on screen. The coupon id
                // goes with the order only under the same visible-and-checked rule that showPrice
                // applies.
                createOrder(price.id,getChoosePayType(),price.price,source, if (mDatabind.useCouponCheckBox.visibility==View.VISIBLE && mDatabind.useCouponCheckBox.isChecked) couponId else 0)
            }
        }
        if (alipayDiscount>0){
            mDatabind.alipayDiscountTextView.text = SpanUtils()
                .append("官方补贴立减").append("$alipayDiscount").setForegroundColor(Color.parseColor("#FFF600")).setFontSize(12,true).setBold().append("元").create()
        }else{
            mDatabind.alipayDiscountTextView.visibility = View.GONE
        }
        mDatabind.payTypeRadioGroup.setOnCheckedChangeListener { _, _ ->  showPrice()}
        // Read before the coupon branch below, which tests couponId.
        val couponTips = UserInfoManager.getInitConfig("client.coupon.tips") as Map<String,Any>?
        if (couponTips!=null){
            // Same +0.01 truncation as alipayDiscount.
            couponId = (couponTips["couponId"] as Double+0.01).toInt()
            couponGoodsIds = couponTips["goodsIds"] as String
        }
        UserInfoManager.getUserInfo()?.let {
            ZZWebImage.display(mDatabind.avatarImageView,it.avatar, com.normenex.lib.R.mipmap.icon_default_avatar)
            mDatabind.nameTextView.text = it.name
        }
        mDatabind.vipAgreementTextView.highlightColor = Color.TRANSPARENT
        mDatabind.vipAgreementTextView.text = SpanUtils.with(mDatabind.vipAgreementTextView)
            .append("支付即同意").append("《会员协议》").setClickSpan(Color.parseColor("#EAB49C"),false) {
                ActivityUtils.startActivity(AppWebActivity.getBundle(H5Url.get会员付费协议(),"会员协议"),
                    AppWebActivity::class.java)
            }.create()
        payChannelList.forEach {
            when(it){
                "weixin"->mDatabind.typeWechatRadioButton.visibility = View.VISIBLE
                "alipay"->mDatabind.typeAlipayRadioButton.visibility = View.VISIBLE
            }
        }
        // If the default is not "weixin", no button is checked here, and getChoosePayType falls
        // back to "weixin".
        mDatabind.typeWechatRadioButton.isChecked = UserInfoManager.getInitConfig("client.pay.default.type")=="weixin"
        mDatabind.dividerPayType.visibility = if (payChannelList.size>1) View.VISIBLE else View.GONE
        mDatabind.priceRecyclerView.adapter = priceAdapter
        // For a "包月" item, switching to Alipay fires the radio group listener once. showPrice then
        // runs again after selectIndex is updated, so the final price uses the new item.
        priceAdapter.setOnItemClickListener { _, _, position ->
            if (priceAdapter.getItem(position).name.contains("包月")
                && payChannelList.contains("alipay")){
                mDatabind.typeAlipayRadioButton.isChecked = true
            }
            priceAdapter.selectIndex = position
            showPrice()
        }
        // The listener is attached before the restore below sets isChecked. While the list is
        // still empty, the resulting showPrice does nothing.
        mDatabind.useCouponCheckBox.setOnCheckedChangeListener { _, _ ->  showPrice()}
        // A coupon received less than 24 hours ago is shown again without the dialog.
        if (System.currentTimeMillis()-UserRechargeViewModel.receiveTime<86400000L){
            mDatabind.useCouponCheckBox.visibility = View.VISIBLE
            mDatabind.useCouponCheckBox.isChecked = true
            hasReceive = true
            startCouponDownTime()
        }else{
            if (couponId>0){
                // The dialog is delayed 1100 ms; onDestroy removes the runnable if the page closes
                // first.
                ThreadUtils.runOnUiThreadDelayed(showCouponDialog,1100)
            }
        }
        mViewModel.getPriceList()
        mViewModel.getBugleList()
    }

    private fun getChoosePayType():String{
        // If no radio button is checked, this falls back to "weixin".
        return when(mDatabind.payTypeRadioGroup.checkedRadioButtonId){
            R.id.type_wechat_radioButton->"weixin"
            R.id.type_alipay_radioButton->"alipay"
            else->"weixin"
        }
    }
    companion object{
        const val DURATION = 3600*1000L
    }

    /**
     * Posts a refresh event when asked and opens the home page only if it is not already in the
     * stack. It starts login for a VIP who is not logged in, then always finishes this page.
     */
    override fun backOrStartHome(needRefresh: Boolean) {
        if (needRefresh){
            EventBus.getDefault().post(UserInfoRefreshEvent())
        }
        val activityClass = getHomeActivityClass()
        if (!ActivityUtils.isActivityExistsInStack(activityClass)){
            ActivityUtils.startActivity(activityClass)
        }
        if (UserInfoManager.isVip()&&!UserInfoManager.isLogin()){
            LoginUtil.startLogin()
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown and the pending coupon offer end with the page.
        downTimeJob?.cancel()
        ThreadUtils.getMainHandler().removeCallbacks(showCouponDialog)
    }
}
