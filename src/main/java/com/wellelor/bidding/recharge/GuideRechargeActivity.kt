/*
 * Runs a recharge page that loads prices from the view model, shows them in a three-column grid
 * or, in creator-pay mode, a vertical list, and creates an order for the selected price and pay
 * type when confirm is tapped. In creator-pay mode a main-looper Handler counts seconds of stay
 * and opens the inner RechargeCreateTogetherDialog after eight counts. Payment start pauses that
 * count and a failed payment resumes it. The first back action in that mode shows the dialog
 * instead of leaving. The hasShown flag gates both paths, and it is set at init in grid mode, so
 * neither path opens the dialog there.
 */
package com.wellelor.bidding.recharge

import android.annotation.SuppressLint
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
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.normenex.lib.entity.RechargePriceEntity
import com.normenex.lib.event.UserInfoRefreshEvent
import com.normenex.lib.ui.AppWebActivity
import com.normenex.lib.ui.CommonRechargeActivity
import com.normenex.lib.util.H5Url
import com.normenex.lib.util.StatEvent
import com.normenex.lib.util.UserBehaviorUtil
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.widget.clearNotifyAnimator
import com.normenex.lib.widget.play
import com.brirarel.verify.LoginUtil
import com.wellelor.bidding.R
import com.wellelor.bidding.databinding.ActivityGuideRechargeBinding
import com.wellelor.bidding.databinding.DialogRechargeCreateTogetherBinding
import com.wellelor.bidding.home.HomeActivity
import org.greenrobot.eventbus.EventBus
import org.libpag.PAGImageView
import org.libpag.PAGScaleMode

/**
 * 引导支付页面
 */
