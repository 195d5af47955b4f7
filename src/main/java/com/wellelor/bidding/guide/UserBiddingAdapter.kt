/*
 * Binds one marquee row per bidding user. Each row shows a colored square chosen by win count, a
 * membership label followed by the name, and a win-count text with only the number highlighted.
 */
package com.wellelor.bidding.guide

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.normenex.lib.ui.MarqueeAdapter
import com.wellelor.bidding.R

class UserBiddingAdapter :
    MarqueeAdapter<BiddingUserInfoEntity, BaseViewHolder>(R.layout.item_guide_data_bidden_user) {

    override fun convert(holder: BaseViewHolder, item: BiddingUserInfoEntity) {
        holder.getView<RoundedImageView>(R.id.times_imageView).setImageDrawable(
            ColorDrawable(
                when {
                    // The bands are up to 5, 6–10, 11–15 and above 15. For example, times = 12
                    // falls in the third band and gets #39BD64.
                    item.times <= 5 -> {
                        Color.parseColor("#F89809")
                    }
                    6 <= item.times && item.times < 11 -> {
                        Color.parseColor("#379BFB")
                    }
                    11 <= item.times && item.times < 16 -> {
                        Color.parseColor("#39BD64")
                    }
                    item.times > 15 -> {
                        Color.parseColor("#8D48E3")
                    }
                    else -> {
                        Color.parseColor("#F89809")
                    }
                }
            )
        )
        // A type of 1 selects "年度vip", and any other value gets "终身vip".
        holder.setText(R.id.info_textView,
            (if (item.type == 1) "年度vip" else "终身vip") + " " + item.name)
        holder.setText(R.id.times_textView, SpanUtils()
            .append("中标").apply {
                // setForegroundColor styles only the latest append, so only the number between
                // "中标" and "次" is drawn in #FF6500.
                append(item.times.toString()).setForegroundColor(Color.parseColor("#FF6500"))
            }
            .append("次").create()
        )
    }

}
