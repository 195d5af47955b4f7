/*
 * Supplies FlowLayout with one TextView per search-term string, built in code rather than inflated
 * from a layout. Each view gets centered 14sp text in black66 on the bg_r5_f3 background, with
 * fixed margins and padding.
 */
package com.wellelor.bidding.search

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class HotSearchAdapter(tags: List<String>) : TagAdapter<String>(tags) {
    override fun getView(parent: FlowLayout, position: Int, t: String): View {
        return TextView(parent.context).also {
            it.gravity = Gravity.CENTER
            // Width wraps the text; height is fixed at 30dp so every tag is the same height.
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(30f)).apply {
                // Margins of 5dp on each side and 7dp above and below add up to 10dp between
                // neighbours in a row and 14dp between rows.
                leftMargin = SizeUtils.dp2px(5f)
                topMargin = SizeUtils.dp2px(7f)
                rightMargin = SizeUtils.dp2px(5f)
                bottomMargin = SizeUtils.dp2px(7f)
            }
            it.layoutParams = params
            // Only horizontal padding is set; center gravity inside the fixed height places the
            // text vertically.
            it.setPadding(SizeUtils.dp2px(15f), 0, SizeUtils.dp2px(15f), 0)
            it.text = t
            it.setTextColor(ColorUtils.getColor(R.color.black66))
            // This setter takes sp, so the text scales with the user's font size.
            it.textSize = 14f
            it.setBackgroundResource(R.drawable.bg_r5_f3)
        }
    }
}
