/*
 * Runs a recharge page that lists price options, lets the user pick a pay channel and an optional
 * coupon, and places orders through the inherited createOrder. The view model's price list fills
 * one of two adapters, chosen by UserInfoManager.isCreatorPay(). Every selection, channel or
 * coupon change ends in showPrice, which rebuilds the confirm button label. A main-looper handler
 * counts seconds on the page and, with backOrStartHome, shows the create-together dialog at most
 * once through the hasShown flag. onDestroy cancels the coupon countdown, queued messages, the
 * posted coupon runnable and the dialog's timer.
 */
package com.wellelor.bidding.recharge

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.example.liangmutian.randomtextviewlibrary.RandomTextView
import com.gyf.immersionbar.ImmersionBar
import com.normenex.lib.entity.RechargePriceEntity
import com.normenex.lib.event.UserInfoRefreshEvent
import com.normenex.lib.ui.AppWebActivity
import com.normenex.lib.ui.CommonRechargeActivity
import com.normenex.lib.util.ChinaRegionUtil
import com.normenex.lib.util.H5Url
import com.normenex.lib.util.StatEvent
import com.normenex.lib.util.UserBehaviorUtil
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.widget.clearNotifyAnimator
import com.brirarel.verify.LoginUtil
import com.wellelor.bidding.R
import com.wellelor.bidding.databinding.ActivityGuideJyRechargeBinding
import com.wellelor.bidding.databinding.DialogRechargeCreateTogetherBinding
import com.wellelor.bidding.home.HomeActivity
import kotlin.random.Random
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.libpag.PAGImageView
import org.libpag.PAGScaleMode
import org.libpag.PAGView

/**
 * Implements View.OnClickListener so the create-together dialog can forward its close and
 * agreement clicks back to this activity.
 */