class GuideRechargeActivity : CommonRechargeActivity<UserRechargeViewModel, ActivityGuideRechargeBinding>(),
    View.OnClickListener {

    /**
     * Set once the dialog has been opened by the timer or the back path, or at init in grid mode;
     * onPayEnd and backOrStartHome check it before opening the dialog.
     */
    private var hasShown = false
    /**
     * True only when the back path opened the dialog; the dialog's close button then leaves the
     * page through onClick, while a dialog opened by the timer just closes.
     */
    private var isBackShow = false
    private var priceList: List<RechargePriceEntity>? = null
    /**
     * Never reset, so after a failed payment counting continues from the previous value rather
     * than from zero.
     */
    private var stayTime = 0
    /**
     * The activity is passed as the click listener, so the dialog's close and agreement clicks are
     * handled by onClick below.
     */
    private val createTogetherDialog by lazy { RechargeCreateTogetherDialog(this, this) }
    /**
     * Set when the activity object is built; the confirm tap reports whole seconds since then, for
     * example 12500 ms gives 12.
     */
    private var enterTime = System.currentTimeMillis()

    /**
     * Each STAY_TIME_WHAT message adds one to stayTime and schedules the next one a second later;
     * the eighth count shows the dialog and sends no further message, which ends the chain.
     */
    private val handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == STAY_TIME_WHAT) {
                if (++stayTime >= 8) {
                    hasShown = true
                    createTogetherDialog.show()
                } else {
                    sendEmptyMessageDelayed(STAY_TIME_WHAT, 1000)
                }
            }
        }
    }

    private val horizonAdapter by lazy {
        HorizonPriceAdapter().apply {
            // A tap moves the selection to that row and shows its description in the pay hint.
            setOnItemClickListener { _, _, position ->
                selectedIndex = position
                getItem(position).let {
                    mDatabind.payHintTextView.text = it.description
                }
            }
        }
    }

    private val verticalAdapter by lazy {
        VerticalPriceAdapter().apply {
            setOnItemClickListener { _, _, position ->
                selectedIndex = position
                getItem(position).let {
                    mDatabind.payHintTextView.text = it.description
                }
            }
        }
    }

    /**
     * Stops the stay count so the dialog cannot open while a payment is in progress.
     */
    override fun onPayStart() {
        handler.removeMessages(STAY_TIME_WHAT)
    }

    override fun onPayEnd(isSuccess: Boolean) {
        if (!isSuccess && !hasShown) {
            // Restarts counting 500 ms later, then continues at one-second steps from the current
            // stayTime.
            handler.sendEmptyMessageDelayed(STAY_TIME_WHAT, 500)
        }
    }

    override fun onBeforeInit() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init()
    }

    override fun getHomeActivityClass(): Class<out Activity> =
        HomeActivity::class.java

    override fun createObserver() {
        mViewModel.priceListResult.observe(this) {
            priceList = it
            if (UserInfoManager.isCreatorPay()) {
                // indexOfFirst gives -1 when no item is checked.
                verticalAdapter.selectedIndex = it.indexOfFirst { item -> item.checked }
                verticalAdapter.setNewInstance(it.toMutableList())
            } else {
                horizonAdapter.selectedIndex = it.indexOfFirst { item -> item.checked }
                horizonAdapter.setNewInstance(it.toMutableList())
            }
            // 共创官的逻辑
            if (UserInfoManager.isCreatorPay()) {
                // Every price-list emission in creator-pay mode starts a new count chain.
                handler.sendEmptyMessageDelayed(STAY_TIME_WHAT, 1000)
            }
        }
        mViewModel.creatorListResult.observe(this) {
            // If the dialog has not been created yet, the list is only kept in its adapter.
            createTogetherDialog.showCreatorInfo(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // 动态添加pag到页面
        mDatabind.pagLayout.post {
            // Posted so pagLayout has been measured; addPagView copies its width and height, which
            // are 0 before layout.
            addPagView()
        }

        // 共创官模式使用纵向价格列表
        if (UserInfoManager.isCreatorPay()) {
            // The vertical list sizes to its rows instead of using the layout's fixed height.
            mDatabind.priceRecyclerView.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                mDatabind.priceRecyclerView.layoutParams = this
            }
            mDatabind.priceRecyclerView.setPadding(0, SizeUtils.dp2px(10f), 0, 0)
            mDatabind.priceRecyclerView.layoutManager = LinearLayoutManager(this)
            mDatabind.priceRecyclerView.adapter = verticalAdapter
            mDatabind.payHintLayout.isVisible = false
        } else {
            mDatabind.priceRecyclerView.layoutManager = GridLayoutManager(this, 3)
            mDatabind.priceRecyclerView.adapter = horizonAdapter
            // 非共创官模式直接不走后续逻辑
            hasShown = true
        }

        // 设置默认支付方式
        mDatabind.typeWechatRadioButton.isChecked =
            UserInfoManager.getInitConfig("client.pay.default.type") == "weixin"

        mDatabind.priceRecyclerView.clearNotifyAnimator()
        mDatabind.confirmTextView.setOnClickListener {
            // Reports the stay time on each confirm tap, not only the first.
            if (enterTime != 0L) {
                UserBehaviorUtil.postToService(StatEvent.支付停留时间, (System.currentTimeMillis() - enterTime) / 1000)
            }
            // 启动支付流程
            val choose = if (UserInfoManager.isCreatorPay()) {
                verticalAdapter.getItemOrNull(verticalAdapter.selectedIndex)
            } else {
                horizonAdapter.getItemOrNull(horizonAdapter.selectedIndex)
            }
            choose?.apply {
                createOrder(id, getChoosePayType(), price, source)
            }
        }
        // The result arrives through the priceListResult observer set up in createObserver.
        mViewModel.getPriceList()
    }

    private fun addPagView() {
        // 加载 PAG 动画
        val pagView = PAGImageView(this)
        // 从 assets 加载 PAG 文件
        pagView.setPath("assets://付费头图.pag")
        // Index 0 places the animation behind the layout's other children.
        mDatabind.pagLayout.addView(pagView, 0)
        pagView.layoutParams.apply {
            width = mDatabind.pagLayout.width
            height = mDatabind.pagLayout.height
            pagView.layoutParams = this
        }

        // 设置播放次数，-1 表示无限循环
        pagView.repeatCount = -1
        // 不在内存中缓存全部帧
        pagView.setCacheAllFramesInMemory(false)
        // 设置缩放模式，这里使用 PAGScaleMode.None 表示不缩放
        pagView.scaleMode = PAGScaleMode.None
        pagView.play()
    }

    /**
     * Any other checked id, including none, falls back to weixin.
     */
    private fun getChoosePayType(): String {
        return when (mDatabind.payTypeRadioGroup.checkedRadioButtonId) {
            R.id.type_wechat_radioButton -> "weixin"
            R.id.type_alipay_radioButton -> "alipay"
            else -> "weixin"
        }
    }

    /**
     * With no refresh and the dialog not yet shown, the back action opens the dialog and stops the
     * stay count instead of leaving; otherwise the page closes. Before finishing, it opens home
     * only if home is not already in the stack, and it asks a VIP who is not logged in to log in.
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
            val clazz = getHomeActivityClass()
            if (!ActivityUtils.isActivityExistsInStack(clazz)) {
                ActivityUtils.startActivity(clazz)
            }
            // 已是会员但未登录时引导登录
            if (UserInfoManager.isVip() && !UserInfoManager.isLogin()) {
                LoginUtil.startLogin()
            }
            // This runs after any login request, so the login screen opens while this page is
            // finishing.
            finish()
        }
    }

    override fun onDestroy() {
        // The Handler and dialog are fields of this activity.
        super.onDestroy()
        // Drops the pending stay message, closes the dialog and cancels its countdown, so none of
        // them outlives the page.
        handler.removeCallbacksAndMessages(null)
        createTogetherDialog.dismiss()
        createTogetherDialog.release()
    }

    companion object {
        private const val STAY_TIME_WHAT = 1000
    }

    /**
     * Receives this page's own clicks and the clicks forwarded by the dialog.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.vip_agreement_textView -> {
                ActivityUtils.startActivity(
                    AppWebActivity.getBundle(H5Url.get会员付费协议(), "会员协议"),
                    AppWebActivity::class.java
                )
            }
            R.id.close_imageView -> {
                if (isBackShow) {
                    // Calls the base implementation directly, so the override's dialog
                    // interception is not entered again.
                    super.backOrStartHome(false)
                }
            }
        }
    }

    /**
     * An inner class, so it uses the activity's mViewModel, createOrder and source.
     */
    inner class RechargeCreateTogetherDialog(context: Context, private val onClickListener: View.OnClickListener) :
        Dialog(context, com.normenex.lib.R.style.Translucent_HALF) {

        private lateinit var dialogBinding: DialogRechargeCreateTogetherBinding

        /**
         * Unlike getChoosePayType, any selection other than WeChat maps to alipay.
         */
        private fun getPayType(): String =
            if (dialogBinding.payTypeRadioGroup.checkedRadioButtonId ==
                R.id.type_wechat_radioButton
            ) "weixin" else "alipay"

        private val timer by lazy {
            // Runs for one hour and ticks every 17 ms. Each tick splits the remaining time into
            // minutes, seconds and hundredths, for example 125430 ms gives 02:05:43. The parts are
            // written to children 0, 2 and 4 of cutDownLayout, so the odd positions are left
            // alone.
            object : CountDownTimer(3600000, 17) {
                override fun onTick(millisUntilFinished: Long) {
                    // 倒计时的处理
                    String.format("%02d:%02d:%02d", millisUntilFinished / 60000, millisUntilFinished / 1000 % 60,
                        millisUntilFinished % 1000 / 10).split(":").forEachIndexed { index, s ->
                            val childAt = dialogBinding.cutDownLayout.getChildAt(index * 2)
                            if (childAt is TextView) {
                                childAt.text = s
                            }
                        }
                }

                /**
                 * When the hour runs out, the dialog closes by itself.
                 */
                override fun onFinish() {
                    // 倒计时结束的处理
                    dismiss()
                }
            }
        }

        /**
         * Created lazily and kept even before the dialog exists, so creator data can arrive before
         * onCreate.
         */
        private val creatorAdapter by lazy { BuyerBugleAdapter(Color.parseColor("#CBB68B")) }
        /**
         * Dialog.onCreate runs only on the first show, so the display event, the timer start and
         * the creator fetch happen once per dialog instance.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            UserBehaviorUtil.postToService(StatEvent.共创官弹窗显示)
            dialogBinding = DialogRechargeCreateTogetherBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)
            window?.apply {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                // Assigning attributes back is what applies the full-width change to the window.
                attributes = attributes
            }
            dialogBinding.rechargePageView.play("招标弹窗.pag", -1)
            dialogBinding.closeImageView.setOnClickListener {
                // Dismisses first, then lets the activity decide whether the page should also
                // close.
                dismiss()
                onClickListener.onClick(it)
            }
            dialogBinding.vipAgreementTextView.setOnClickListener {
                onClickListener.onClick(it)
            }
            dialogBinding.payTextView.setOnClickListener {
                UserBehaviorUtil.postToService(StatEvent.共创官弹窗点击)
                // Orders the goods id and price from this init config entry; without the entry, a
                // tap does nothing.
                val initConfig = UserInfoManager.getInitConfig("client.float.goods.create")
                if (initConfig != null) {
                    initConfig as Map<*, *>
                    createOrder("${initConfig["goods_id"]}", getPayType(), "${initConfig["goods_price"]}", source)
                }
            }
            // Cancelled only through release, which the activity calls in onDestroy.
            timer.start()
            getCreatorInfo()
        }

        fun release() {
            timer.cancel()
        }

        fun showCreatorInfo(list: List<String>) {
            creatorAdapter.setNewInstance(list.toMutableList())
            // 弹窗尚未创建时只缓存数据
            if (::dialogBinding.isInitialized) {
                dialogBinding.rechargeRecyclerView.post {
                    dialogBinding.rechargeRecyclerView.setAdapter(creatorAdapter)
                }
            }
        }

        /**
         * Attaches data that is already cached. Otherwise it requests the list, which comes back
         * through creatorListResult to showCreatorInfo once the binding exists.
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
