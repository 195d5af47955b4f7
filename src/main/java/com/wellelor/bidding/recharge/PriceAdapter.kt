/*
 * Renders recharge price plans with name, styled price, original price, computed saving,
 * description and an optional tag image. selectIndex starts at 0, so the first row is selected
 * until it is changed. Each change redraws the whole list, and convert colours a row as selected
 * when its position equals selectIndex. Every state is set in both branches, so a recycled row
 * never keeps another row's colours or icon.
 */
package com.wellelor.bidding.recharge

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normenex.lib.entity.RechargePriceEntity
import com.normenex.lib.util.ZZWebImage
import com.wellelor.bidding.R

class PriceAdapter : BaseQuickAdapter<RechargePriceEntity, BaseViewHolder>(R.layout.item_recharge_price) {

    /**
     * The old value is not kept, so the setter refreshes every row instead of just the two that
     * changed.
     */
    var selectIndex = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: RechargePriceEntity) {
        holder.setText(R.id.name_textView, item.name)
        // SpanUtils applies setFontSize to the span appended last, so only showPrice is drawn at
        // 24dp and the "¥" keeps the view's own size.
        holder.setText(R.id.price_textView, SpanUtils().append("¥").append(item.showPrice).setFontSize(24, true).create())
        holder.setText(R.id.original_price_textView, "¥${item.originPrice}")
        // The saving is truncated toward zero by toInt, e.g. originPrice 99.9 and price 68 give
        // 31.9, which shows as "立减31元".
        holder.setText(R.id.diff_price_textView, "立减${(item.originPrice.toDouble() - item.price.toDouble()).toInt()}元")
        holder.setText(R.id.description_textView, item.description)

        // Uses absoluteAdapterPosition, so the index counts from the start of the adapter's own
        // data.
        val selected = selectIndex == holder.absoluteAdapterPosition

        // isSelected is set to true or false on every bind, so no row keeps the selected state
        // after its view is reused.
        holder.getView<View>(R.id.content_layout).isSelected = selected
        holder.getView<View>(R.id.diff_price_textView).isSelected = selected
        if(selected) {
            holder.setTextColor(R.id.name_textView, Color.parseColor("#6F4618"))
            holder.setTextColor(R.id.price_textView, Color.parseColor("#FF6300"))
            holder.setTextColor(R.id.diff_price_textView, Color.parseColor("#FF6300"))
            holder.setTextColor(R.id.description_textView, Color.parseColor("#78501B"))
            holder.setTextColor(R.id.original_price_textView, Color.parseColor("#7F4819"))
            holder.setImageResource(R.id.vip_imageView, R.mipmap.icon_recharge_price_vip_selected)
        } else {
            holder.setTextColor(R.id.name_textView, ColorUtils.getColor(com.normenex.lib.R.color.black66))
            holder.setTextColor(R.id.price_textView, ColorUtils.getColor(com.normenex.lib.R.color.black66))
            holder.setTextColor(R.id.diff_price_textView, ColorUtils.getColor(com.normenex.lib.R.color.black69))
            holder.setTextColor(R.id.description_textView, ColorUtils.getColor(com.normenex.lib.R.color.black66))
            holder.setTextColor(R.id.original_price_textView, ColorUtils.getColor(com.normenex.lib.R.color.black66))
            holder.setImageResource(R.id.vip_imageView, R.mipmap.icon_recharge_price_vip_normal)
        }

        // The tag image is removed from layout when tipsUrl is null or empty, and shown when a URL
        // is present.
        holder.setGone(R.id.tag_imageView, item.tipsUrl.isNullOrEmpty())
        ZZWebImage.display(holder.getView(R.id.tag_imageView), item.tipsUrl, object : ZZWebImage.ImageLoadingListener {
            override fun end(resource: Drawable?) {
                super.end(resource)
            }

            override fun start() {
                super.start()
            }

            override fun onError() {
                super.onError()
            }
        })


    }

}
