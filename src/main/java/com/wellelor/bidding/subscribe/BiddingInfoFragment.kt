/*
 * Shows one bid's content by printing its HTML to a PDF and displaying that PDF. updateView stores
 * the entity and, once the view exists, loads its HTML after passing it through BidContentFactory.
 * initView repeats that for an entity set before the view was created. When the page finishes
 * loading, the WebViewClient prints it to a PDF file in the cache directory. On success the path
 * is kept for WeChat sharing and the WebView is swapped for the PDF view; on failure or an
 * exception the WebView is made fully opaque, keeping the HTML shown.
 */
package com.wellelor.bidding.subscribe

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.normenex.lib.base.BaseFragment
import com.normenex.lib.util.WechatShareUtil
import com.normenex.lib.widget.PdfView
import com.wellelor.bidding.databinding.FragmentBiddingInfoBinding
import com.wellelor.bidding.entity.BiddingEntity
import com.wellelor.bidding.util.init
import com.wellelor.bidding.util.loadHtml
import java.io.File

class BiddingInfoFragment : BaseFragment<SubscribeViewModel, FragmentBiddingInfoBinding>() {

    var pdfPath: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.contentWebView.init()
        mDatabind.contentWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // The PDF is named after the bid's original title, or the current time if there is
                // none, with every "/" removed so the name is a single path segment; for example
                // "A/B" becomes "AB.pdf".
                try {
                    (bidInfo?.originTitle ?: TimeUtils.getNowString()).let { f ->
                        "${f}.pdf".let { n ->
                            PdfView.createWebPrintJob(
                                activity ?: ActivityUtils.getTopActivity(),
                                mDatabind.contentWebView, requireContext().cacheDir,
                                if (n.contains("/")) n.replace("/", "") else n,
                                object : PdfView.Callback {
                                    override fun success(path: String) {
                                        // Kept so shareToWechat has a file; it stays null until a
                                        // print succeeds, and sharing does nothing before then.
                                        pdfPath = path
                                        LogUtils.e(path)
                                        displayFile(path)
                                    }

                                    override fun failure() {
                                        mDatabind.contentWebView.alpha = 1F
                                    }

                                })
                        }
                    }
                } catch (e: Exception) {
                    mDatabind.contentWebView.alpha = 1F
                }
            }
        }
        // Covers updateView calls made before the view existed, which only stored the entity.
        bidInfo?.let { updateView(it) }
    }

    fun displayFile(path: String) {
        mDatabind.contentWebView.isVisible = false
        PDFAdapter().also {
            it.addData(path)
        }
        mDatabind.pdfLayout.apply {
            visibility = View.VISIBLE
            fromFile(File(path))
                .onLoad {
                }
                .onRender {
                    LogUtils.e("render", it)
                }
                .spacing(0)
                .autoSpacing(false) // 在宽度上添加其余页面空间以使其适合
                .pageFitPolicy(FitPolicy.WIDTH)//分页策略，宽适应
                .pageSnap(false)//默认false，类似ViewPager的分页（只能整页滑动）
                .pageFling(false)//pageSnap必须设置false 默认false，类似GalleryView的分页（可以自由拖动，会自动定位到页面）
                .enableAntialiasing(false)//启用高分辨率
                .enableAnnotationRendering(false)//启用标注，如果手机上有一个 pdf 查看器，显示标注。
                .linkHandler(DefaultLinkHandler(this))
                .load()
        }
    }


    private var bidInfo: BiddingEntity? = null

    fun updateView(bidDetail: BiddingEntity) {
        this.bidInfo = bidDetail
        // A missing source is treated as qidian, so its HTML is rewritten for printing.
        if (hasViewCreated) {
            mDatabind.contentWebView.loadHtml(
                BidContentFactory.disposeContent(
                    bidDetail.source ?: "qidian", bidDetail.originContent
                )
            )
        }
    }

    fun shareToWechat() {
        pdfPath?.let { WechatShareUtil.shareFile(requireContext(), it) }
    }

    override fun createObserver() {}

    override fun onDestroyView() {
        mDatabind.contentWebView.destroy()
        super.onDestroyView()
    }
}