class GuideJYRechargeActivity : CommonRechargeActivity<UserRechargeViewModel, ActivityGuideJyRechargeBinding>(),
    View.OnClickListener {
    companion object {
        /**
         * Message code used only by the stay-time handler; onPayStart and backOrStartHome remove
         * it to pause or stop the count.
         */
        private const val STAY_TIME_WHAT = 1000
        private const val UNIT = 10000
        /**
         * Bounds for randomNumber; Random.nextInt includes the minimum and excludes the maximum,
         * so the bidding counter shows 600000 to 899999.
         */
        private const val MAX_BIDDING_NUMBER = 900000
        private const val MIN_BIDDING_NUMBER = 600000
        private const val MAX_MONEY_NUMBER = 3000
        private const val MIN_MONEY_NUMBER = 1000
        private const val MAX_DATA_NUMBER = 90000
        private const val MIN_DATA_NUMBER = 60000
        private const val MAX_CONTACT_NUMBER = 810000
        private const val MIN_CONTACT_NUMBER = 540000
    }

    private var priceList: List<RechargePriceEntity>? = null

    private var stayTime = 0
    /**
     * Set when the dialog is shown by the timer or by back. It is also set at once in grid mode,
     * so neither the stay timer nor back can open the dialog there.
     */
    private var hasShown = false
    /**
     * Created on first use; the activity is passed as the click listener that receives the
     * dialog's close and agreement clicks.
     */
    private val createTogetherDialog by lazy {
        RechargeCreateTogetherDialog(this, this)
    }
    /**
     * Captured when the activity is constructed; the confirm click reports whole seconds elapsed
     * since then.
     */
    private val enterTime = System.currentTimeMillis()
    /**
     * Stays 0 unless the coupon config supplies an id; 0 is also what createOrder receives when no
     * coupon applies.
     */
    private var couponId = 0
    /**
     * The config value is read as a Double, nudged by 0.01 and truncated, so 5.0 gives 5 and 4.999
     * also gives 5; a missing or non-Double value gives 0.
     */
    private val alipayDiscount = ((UserInfoManager.getInitConfig("client.alipay.discount.price") as? Double ?: 0.0) + .01).toInt()
    private var hasReceive = false
    /**
     * Matched with a substring contains against the item id, so an id "12" also matches "123,45".
     */
    private var couponGoodsIds = ""

    // Ticks once per second; after 8 seconds on the page the create-together dialog is shown
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == STAY_TIME_WHAT) {
                // Each message re-posts itself a second later until stayTime reaches 8. onPayStart
                // removes the pending message to pause the count, and onPayEnd resumes it without
                // resetting stayTime.
                stayTime++
                if (stayTime >= 8) {
                    hasShown = true
                    createTogetherDialog.show()
                } else {
                    sendEmptyMessageDelayed(STAY_TIME_WHAT, 1000)
                }
            }
        }
    }
    /**
     * Reads the confirm button's window position on first access, so it must not be touched before
     * layout; initView posts it 1100 ms later. Its callback marks the coupon received, fades in
     * the checked checkbox, reprices and starts the countdown.
     */
    private val couponDialog by lazy {
        val loc = IntArray(2)
        mDatabind.confirmTextView.getLocationInWindow(loc)
        RechargeCouponDialog(this, loc[1].toFloat()) {
            hasReceive = true
            mDatabind.useCouponCheckBox.visibility = View.VISIBLE
            mDatabind.useCouponCheckBox.isChecked = true
            val alphaAnimation = AlphaAnimation(0f, 1f).apply {
                duration = 300
            }
            mDatabind.useCouponCheckBox.startAnimation(alphaAnimation)
            showPrice()
            startCouponDownTime()
        }
    }
    /**
     * Kept as one instance so onDestroy can remove exactly this runnable from the main handler.
     */
    private val showCouponDialog = Runnable { couponDialog.show() }
    private var downTimeJob: Job? = null
    /**
     * True only when back opened the dialog; the close icon leaves the page only in that case.
     */
    private var isBackShow = false

    /**
     * Returns what remains of a 24-hour window from startTime, as hh:mm:ss. Example: received 3661
     * s ago gives 86400 - 3661 = 82739 s, shown as 22:58:59.
     */
    private fun getLessTime(startTime: Long): String {
        val mTimeLong = 86400 - System.currentTimeMillis() / 1000 + startTime / 1000
        val h = mTimeLong / 3600
        val m = mTimeLong % 3600 / 60
        val s = mTimeLong % 60
        return String.format("%02d:%02d:%02d", h, m, s)
    }

    /**
     * Reads the selected item from whichever adapter is active and returns early when nothing sits
     * at selectedIndex, for example while the list is still empty.
     */
    private fun showPrice() {
        val item = if (UserInfoManager.isCreatorPay()) {
            verticalAdapter.getItemOrNull(verticalAdapter.selectedIndex)
        } else {
            horizonAdapter.getItemOrNull(horizonAdapter.selectedIndex)
        }
        item ?: return
        // The coupon row appears only for goods listed in couponGoodsIds, and only after a coupon
        // has been received.
        mDatabind.useCouponCheckBox.visibility = if (hasReceive && couponGoodsIds.contains(item.id)) View.VISIBLE else View.GONE
        // With the "alipay" option selected, the discount comes off the integer price, so "99"
        // with a discount of 5 becomes "94"; an applied coupon then takes 300 more, giving -206.
        var price = if (mDatabind.alipayImageView.isSelected) (item.price.toInt() - alipayDiscount).toString() else item.price
        mDatabind.confirmTextView.text = SpanUtils().append("¥").setFontSize(16, true)
            .append(if (mDatabind.useCouponCheckBox.isChecked && mDatabind.useCouponCheckBox.visibility == View.VISIBLE) {
                (price.toInt() - 300).toString()
            } else {
                price
            }).setFontSize(30, true).append("立即获取商机").create()
    }

    /**
     * Launches on a fresh scope whose exception handler ignores errors. The loop waits 300 ms on
     * the IO dispatcher and hands each label update to the UI thread. It only stops when onDestroy
     * cancels downTimeJob.
     */
    private fun startCouponDownTime() {
        val startTime = UserRechargeViewModel.receiveTime
        downTimeJob = CoroutineScope(CoroutineExceptionHandler { _, _ ->

        }).launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                while (true) {
                    delay(300)
                    runOnUiThread {
                        mDatabind.useCouponCheckBox.text = SpanUtils().append("优惠提醒：你有")
                            .append("300元").setBold()
                            .setForegroundColor(Color.parseColor("#FFA800"))
                            .append("优惠券，即将失效").appendSpace(SizeUtils.dp2px(2f))
                            .append(getLessTime(startTime)).setBold()
                            .setForegroundColor(Color.parseColor("#FFA800")).create()
                    }
                }
            }
        }
    }

    override fun onPayStart() {
        handler.removeMessages(STAY_TIME_WHAT)
    }

    /**
     * Only a failed payment resumes the stay counter, and only if the dialog has not appeared yet.
     */
    override fun onPayEnd(isSuccess: Boolean) {
        if (!isSuccess && !hasShown) {
            handler.sendEmptyMessageDelayed(STAY_TIME_WHAT, 500)
        }
    }

    override fun onBeforeInit() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init()
    }

    /**
     * Used by backOrStartHome to decide whether the home screen must be started before this page
     * finishes.
     */
    override fun getHomeActivityClass(): Class<out Activity> {
        return HomeActivity::class.java
    }

    override fun createObserver() {
        // The first entry marked checked becomes the selection, or -1 if none is marked. The stay
        // counter starts only in the vertical layout, and the label is refreshed last.
        mViewModel.priceListResult.observe(this, Observer {
            priceList = it
            if (UserInfoManager.isCreatorPay()) {
                verticalAdapter.selectedIndex = it.indexOfFirst { priceEntity ->
                    priceEntity.checked
                }
                verticalAdapter.setNewInstance(it.toMutableList())
            } else {
                horizonAdapter.selectedIndex = it.indexOfFirst { priceEntity ->
                    priceEntity.checked
                }
                horizonAdapter.setNewInstance(it.toMutableList())
            }
            if (UserInfoManager.isCreatorPay()) {
                handler.sendEmptyMessageDelayed(STAY_TIME_WHAT, 1000)
            }
            showPrice()
        })
        // Creator names fetched on the dialog's request are passed straight to it.
        mViewModel.creatorListResult.observe(this) {
            createTogetherDialog.showCreatorInfo(it)
        }
    }

    /**
     * A tap moves the selection, shows that option's description and reprices; the vertical
     * adapter below behaves the same.
     */
    private val horizonAdapter by lazy {
        HorizonPriceAdapter().apply {
            setOnItemClickListener { _, _, position ->
                selectedIndex = position
                mDatabind.payHintTextView.text = getItem(position).description
                showPrice()
            }
        }
    }

    private val verticalAdapter by lazy {
        VerticalPriceAdapter().apply {
            setOnItemClickListener { _, _, position ->
                selectedIndex = position
                mDatabind.payHintTextView.text = getItem(position).description
                showPrice()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Posted so the animation view is added once pagLayout has processed its queued work, not
        // during initView.
        mDatabind.pagLayout.post {
            addPagView()
        }
        // Each counter gets its own random value from the ranges in the companion object.
        randomNumber(mDatabind.infoCountTextView, MIN_BIDDING_NUMBER, MAX_BIDDING_NUMBER)
        randomNumber(mDatabind.contactCountTextView, MIN_CONTACT_NUMBER, MAX_CONTACT_NUMBER)
        randomNumber(mDatabind.moneyCountTextView, MIN_MONEY_NUMBER, MAX_MONEY_NUMBER)
        randomNumber(mDatabind.dataCountTextView, MIN_DATA_NUMBER, MAX_DATA_NUMBER)
        (UserInfoManager.getInitConfig("client.coupon.tips") as Map<String, Any?>?)?.apply {
            couponId = ((get("couponId") as Double) + .01).toInt()
            couponGoodsIds = get("goodsIds") as String
        }
        // In the vertical layout the list wraps its content, gains top padding and hides the hint
        // row. Otherwise it is a three-column grid, and hasShown is set so the dialog never
        // auto-shows.
        if (UserInfoManager.isCreatorPay()) {
            mDatabind.priceRecyclerView.layoutParams =
                mDatabind.priceRecyclerView.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            mDatabind.priceRecyclerView.setPadding(0, SizeUtils.dp2px(10f), 0, 0)
            mDatabind.priceRecyclerView.layoutManager = LinearLayoutManager(this)
            mDatabind.priceRecyclerView.adapter = verticalAdapter
            mDatabind.payHintLayout.visibility = View.GONE
        } else {
            mDatabind.priceRecyclerView.layoutManager = GridLayoutManager(this, 3)
            mDatabind.priceRecyclerView.adapter = horizonAdapter
            hasShown = true
        }
        val payChannelList = UserInfoManager.getPayChannelList()
        mDatabind.typeWechatRadioButton.visibility =
            if (payChannelList.contains("weixin")) View.VISIBLE else View.GONE
        mDatabind.typeAlipayRadioButton.visibility =
            if (payChannelList.contains("alipay")) View.VISIBLE else View.GONE
        // Any default other than "weixin", including a missing one, selects "alipay"; button
        // visibility is set independently from the channel list.
        val isWeChat = UserInfoManager.getInitConfig("client.pay.default.type") == "weixin"
        payType = if (isWeChat) {
            "weixin"
        } else {
            "alipay"
        }
        mDatabind.typeWechatRadioButton.isSelected = isWeChat
        mDatabind.alipayImageView.isSelected = !isWeChat
        mDatabind.typeWechatRadioButton.setOnClickListener {
            mDatabind.typeWechatRadioButton.isSelected = true
            mDatabind.alipayImageView.isSelected = false
            payType = "weixin"
            showPrice()
        }
        mDatabind.typeAlipayRadioButton.setOnClickListener {
            mDatabind.typeWechatRadioButton.isSelected = false
            mDatabind.alipayImageView.isSelected = true
            payType = "alipay"
            showPrice()
        }
        // The discount label is shown only for a positive discount.
        if (alipayDiscount > 0) {
            mDatabind.alipayDiscountTextView.text = SpanUtils().append("官方补贴立减").append("$alipayDiscount").setForegroundColor(Color.parseColor("#FFF600")).setFontSize(12, true).setBold().append("元").create()
        } else {
            mDatabind.alipayDiscountTextView.visibility = View.GONE
        }
        mDatabind.priceRecyclerView.clearNotifyAnimator()
        mDatabind.confirmTextView.setOnClickListener {
            if (enterTime != 0L) {
                UserBehaviorUtil.postToService(
                    StatEvent.支付停留时间,
                    (System.currentTimeMillis() - enterTime) / 1000
                )
            }
            // The coupon id is sent only when the coupon checkbox is both visible and checked;
            // otherwise 0 is passed.
            val selectedIndex = if (UserInfoManager.isCreatorPay()) {
                verticalAdapter.selectedIndex
            } else {
                horizonAdapter.selectedIndex
            }
            val item = if (UserInfoManager.isCreatorPay()) {
                verticalAdapter.getItemOrNull(selectedIndex)
            } else {
                horizonAdapter.getItemOrNull(selectedIndex)
            }
            item?.apply {
                createOrder(
                    id, payType, price, source,
                    if (mDatabind.useCouponCheckBox.visibility == View.VISIBLE && mDatabind.useCouponCheckBox.isChecked) {
                        couponId
                    } else {
                        0
                    }
                )
            }
        }
        // No user or cityId "0" shows the nationwide label. Otherwise provinces are joined, and
        // more than two are cut to two plus a suffix: A, B, C becomes "A、B等".
        val cityId = UserInfoManager.getUserInfo()?.cityId ?: "0"
        val cityName = if (cityId == "0") {
            "全国"
        } else {
            ChinaRegionUtil.getProvinceListByIds(cityId)
                .let {
                    if (it.size > 2) {
                        it.subList(0, 2).joinToString("、") { p ->
                            p.name
                        } + "等"
                    } else {
                        it.joinToString("、") { p ->
                            p.name
                        }
                    }
                }
        }
        // Without user info a default keyword is used; the same two-item cap applies, so "x,y,z"
        // becomes "x、y等".
        val keyword = (UserInfoManager.getUserInfo()?.keyword ?: "招标").split(",")
        val keywordStr = if (keyword.size > 2) {
            keyword.subList(0, 2).joinToString("、") + "等"
        } else {
            keyword.joinToString("、")
        }
        val keyColor = Color.parseColor("#FFD000")
        mDatabind.searchInfoTextView.text = SpanUtils().append("已为你在")
            .append(cityName).setForegroundColor(keyColor).append("地区优选")
            .append(keywordStr).setForegroundColor(keyColor).append("相关信息").create()
        // Toggling the coupon reprices the label, since showPrice subtracts the coupon only when
        // the box is checked.
        mDatabind.useCouponCheckBox.setOnCheckedChangeListener { _, _ ->
            showPrice()
        }
        val startTime = UserRechargeViewModel.receiveTime

        // A coupon received less than 24 hours ago is restored as checked with its countdown;
        // otherwise, if a coupon id is configured, the coupon dialog is posted after 1100 ms.
        if (System.currentTimeMillis() - startTime < 1000 * 60 * 60 * 24) {
            mDatabind.useCouponCheckBox.visibility = View.VISIBLE
            mDatabind.useCouponCheckBox.isChecked = true
            hasReceive = true
            startCouponDownTime()
        } else if (couponId > 0) {
            ThreadUtils.runOnUiThreadDelayed(showCouponDialog, 1100)
        }
        // Requested last so that the observer's showPrice runs after channel and coupon state are
        // set.
        mViewModel.getPriceList()
    }

    /**
     * The first back without a refresh opens the dialog instead of leaving, and marks isBackShow
     * so the close icon can leave later. Every later call dismisses the dialog, optionally posts a
     * refresh event, starts home if absent, and may prompt login before finishing.
     */
    override fun backOrStartHome(needRefresh: Boolean) {
        if (!needRefresh && !hasShown) {
            isBackShow = true
            hasShown = true
            handler.removeMessages(STAY_TIME_WHAT)
            createTogetherDialog.show()
        } else {
            createTogetherDialog.dismiss()
            if (needRefresh) {
                EventBus.getDefault().post(UserInfoRefreshEvent())
            }
            val homeActivityClass = getHomeActivityClass()
            if (!ActivityUtils.isActivityExistsInStack(homeActivityClass)) {
                ActivityUtils.startActivity(homeActivityClass)
            }
            if (UserInfoManager.isVip() && !UserInfoManager.isLogin()) {
                LoginUtil.startLogin()
            }
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown coroutine runs on its own scope, not a lifecycle one, so it keeps going
        // until cancelled here.
        downTimeJob?.cancel()
        // Nothing queued may show a dialog on the destroyed page, nor may one stay open on it.
        handler.removeCallbacksAndMessages(null)
        ThreadUtils.getMainHandler().removeCallbacks(showCouponDialog)
        createTogetherDialog.dismiss()
        createTogetherDialog.release()
    }

    /**
     * Picks a value in [min, max) and gives each digit an offset from 30 to 49 before starting the
     * rolling animation.
     */
    private fun randomNumber(randomTextView: RandomTextView, min: Int, max: Int) {
        val number = Random.nextInt(min, max)
        val numStr = number.toString()
        val count = IntArray(numStr.length) {
            Random.nextInt(30, 50)
        }
        randomTextView.text = numStr
        randomTextView.setPianyilian(count)
        randomTextView.setMaxLine(30)
        randomTextView.start()
    }

    private fun addPagView() {
        val pagView = PAGView(this).apply {
            path = "assets://付费头图.pag"
        }
        pagView.let {
            // Inserted at index 0 so it sits below pagLayout's other children; layout params exist
            // only after addView, hence the order.
            mDatabind.pagLayout.addView(pagView, 0)
            it.layoutParams = it.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            it.setRepeatCount(0)
            it.setScaleMode(1)
        }
        pagView.play()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.vip_agreement_textView -> {
                ActivityUtils.startActivity(
                    AppWebActivity.getBundle(H5Url.get会员付费协议(), "会员协议"),
                    AppWebActivity::class.java
                )
            }

            // Calls the base class version, skipping this override's dialog branch; the dialog has
            // already dismissed itself before forwarding this click.
            R.id.close_imageView -> {
                if (isBackShow) {
                    super.backOrStartHome(false)
                }
            }
        }
    }

    /**
     * Inner class so it can call createOrder and read the activity's payType, coupon checkbox and
     * couponId.
     */
    inner class RechargeCreateTogetherDialog(
        context: Context,
        private val onClickListener: View.OnClickListener
    ) : Dialog(context, com.normenex.lib.R.style.Translucent_HALF) {
        lateinit var dialogBinding: DialogRechargeCreateTogetherBinding

        private val timer by lazy {
            // Runs for one hour with a tick every 17 ms. Minutes, seconds and hundredths go into
            // the even-index children of cutDownLayout: 3,599,990 ms left shows 59, 59, 99.
            object : CountDownTimer(3600 * 1000, 17) {
                override fun onTick(millisUntilFinished: Long) {
                    String.format(
                        "%02d:%02d:%02d",
                        millisUntilFinished / 1000 / 60,
                        millisUntilFinished / 1000 % 60,
                        millisUntilFinished % 1000 / 10
                    ).split(":").forEachIndexed { index, text ->
                        val childView = dialogBinding.cutDownLayout.getChildAt(index * 2)
                        if (childView is TextView) {
                            childView.text = text
                        }
                    }
                }

                override fun onFinish() {
                    dismiss()
                }
            }
        }
        private val creatorAdapter by lazy {
            BuyerBugleAdapter(Color.parseColor("#CBB68B"))
        }

        /**
         * Runs on the first show only, so the stat event, the wiring and timer.start happen once
         * per dialog instance.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            UserBehaviorUtil.postToService(StatEvent.共创官弹窗显示)
            dialogBinding = DialogRechargeCreateTogetherBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)
            window?.attributes = window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            dialogBinding.rechargePageView.apply {
                path = "assets://招标弹窗.pag"
                setRepeatCount(-1)
                setCacheAllFramesInMemory(false)
                setScaleMode(PAGScaleMode.None)
            }.play()
            // Dismisses first, then forwards the click so the activity can leave the page when
            // back opened the dialog.
            dialogBinding.closeImageView.setOnClickListener {
                dismiss()
                onClickListener.onClick(it)
            }
            dialogBinding.vipAgreementTextView.setOnClickListener {
                onClickListener.onClick(it)
            }
            dialogBinding.payTextView.setOnClickListener {
                UserBehaviorUtil.postToService(StatEvent.共创官弹窗点击)
                (UserInfoManager.getInitConfig("client.float.goods.create") as Map<String, Any?>?)?.apply {
                    createOrder(
                        get("goods_id").toString(), payType, get("goods_price").toString(), source,
                        if (mDatabind.useCouponCheckBox.visibility == View.VISIBLE && mDatabind.useCouponCheckBox.isChecked) {
                            couponId
                        } else {
                            0
                        }
                    )
                }
            }

            timer.start()

            getCreatorInfo()
        }

        /**
         * Called from onDestroy so the lazy timer stops ticking after the page is gone.
         */
        fun release() {
            timer.cancel()
        }

        /**
         * Data is stored even before the dialog is created; the adapter is attached here only when
         * the binding exists, otherwise getCreatorInfo attaches it during onCreate.
         */
        fun showCreatorInfo(creatorList: List<String>) {
            creatorAdapter.setNewInstance(creatorList.toMutableList())
            if (this::dialogBinding.isInitialized) {
                dialogBinding.rechargeRecyclerView.post {
                    dialogBinding.rechargeRecyclerView.setAdapter(creatorAdapter)
                }
            }
        }

        /**
         * When names are already loaded they are attached; otherwise a request is made, and its
         * result returns through creatorListResult to showCreatorInfo.
         */
        private fun getCreatorInfo() {
            if (creatorAdapter.data.isNotEmpty()) {
                dialogBinding.rechargeRecyclerView.post {
                    dialogBinding.rechargeRecyclerView.setAdapter(creatorAdapter)
                }
            } else {
                mViewModel.getCreatorList()
            }
        }
    }
}
