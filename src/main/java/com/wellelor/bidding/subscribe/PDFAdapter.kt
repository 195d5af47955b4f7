/*
 * Each item is a local PDF file path, and binding loads that file into the row's PDFView. Pages
 * fit the width with no spacing, snapping or fling, and antialiasing and annotations are off. The
 * page count is logged when rendering starts.
 */
package com.wellelor.bidding.subscribe

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.wellelor.bidding.R
import java.io.File

class PDFAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bid_pdf, null) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<PDFView>(R.id.pdf_view).apply {
            fromFile(File(item)).onLoad {

            }.onRender { pages ->
                LogUtils.e("render", pages)
            }.spacing(0).autoSpacing(false).pageFitPolicy(FitPolicy.WIDTH).pageSnap(false)
                .pageFling(false).enableAntialiasing(false).enableAnnotationRendering(false)
                .linkHandler(DefaultLinkHandler(this)).load()
        }
    }
}
