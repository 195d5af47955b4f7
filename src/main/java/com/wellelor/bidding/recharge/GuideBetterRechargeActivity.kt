/*
 * Builds a recharge screen that pairs a membership price list and a payment choice with a panel of
 * bidding activity figures. initView sets up the data panel first, then the payment controls. The
 * price list and the newest-bidding list arrive through the observers registered in createObserver
 * and refill the two adapters. The price adapter's selectedIndex is the shared state: it is set
 * from the checked item on load and by taps, then read when confirm creates an order. The counters
 * and the bidder list come from kotlin.random, not from the view model.
 */
package com.wellelor.bidding.recharge

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.example.liangmutian.randomtextviewlibrary.RandomTextView
import com.normenex.lib.event.UserInfoRefreshEvent
import com.normenex.lib.ui.AppWebActivity
import com.normenex.lib.ui.CommonRechargeActivity
import com.normenex.lib.util.H5Url
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.util.ZZToast
import com.normenex.lib.widget.CommonItemDecoration
import com.normenex.lib.widget.findAllTextView
import com.normenex.lib.widget.play
import com.brirarel.verify.LoginUtil
import com.wellelor.bidding.R
import com.wellelor.bidding.databinding.ActivityGuideBetterRechargeBinding
import com.wellelor.bidding.guide.BiddingUserInfoEntity
import com.wellelor.bidding.guide.GuideBiddingAdapter
import com.wellelor.bidding.guide.UserBiddingAdapter
import com.wellelor.bidding.home.HomeActivity
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus

