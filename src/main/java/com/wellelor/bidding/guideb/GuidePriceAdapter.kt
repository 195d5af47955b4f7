/*
 * Binds the recharge price cards of the guide. selectedIndex marks one card as chosen, and convert
 * redraws each card in the selected or plain style. Each card shows an optional tag image loaded
 * from tipsUrl. The text views inside price_layout are filled by their position, so the item
 * layout's view order decides which field goes where.
 */
package com.wellelor.bidding.guideb

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normenex.lib.entity.RechargePriceEntity
import com.normenex.lib.util.ZZWebImage
import com.normenex.lib.widget.findAllTextView
import com.wellelor.bidding.R
import android.graphics.drawable.Drawable

class GuidePriceAdapter :
    BaseQuickAdapter<RechargePriceEntity, BaseViewHolder>(R.layout.item_guide_recharge_price_horizon_231222) {
    /**
     * Holds the adapter position of the chosen card, and -1 means no card is chosen.
     */
    var selectedIndex = -1
        set(value) {
            // Setting the same value does nothing. Otherwise both the old and the new position are
            // rebound, so moving from 0 to 2 redraws rows 0 and 2 only.
            if (value == field) return
            val preIndex = field
            field = value
            notifyItemChanged(preIndex)
            notifyItemChanged(field)
        }

    override fun convert(holder: BaseViewHolder, item: RechargePriceEntity) {
        // The selected style comes only from comparing the current position with selectedIndex, so
        // it has to be worked out again on every bind.
        val selected = holder.absoluteAdapterPosition == selectedIndex
        item.apply {
            // The image arrives through the listener. It is set on the holder for this bind, and
            // the view is hidden just below when tipsUrl is null or empty.
            ZZWebImage.display(holder.getView<ImageView>(R.id.goods_tag_imageView), tipsUrl,
                object : ZZWebImage.ImageLoadingListener{
                    override fun end(drawable: Drawable?) {
                        holder.setImageDrawable(R.id.goods_tag_imageView, drawable)
                    }
                })
            holder.setGone(R.id.goods_tag_imageView, tipsUrl.isNullOrEmpty())
            val priceLayout = holder.getView<FrameLayout>(R.id.price_layout)
            // Marking the layout as selected lets its state-based background follow the chosen
            // card.
            priceLayout.isSelected = selected
            // Index 0 is the name, 1 the currency sign, 2 the price, 3 the original price, and 4
            // the description. Any further text view is cleared so a recycled view keeps no old
            // text.
            priceLayout.findAllTextView().forEachIndexed { textViewIndex, textView: TextView ->
                when (textViewIndex) {
                    0 -> {
                        //套餐名称
                        textView.text = name
                    }

                    1 -> {
                        //¥
                        textView.text = "¥"
                        // Bold and color are set on every bind, in both states, because recycled
                        // views would otherwise keep the style of a card bound earlier.
                        textView.paint.isFakeBoldText = false
                        textView.setTextColor(if (selected) Color.parseColor("#FF6A0A") else Color.parseColor("#666666"))
                    }

                    2 -> {
                        //展示价格
                        textView.text = showPrice
                        textView.paint.isFakeBoldText = selected//判断是否需要加粗
                        textView.setTextColor(if (selected) Color.parseColor("#FF6A0A") else Color.parseColor("#666666"))
                    }

                    3 -> {
                        //¥原价/单位
                        val unitString = if (unit.isNotEmpty()) {
                            "/${unit}"
                        } else ""
                        // A unit of "month" with an originPrice of 99 shows "¥99/month". An empty
                        // unit drops the slash and shows "¥99".
                        textView.text = "¥${originPrice}${unitString}"
                        textView.setTextColor(if (selected) Color.parseColor("#6F4A16") else Color.parseColor("#999999"))
                    }

                    4 -> {
                        textView.text = description
                        textView.setTextColor(if (selected) Color.parseColor("#6F4A16") else Color.parseColor("#999999"))
                    }

                    else -> {
                        textView.text = ""
                    }
                }
            }
        }
    }
}
