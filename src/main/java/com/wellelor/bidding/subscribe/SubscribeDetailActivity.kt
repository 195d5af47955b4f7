/*
 * Shows one bid's details. It reads the id from the intent, asks the view model for the detail,
 * and fills the header fields and an HTML body in a WebView. When that page finishes rendering, it
 * is printed to a PDF in the cache directory. The PDF then replaces the WebView and is the file
 * the download button shares. The follow button sends the opposite of the current follow flag, and
 * each store result flips that flag and the button state locally.
 */
package com.wellelor.bidding.subscribe

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.normenex.lib.R
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.util.WechatShareUtil
import com.normenex.lib.util.ZZToast
import com.normenex.lib.widget.PdfView
import com.wellelor.bidding.databinding.ActivitySubscribeDetailBinding
import com.wellelor.bidding.entity.BiddingEntity
import com.wellelor.bidding.util.BiddingTagUtil
import com.wellelor.bidding.util.init
import com.wellelor.bidding.util.loadHtml
import java.io.File

class SubscribeDetailActivity : BaseActivity<SubscribeViewModel, ActivitySubscribeDetailBinding>() {

    /**
     * Latest detail from the view model. It is the same object passed to updateView, so the flag
     * flipped by the store observer is the one the follow click reads next.
     */
    var bidInfo: BiddingEntity? = null
    var bidId: Long = 0
    private var pdfPath: String? = null

    override fun createObserver() {
        mViewModel.subscribeDetailResult.observe(this) { detail ->
            bidInfo = detail.bid
            updateView(detail.bid)
        }
        mViewModel.storeResult.observe(this) {
            // Flips locally instead of re-fetching. A flag of 1 becomes 0 and any other value
            // becomes 1.
            bidInfo?.isFollow = if (bidInfo?.isFollow == 1) 0 else 1
            mDatabind.storeTextView.isSelected = !mDatabind.storeTextView.isSelected
            mDatabind.storeTextView.text = if (mDatabind.storeTextView.isSelected) "已收藏" else "收藏"
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.titleTextView.text = "信息详情"
        // Keeps the default 0 when the extra is missing or the intent is null.
        bidId = intent?.getLongExtra("bidId", bidId) ?: bidId
        if (bidId == 0L) {
            ZZToast.showError("该标讯已关闭，请刷新重试")
            finish()
            return
        }
        initWebView()
        mDatabind.contentWebView.webViewClient = object : WebViewClient() {
            // Runs after loadHtml in updateView, so the HTML body is rendered before printing.
            // Success swaps in the PDF view, and failure or an exception leaves the WebView in
            // place with full alpha.
            override fun onPageFinished(view: WebView?, url: String?) {
                try {//转换PDF
                    // Falls back to the current time string when the title is null.
                    var fileName = bidInfo?.originTitle ?: TimeUtils.getNowString()
                    fileName += ".pdf"
                    // Strips slashes so the name stays a single file under cacheDir. For example,
                    // "A/B" becomes "AB.pdf".
                    if (fileName.contains("/")) fileName = fileName.replace("/", "")
                    PdfView.createWebPrintJob(
                        this@SubscribeDetailActivity,
                        mDatabind.contentWebView,
                        cacheDir,
                        fileName
                    , object : PdfView.Callback {
                        override fun success(path: String) {
                            // Stored so the download button can share this file.
                            pdfPath = path
                            LogUtils.e(path)
                            displayFile(path)
                        }

                        override fun failure() {
                            mDatabind.contentWebView.alpha = 1f
                            dismissLoading()
                        }
                    })
                } catch (e: Exception) {
                    mDatabind.contentWebView.alpha = 1f//显示WebView
                    dismissLoading()
                }
            }
        }
        // Loading is shown here and dismissed once the generated PDF finishes loading, or when PDF
        // creation fails and the WebView is shown instead.
        mViewModel.getSubscribeDetail(bidId, "home")
        showLoading()
    }

    private fun displayFile(path: String) {
        // Hides the WebView so only the PDF rendering is visible. Loading is dismissed only after
        // the PDF view reports it has loaded.
        mDatabind.contentWebView.visibility = View.GONE
        mDatabind.pdfLayout.visibility = View.VISIBLE
        mDatabind.pdfLayout.fromFile(File(path))
            .onLoad {
                dismissLoading()
            }
            .enableAntialiasing(true)
            .load()
    }

    private fun updateView(bidInfo: BiddingEntity) {
        mDatabind.contentLayout.visibility = View.VISIBLE
        bidInfo.originTitle?.run {
            mDatabind.titleTextView.text = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
        }
        // The id is drawn in white. A long press recolors it to black6e and returns true to
        // consume the event.
        mDatabind.titleLayout.functionTextView.text = bidInfo.id.toString()
        mDatabind.titleLayout.functionTextView.setTextColor(Color.WHITE)
        mDatabind.titleLayout.functionTextView.setOnLongClickListener {
            mDatabind.titleLayout.functionTextView.setTextColor(
                ColorUtils.getColor(R.color.black6e)
            )
            true
        }
        // Adds one tag view to bidTagLayout for each entry from BiddingTagUtil.
        BiddingTagUtil.getTagList(bidInfo).forEach {
            mDatabind.bidTagLayout.addView(
                BiddingTagUtil.getTagView(this, it.tag, it.type, it.typeName)
            )
        }
        mDatabind.bidTimeTextView.text = bidInfo.timeTips
        mDatabind.organizationTextView.text = bidInfo.originSubject
        mDatabind.amountTextView.text = bidInfo.projectAmount
        mDatabind.contentWebView.loadHtml(bidInfo.originContent)
        mDatabind.storeTextView.isSelected = bidInfo.isFollow == 1
        // The store result toggles the selection and this label with it.
        mDatabind.storeTextView.text = if (bidInfo.isFollow == 1) "已收藏" else "收藏"
        mDatabind.storeLayout.setOnClickListener {
            // Requests follow when the flag is not 1 and unfollow otherwise.
            mViewModel.storeSubscribe(this.bidId, bidInfo.isFollow != 1)
        }
        mDatabind.downloadLayout.setOnClickListener {
            // Does nothing until PDF creation has succeeded.
            if (pdfPath != null) WechatShareUtil.shareFile(this, pdfPath!!)
        }
    }

    private fun initWebView() {
        mDatabind.contentWebView.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView after the base class teardown.
        mDatabind.contentWebView.destroy()
    }

    companion object {
        /**
         * Opens ProjectDetailActivity with the same arguments rather than this screen.
         */
        fun openActivity(bidId: Long, source: String, isFree: Boolean = false) {
            ProjectDetailActivity.openActivity(bidId, source, isFree)
        }
    }
}