class GuideBetterRechargeActivity :
    CommonRechargeActivity<UserRechargeViewModel, ActivityGuideBetterRechargeBinding>() {

    private val priceAdapter = BetterPriceAdapter().apply {
        setOnItemClickListener { _, _, position ->
            this.selectedIndex = position
        }
    }

    private val biddingAdapter = GuideBiddingAdapter()

    override fun createObserver() {
        mViewModel.priceListResult.observe(this) {
            // indexOfFirst yields -1 when no item is checked, which leaves nothing selected until
            // the user taps a price.
            val selectedIndex = it.indexOfFirst { item ->
                item.checked
            }
            // The index is set before the list is replaced, so the rebind that setNewInstance
            // triggers already sees the selection.
            priceAdapter.selectedIndex = selectedIndex
            priceAdapter.setNewInstance(it.toMutableList())
        }
        mViewModel.newestBiddingListResult.observe(this) {
            biddingAdapter.setNewInstance(it.toMutableList())
        }
    }

    override fun getHomeActivityClass(): Class<out Activity> {
        return HomeActivity::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initDataView()
        initPayView()
    }

    private fun initPayView() {
        mDatabind.priceRecyclerView.adapter = priceAdapter
        // Only these two radio ids change payType; any other id keeps the previous value.
        mDatabind.payTypeRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.type_wechat_radioButton -> {
                    payType = "weixin"
                }
                R.id.type_alipay_radioButton -> {
                    payType = "alipay"
                }
            }
        }

        mDatabind.confirmTextView.setOnClickListener {
            // The agreement box must be checked before an order is created; otherwise only a toast
            // appears.
            if (!mDatabind.agreementCheckBox.isChecked) {
                ZZToast.showInfo("请先阅读并同意《会员协议》及《隐私协议》")
            } else {
                // selectedIndex can be -1, so the item is looked up with getItemOrNull and a null
                // result skips the order.
                val selectedItem = priceAdapter.getItemOrNull(priceAdapter.selectedIndex)
                if (selectedItem != null) {
                    createOrder(selectedItem.id, payType, selectedItem.price, source)
                }
            }
        }

        // A transparent highlight keeps the clickable spans from showing a coloured background
        // when they are tapped.
        mDatabind.agreementTextView.highlightColor = Color.TRANSPARENT
        mDatabind.agreementTextView.text = with(mDatabind.agreementTextView) {
            SpanUtils.with(this)
                .append("《会员协议》").setClickSpan(Color.parseColor("#5570F9"), false, {
                    AppWebActivity.openActivity(H5Url.get会员付费协议(), "《会员协议》")
                })
                .append("及")
                .append("《隐私协议》").setClickSpan(Color.parseColor("#5570F9"), false, {
                    AppWebActivity.openActivity(H5Url.get隐私政策(), "《隐私协议》")
                }).create()
        }

        mViewModel.getPriceList()
    }

    private fun initDataView() {
        mDatabind.dataPagImageView.play("招标引导数据.pag", 1)
        // Keywords are split on commas, and at most two are shown. For example, "A,B,C" shows
        // "A、B等" while "A,B" shows "A、B". With no user or keyword, "招标" is used.
        val searchInfo = with(UserInfoManager.getUserInfo()?.keyword ?: "招标") {
            val split = this.split(",")
            if (split.size > 2) {
                split.subList(0, 2).joinToString("、") + "等"
            } else {
                split.joinToString("、")
            }
        }
        mDatabind.searchInfoTextView.text = SpanUtils().apply {
            append("您的专属")
            append(searchInfo).setForegroundColor(Color.parseColor("#FFD800"))
            append("行业商机已生成")
        }.create()

        mDatabind.biddingRecyclerView.adapter = biddingAdapter
        // The divider is drawn only for position 2. It is 1dp high with 13dp insets on the left
        // and right.
        mDatabind.biddingRecyclerView.addItemDecoration(
            CommonItemDecoration.createVertical(
                ColorUtils.getColor(com.normenex.lib.R.color.colorF3),
                decorationView = object : CommonItemDecoration.DecorationView() {
                    override fun getDividerHeight(position: Int): Int {
                        return SizeUtils.dp2px(1f)
                    }

                    override fun needDrawLine(position: Int): Boolean {
                        return position == 2
                    }

                    override fun getPaddingLeft(position: Int): Int {
                        return SizeUtils.dp2px(13f)
                    }

                    override fun getPaddingRight(position: Int): Int {
                        return SizeUtils.dp2px(13f)
                    }
                }
            )
        )

        // Indexes 1 and 2 are read directly, so each of these layouts must contain at least three
        // text views. Index 1 gets the rolling animation and index 2 gets a plain random number.
        mDatabind.todayLayout.findAllTextView().apply {
            // Both bounds go to Random.nextInt, so the upper bound is exclusive: this range is
            // 80000..99999.
            randomNumber(this[1], 80000, 100000)
            this[2].text = getRandomText(10000, 30000)
        }

        mDatabind.planLayout.findAllTextView().apply {
            randomNumber(this[1], 40000, 60000)
            this[2].text = getRandomText(8000, 10000)
        }

        mDatabind.biddenLayout.findAllTextView().apply {
            randomNumber(this[1], 9000, 15000)
            this[2].text = getRandomText(5000, 7000)
        }

        getBiddenUserList()
        mViewModel.getBiddingListByNewest(1, 4)
    }

    // Display names for the scrolling list of recent bidders
    private val usernameList = listOf(
        "开心的果",
        "千里马",
        "周晓东",
        "努力就好",
        "乐乐的猫猫",
        "陈一帆",
        "岁月静好",
        "阳光少年",
        "林",
        "云深不知处",
        "向阳",
        "某某办公用品批发店",
        "刘洋",
        "某某装饰:室内设计整装",
        "某某电子显示屏  拼接屏",
        "未来可期",
        "某某安防   10000000000",
        "从头再来"
    )

    private fun getBiddenUserList() {
        // Each name gets one random value in 1..3 and another in 1..19, because nextInt excludes
        // its upper bound.
        val result = usernameList.map {
            BiddingUserInfoEntity(Random.nextInt(1, 4), it, Random.nextInt(1, 20))
        }.toMutableList()
        mDatabind.biddenInfoRecyclerView.apply {
            waitTime = 1500L
            setAdapter(UserBiddingAdapter().apply {
                setNewInstance(result)
            }, reverseLayout = false)
            setPosition(3)
        }
    }

    private fun randomNumber(textView: TextView, from: Int, until: Int) {
        // Only a RandomTextView is animated; any other TextView is left unchanged.
        if (textView is RandomTextView) {
            val random = Random.nextInt(from, until).toString()
            textView.setText(random)
            // The array holds one random value in 30..49 for each digit, so its length matches the
            // digit count. For example, "87654" gets five entries.
            textView.setPianyilian(random.map {
                Random.nextInt(30, 50)
            }.toIntArray())
            textView.setMaxLine(30)
            textView.start()
        }
    }

    private fun getRandomText(from: Int, until: Int): String {
        return Random.nextInt(from, until).toString()
    }

    /**
     * The home screen is started only when it is not already in the activity stack. A user who is
     * VIP but not logged in is sent to login, and this screen finishes in every case.
     */
    override fun backOrStartHome(needRefresh: Boolean) {
        if (needRefresh) {
            EventBus.getDefault().post(UserInfoRefreshEvent())
        }
        val homeActivity = getHomeActivityClass()
        if (!ActivityUtils.isActivityExistsInStack(homeActivity)) {
            ActivityUtils.startActivity(homeActivity)
        }
        if (UserInfoManager.isVip() && !UserInfoManager.isLogin()) {
            LoginUtil.startLogin()
        }
        finish()
    }
}
