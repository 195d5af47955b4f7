/*
 * Binds recharge price options into a vertical list, showing each option's name, current and
 * original price, saved amount and description. A row is drawn as selected when its position
 * equals selectedIndex, and changing selectedIndex rebinds every row so both the old and the new
 * selection repaint. Selected rows get warm text colours and the selected VIP icon, while the
 * others share one grey and the normal icon. Each row also loads an optional corner tag image from
 * tipsUrl.
 */
package com.wellelor.bidding.recharge

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normenex.lib.entity.RechargePriceEntity
import com.normenex.lib.util.ZZWebImage
import com.wellelor.bidding.R

class VerticalPriceAdapter : BaseQuickAdapter<RechargePriceEntity, BaseViewHolder>(R.layout.item_guide_recharge_price_vertical) {

    var selectedIndex: Int = 0
        set(value) {
            field = value
            // Every row is rebound because both the previously selected row and the newly selected
            // row change their appearance.
            notifyDataSetChanged()
        }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: RechargePriceEntity) {
        holder.setText(R.id.name_textView, item.name)
        // The price is prefixed with ¥, and only the showPrice part is set to 24dp, because
        // setFontSize(24, true) applies to the text appended just before it.
        holder.setText(R.id.price_textView,SpanUtils().append("¥").append(item.showPrice).setFontSize(24,true).create())
        holder.setText(R.id.original_price_textView, "¥${item.originPrice}")
        // The saving is originPrice minus price as doubles, truncated by toInt, so 99.9 and 68
        // show 立减31元.
        holder.setText(R.id.diff_price_textView, "立减${(item.originPrice.toDouble() - item.price.toDouble()).toInt()}元")
        holder.setText(R.id.description_textView, item.description)

        // With the default selectedIndex of 0, the first row starts selected.
        val isSelected = selectedIndex == holder.absoluteAdapterPosition
        // The selected flag is also set on these views so that their selected state matches the
        // colour scheme chosen below.
        holder.getView<View>(R.id.content_layout).isSelected = isSelected
        holder.getView<TextView>(R.id.diff_price_textView).isSelected = isSelected
        if (isSelected) {
            holder.setTextColor(R.id.name_textView, Color.parseColor("#6F4618"))
            holder.setTextColor(R.id.price_textView, Color.parseColor("#FF6300"))
            holder.setTextColor(R.id.diff_price_textView, Color.parseColor("#FF6300"))
            holder.setTextColor(R.id.description_textView, Color.parseColor("#78501B"))
            holder.setTextColor(R.id.original_price_textView, Color.parseColor("#7F4819"))
            holder.setImageResource(R.id.vip_imageView, R.mipmap.icon_recharge_price_vip_selected)
        } else {
            val color = Color.parseColor("#BBBAD4")
            holder.setTextColor(R.id.name_textView, color)
            holder.setTextColor(R.id.price_textView, color)
            // The saving text uses a library colour resource rather than the shared grey used for
            // the other texts.
            holder.setTextColor(R.id.diff_price_textView, ColorUtils.getColor(com.normenex.lib.R.color.black69))
            holder.setTextColor(R.id.description_textView, color)
            holder.setTextColor(R.id.original_price_textView, color)
            holder.setImageResource(R.id.vip_imageView, R.mipmap.icon_recharge_price_vip_normal)
        }

        //判断当前角标Url是否为空
        holder.setGone(
            R.id.tag_imageView, item.tipsUrl.isNullOrEmpty()
        )
        // The image load runs even when the tag view is hidden, and each listener override only
        // delegates to the interface's own implementation.
        ZZWebImage.display(
            holder.getView<ImageView>(R.id.tag_imageView),
            item.tipsUrl,
            object : ZZWebImage.ImageLoadingListener {
                override fun end(drawable: Drawable) {
                    super.end(drawable)
                }

                override fun onError() {
                    super.onError()
                }

                override fun start() {
                    super.start()
                }

            }
        )

    }

}
