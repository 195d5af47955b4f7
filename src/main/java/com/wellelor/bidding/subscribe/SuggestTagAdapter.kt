/*
 * Builds the view for each suggestion tag in a FlowLayout. Each tag is a freshly made TextView
 * showing the string at that position, with a fixed height, centred text and a background
 * drawable. FlowLayout calls getView once per item in the list given to the constructor.
 */
package com.wellelor.bidding.subscribe

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class SuggestTagAdapter(datas: List<String>) : TagAdapter<String>(datas) {
    override fun getView(parent: FlowLayout, position: Int, t: String): View {
        val textView = TextView(parent.context)
        textView.text = t
        textView.textSize = 13f
        textView.setTextColor(ColorUtils.getColor(R.color.black63))
        // The width wraps the text and the height is fixed at 32dp. MarginLayoutParams is used so
        // that the right and bottom margins put 10dp gaps between tags in a row and between rows.
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            SizeUtils.dp2px(32f)
        )
        layoutParams.apply {
            rightMargin = SizeUtils.dp2px(10f)
            bottomMargin = SizeUtils.dp2px(10f)
        }
        textView.layoutParams = layoutParams
        textView.compoundDrawablePadding = SizeUtils.dp2px(4f)
        textView.gravity = Gravity.CENTER
        // Padding is horizontal only. Vertical centring comes from the CENTER gravity inside the
        // fixed 32dp height.
        textView.setPadding(SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f), 0)
        textView.setBackgroundResource(R.drawable.bg_r5_d8_a30)
        return textView
    }
}
