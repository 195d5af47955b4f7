/*
 * Shows one bid's details. It fetches the record through the view model, fills the header, tags,
 * company links, contacts and rival list, and loads the HTML body into a WebView. When that page
 * finishes, the WebView is printed to a PDF in the cache directory; on success the PDF replaces
 * the WebView in a zoomable viewer, and its path is kept for sharing. Favouriting goes through
 * storeSubscribe, and local state flips when storeResult fires. App-bar collapse events slide a
 * hand button in or out with one shared animator.
 */
package com.wellelor.bidding.subscribe

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.normenex.lib.R
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.util.WechatShareUtil
import com.normenex.lib.util.ZZToast
import com.normenex.lib.util.registerEvent
import com.normenex.lib.util.unregisterEvent
import com.normenex.lib.widget.PdfView
import com.wellelor.bidding.databinding.ActivityProjectDetailBinding
import com.wellelor.bidding.entity.BiddingDetailEntity
import com.wellelor.bidding.entity.BiddingEntity
import com.wellelor.bidding.search.CompanyDetailActivity
import com.wellelor.bidding.util.BiddingTagUtil
import com.wellelor.bidding.util.UserClickUtil
import com.wellelor.bidding.util.init
import com.wellelor.bidding.util.loadHtml
import org.greenrobot.eventbus.Subscribe
import java.io.File

class ProjectDetailActivity : BaseActivity<SubscribeViewModel, ActivityProjectDetailBinding>() {

    /**
     * Zero means no id arrived in the intent; initView closes the screen in that case before any
     * request is made.
     */
    private var bidId = 0L
    /**
     * Falls back to "normal" when the intent has no "source" extra, and is passed unchanged to
     * getSubscribeDetail.
     */
    private var source = "normal"

    /**
     * Null until the detail result arrives. onPageFinished reads its originTitle for the PDF name,
     * and storeResult flips its isFollow.
     */
    private var bidInfo: BiddingEntity? = null

    /**
     * Show and hide share this one animator, so each cancels the other's run before starting its
     * own.
     */
    private var handAnimator: ValueAnimator? = null
    /**
     * Each running flag is set when its animator is built and cleared only in that animator's
     * onAnimationEnd.
     */
    private var isShowRunning: Boolean = false
    private var isHideRunning: Boolean = false

    override fun createObserver() {
        mViewModel.subscribeDetailResult.observe(this) {
            // Assigned before updateView so the title is available when the loaded HTML triggers
            // onPageFinished.
            bidInfo = it.bid
            updateView(it)
        }
        mViewModel.storeResult.observe(this) {
            // Any isFollow other than 1 becomes 1, and 1 becomes 0. This is the same object
            // updateView captured, so the next favourite click sends the opposite request.
            bidInfo?.apply {
                isFollow = if (isFollow == 1) 0 else 1
            }
            // The selected state is toggled and the "已收藏"/"收藏" text follows it.
            mDatabind.storeTextView.isSelected = !mDatabind.storeTextView.isSelected
            mDatabind.storeTextView.text = if (mDatabind.storeTextView.isSelected) "已收藏" else "收藏"
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        registerEvent()
        mDatabind.titleLayout.titleTextView.text = "信息详情"

        // When the extra is missing or the intent is null, the current value 0 is kept, which
        // leads to the close below.
        bidId = intent?.getLongExtra("bidId", bidId) ?: bidId
        source = intent?.getStringExtra("source") ?: source
        if (bidId == 0L) {
            ZZToast.showError("该标讯已关闭，请刷新重试")
            finish()
            return
        }

        mDatabind.contentWebView.init()
        mDatabind.contentWebView.webViewClient = object : WebViewClient() {
            // Runs after the HTML body loads and prints the rendered page to a PDF file.
            override fun onPageFinished(view: WebView?, url: String?) {
                try {
                    // Without a bid the current time string is used. Slashes are stripped so the
                    // name stays a single file in cacheDir, e.g. "A/B项目" becomes "AB项目.pdf".
                    val sourceName = (bidInfo?.originTitle ?: TimeUtils.getNowString()) + ".pdf"
                    val fileName = if (sourceName.contains("/")) {
                        sourceName.replace("/", "")
                    } else {
                        sourceName
                    }
                    PdfView.createWebPrintJob(
                        this@ProjectDetailActivity,
                        mDatabind.contentWebView,
                        cacheDir,
                        fileName,
                        object : PdfView.Callback {
                            override fun success(path: String) {
                                // Stored before display so the zoom-in button and the share button
                                // can act only once a PDF exists.
                                pdfPath = path
                                LogUtils.e(path)
                                displayFile(path)
                            }

                            override fun failure() {
                                // On failure the WebView is made fully opaque and the loading
                                // indicator ends, so the HTML stays as the visible content.
                                mDatabind.contentWebView.alpha = 1f
                                dismissLoading()
                            }
                        }
                    )
                } catch (e: Exception) {
                    // An exception thrown while starting the print job gets the same fallback as a
                    // reported failure.
                    mDatabind.contentWebView.alpha = 1f
                    dismissLoading()
                }
            }
        }

        // Zooms in one step at a time: below mid goes to mid, below max goes to max, and at max
        // nothing happens. With min 1, mid 1.75 and max 3, taps go 1 → 1.75 → 3.
        mDatabind.bigView.setOnClickListener {
            if (pdfPath.isNullOrEmpty()) {
                return@setOnClickListener
            }

            val cur = mDatabind.pdfLayout.zoom
            val mid = mDatabind.pdfLayout.midZoom
            val max = mDatabind.pdfLayout.maxZoom

            if (cur < mid) {
                mDatabind.pdfLayout.zoomWithAnimation(mid)
            } else if (cur < max) {
                mDatabind.pdfLayout.zoomWithAnimation(max)
            }
        }

        // Mirrors the zoom-in button: above mid drops to mid, above min drops to min. Unlike
        // zoom-in, it does not check pdfPath first.
        mDatabind.smallView.setOnClickListener {
            val cur = mDatabind.pdfLayout.zoom
            val min = mDatabind.pdfLayout.minZoom
            val mid = mDatabind.pdfLayout.midZoom

            if (cur > mid) {
                mDatabind.pdfLayout.zoomWithAnimation(mid)
            } else if (cur > min) {
                mDatabind.pdfLayout.zoomWithAnimation(min)
            }
        }

        // The detail request starts the loading indicator. It is dismissed in displayFile's onLoad,
        // after the PDF renders, or when printing fails and the WebView is shown instead.
        mViewModel.getSubscribeDetail(bidId, source)
        showLoading()
    }

    /**
     * Event-bus handler, registered in initView and unregistered in onDestroy. A collapsed bar
     * shows the hand button; an expanded one hides it.
     */
    @Subscribe
    fun onCollapsedChanged(event: FindAppBarBehavior.BarBehaviorEvent) {
        if (event.isCollapsed) {
            showHandButton()
        } else {
            hiddenHandButton()
        }
    }

    /**
     * Stays null until the print callback succeeds.
     */
    var pdfPath: String? = null

    /**
     * Swaps the WebView for the PDF viewer. Pages fit the width with no spacing, and the loading
     * indicator ends in onLoad once the file has loaded.
     */
    fun displayFile(path: String) {
        mDatabind.contentWebView.isVisible = false
        mDatabind.pdfLayout.isVisible = true
        mDatabind.pdfLayout.fromFile(File(path))
            .onLoad {
                dismissLoading()
            }
            .onRender {
                LogUtils.e("render", it)
            }
            .spacing(0) // in dp
            .autoSpacing(false)
            .pageFitPolicy(FitPolicy.WIDTH)
            .enableAntialiasing(false)
            .enableAnnotationRendering(false)
            .linkHandler(DefaultLinkHandler(mDatabind.pdfLayout))
            .load()
    }

    private fun updateView(bidDetail: BiddingDetailEntity) {
        val bidEntity = bidDetail.bid
        mDatabind.contentLayout.isVisible = true

        // Flag 0 parses the title as HTML so markup in originTitle is rendered, not shown raw.
        mDatabind.titleTextView.text = Html.fromHtml(bidEntity.originTitle, 0)

        mDatabind.titleLayout.functionTextView.let {
            // The id is set in white; the long-press below switches it to a visible colour.
            it.text = bidEntity.id.toString()
            it.setTextColor(Color.WHITE)
            //添加长按监听事件
            it.setOnLongClickListener { _ ->
                it.setTextColor(ColorUtils.getColor(R.color.black6e))
                true   // 长按时不触发onClick事件
            }
        }

        // Each tag view is appended to the layout in list order.
        val tagList = BiddingTagUtil.getTagList(bidEntity)
        for (tag in tagList) {
            mDatabind.bidTagLayout.addView(
                BiddingTagUtil.getTagView(
                    this,
                    tag.tag,
                    tag.type,
                    tag.typeName
                )
            )
        }

        mDatabind.bidLocationTextView.text = bidEntity.cityName
        mDatabind.bidTimeTextView.text = bidEntity.timeTips

        // The placeholder appears only when both the purchasing unit and the agent names are
        // empty.
        mDatabind.emptyTipsTextView.isVisible =
            bidEntity.winCompanyName.isEmpty() && bidEntity.agentCompanyName.isEmpty()
        mDatabind.organizationTextView.isVisible = bidEntity.winCompanyName.isNotEmpty()
        // The company name becomes a link that opens CompanyDetailActivity for winCompanyId. The
        // text is built even when the view is hidden.
        mDatabind.organizationTextView.text =
            SpanUtils.with(mDatabind.organizationTextView).append("采购单位").appendSpace(SizeUtils.dp2px(10f))
                .append(bidEntity.winCompanyName)
                .setClickSpan(ColorUtils.getColor(R.color.theme_color), true) {
                    CompanyDetailActivity.openActivity(bidEntity.winCompanyId, "company.bidding")
                }.create()

        mDatabind.productTextView.isVisible = bidEntity.agentCompanyName.isNotEmpty()
        mDatabind.productTextView.text =
            SpanUtils.with(mDatabind.productTextView).append("采购代理").appendSpace(SizeUtils.dp2px(10f))
                .append(bidEntity.agentCompanyName)
                .setClickSpan(ColorUtils.getColor(R.color.theme_color), true) {
                    CompanyDetailActivity.openActivity(bidEntity.agentCompanyId, "company.bidding")
                }.create()

        // The body is prepared for the bid's source, defaulting to "qidian". Loading it is what
        // triggers onPageFinished and the PDF step.
        mDatabind.contentWebView.loadHtml(
            BidContentFactory.disposeContent(
                bidEntity.source ?: "qidian",
                bidEntity.originContent
            )
        )

        // Contacts are listed as direct, publisher, then agent, each only when its name is
        // non-empty. A missing phone becomes "".
        val contactData: MutableList<ProjectContactEntity> = mutableListOf()
        if (!bidEntity.winContactName.isNullOrEmpty()) {
            contactData.add(
                ProjectContactEntity(
                    bidEntity.winContactName,
                    "本项目直接联系人",
                    bidEntity.winContactPhone ?: ""
                )
            )
        }
        if (!bidEntity.publishContactName.isNullOrEmpty()) {
            contactData.add(
                ProjectContactEntity(
                    bidEntity.publishContactName,
                    "甲方联系人",
                    bidEntity.publishContactPhone ?: ""
                )
            )
        }
        if (bidEntity.agentContactName.isNotEmpty()) {
            contactData.add(
                ProjectContactEntity(
                    bidEntity.agentContactName,
                    "代理机构联系人",
                    bidEntity.agentContactPhone
                )
            )
        }
        mDatabind.contactRecyclerView.adapter =
            ProjectContactAdapter().apply { setNewInstance(contactData) }

        // A null typeName falls back to "采购" for the adapter's wording.
        val rivalAdapter = RivalCompanyAdapter(bidEntity.typeName ?: "采购")

        // Null when the detail has no company list, in which case the count text shows 0.
        val rivalData = bidDetail.company?.toMutableList()
        mDatabind.rivalInfoTextView.text =
            SpanUtils().append("有以下").append("${rivalData?.size ?: 0}")
                .setForegroundColor(ColorUtils.getColor(R.color.theme_color))
                .append("家竞争对手将会参与此项目竞标").create()
        rivalAdapter.setNewInstance(rivalData)

        rivalAdapter.setOnItemClickListener { _, _, position ->
            CompanyDetailActivity.openActivity(
                rivalAdapter.getItem(position).companyId,
                "company.bidding"
            )
        }
        // The expand button appears only with more than three rivals. Clicking it sets isExpand on
        // the adapter and hides the button.
        if ((rivalData?.size ?: 0) > 3) {
            mDatabind.moreCompanyTextView.isVisible = true
            mDatabind.moreCompanyTextView.setOnClickListener {
                rivalAdapter.isExpand = true
                it.isVisible = false
            }
        }
        mDatabind.rivalRecyclerView.adapter = rivalAdapter

        // The initial selected state and label come from isFollow == 1. After that, storeResult
        // toggles them.
        mDatabind.storeTextView.isSelected = bidEntity.isFollow == 1
        mDatabind.storeTextView.text = if (bidEntity.isFollow == 1) "已收藏" else "收藏"
        mDatabind.storeLayout.setOnClickListener {
            // Sends the desired new state: true when the bid is not followed. isFollow is read at
            // click time, so it reflects earlier toggles.
            mViewModel.storeSubscribe(bidId, bidEntity.isFollow != 1)
        }

        mDatabind.downloadLayout.setOnClickListener {
            // Sharing happens only once a PDF has been produced.
            if (pdfPath != null) {
                WechatShareUtil.shareFile(this, pdfPath ?: "")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent()
        // The WebView is destroyed after unregistering from the event bus.
        mDatabind.contentWebView.destroy()
    }

    companion object {
        /**
         * Opens this screen only when the "client.guide.config" init config is a map whose "key"
         * is "plan" or "plan2". Even then it needs isFree or a passing
         * UserClickUtil.checkLimit(source). Any other config goes to ProjectReportDetailActivity.
         */
        fun openActivity(bidId: Long, source: String, isFree: Boolean = false) {
            val guideConfig = UserInfoManager.getInitConfig("client.guide.config")
            if (guideConfig is Map<*, *>) {
                if (guideConfig["key"] == "plan" || guideConfig["key"] == "plan2") {
                    if (isFree || UserClickUtil.checkLimit(source)) {
                        ActivityUtils.startActivity(
                            bundleOf("source" to source, "bidId" to bidId),
                            ProjectDetailActivity::class.java
                        )
                    }
                } else {
                    ProjectReportDetailActivity.openActivity(bidId, source, isFree)
                }
            } else {
                ProjectReportDetailActivity.openActivity(bidId, source, isFree)
            }
        }
    }

    /**
     * Slides the hand button back to translationX 0 over 150 ms. It does nothing when the button
     * is already at 0 or a show is running, and it cancels any hide in progress.
     */
    private fun showHandButton() {
        val value = mDatabind.handUpImageView.translationX
        if (value == 0F || isShowRunning) {
            return
        }
        handAnimator?.cancel()
        handAnimator = ValueAnimator.ofFloat(value, 0F).apply {
            addUpdateListener {
                mDatabind.handUpImageView.translationX = it.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    isShowRunning = false
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            duration = 150
            isShowRunning = true
        }
        handAnimator?.start()
    }

    /**
     * Slides the hand button to its own width over 150 ms. It skips when translationX is already
     * at least 65 dp or a hide is running.
     */
    private fun hiddenHandButton() {
        val value = mDatabind.handUpImageView.translationX
        if (value >= SizeUtils.dp2px(65f)) {
            return
        }
        if (isHideRunning) {
            return
        }
        handAnimator?.cancel()
        handAnimator = ValueAnimator.ofFloat(
            value,
            mDatabind.handUpImageView.width.toFloat()
        ).apply {
            addUpdateListener {
                mDatabind.handUpImageView.translationX = it.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    isHideRunning = false
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            duration = 150
            isHideRunning = true
        }
        handAnimator?.start()
    }
}
