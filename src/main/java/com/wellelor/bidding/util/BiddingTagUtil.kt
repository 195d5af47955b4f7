/*
 * Turns a BiddingEntity into tag descriptors and renders each tag as a small chip view. getTagList
 * decides which tags exist. getTagView shows an icon when the tag key maps to a mipmap in
 * getImageResId; otherwise it builds a bold text chip whose text color and rounded background
 * depend on type. "price" gets its own colors, and every other type shares one pair.
 */
package com.wellelor.bidding.util

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.SizeUtils
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.BiddingEntity

object BiddingTagUtil {
    fun getTagList(bidInfo: BiddingEntity): List<TagEntity> {
        val tags = ArrayList<TagEntity>()
        // The type tag is always added first, even when typeName is null. City, amount and phone
        // tags follow in that order, and each is added only when its field is non-empty.
        tags.add(TagEntity(bidInfo.typeId, "text", bidInfo.typeName))
        if (!bidInfo.cityName.isNullOrEmpty()) {
            tags.add(TagEntity(bidInfo.cityName, "location", bidInfo.cityName))
        }
        if (!bidInfo.projectAmount.isNullOrEmpty()) {
            tags.add(TagEntity(bidInfo.projectAmount, "price", bidInfo.projectAmount))
        }
        if (!bidInfo.contactPhone.isNullOrEmpty()) {
            // The phone tag passes only "电话", which is the same key getImageResId maps to the
            // phone icon.
            tags.add(TagEntity("电话"))
        }
        return tags
    }

    fun getTagView(
        context: Context,
        tag: String,
        type: String,
        typeName: String?,
    ): View {
        // A result of 0 means no icon, so the tag falls back to a text chip. For example, tag "3"
        // gives a text chip and tag "4" gives an icon.
        return if (getImageResId(tag) == 0) {
            val padding = SizeUtils.dp2px(6f)
            TextView(context).apply {
                textSize = 10f
                // A null typeName shows the default label "招标".
                text = typeName ?: "招标"
                setTextColor(getTextColor(type))
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER
                setPadding(padding, 0, padding, 0)
                // Both branches use a 20dp height and a 10dp right margin, so icons and text chips
                // line up evenly in a row.
                layoutParams =
                    ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        SizeUtils.dp2px(20f))
                        .apply { rightMargin = SizeUtils.dp2px(10f) }
                background = getBackground(type)
            }
        } else {
            ImageView(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    SizeUtils.dp2px(20f))
                    .apply { rightMargin = SizeUtils.dp2px(10f) }
                // With wrap-content width, adjustViewBounds lets the icon's width follow its
                // aspect ratio at the fixed 20dp height.
                adjustViewBounds = true
                setImageResource(getImageResId(tag))
            }
        }
    }

    @DrawableRes
    private fun getImageResId(tag: String): Int {
        return when (tag) {
            "1" -> R.mipmap.icon_bid_tag_purchase
            "2" -> R.mipmap.icon_bid_tag_forecast
            "4" -> R.mipmap.icon_bid_tag_bidding
            "5" -> R.mipmap.icon_bid_tag_change
            "6" -> R.mipmap.icon_bid_tag_win
            "电话" -> R.mipmap.icon_bid_tag_phone
            else -> 0
        }
    }

    @ColorInt
    private fun getTextColor(type: String): Int {
        return when (type) {
            "price" -> Color.parseColor("#F44F15")
            else -> Color.parseColor("#54A6F1")
        }
    }

    private fun getBackground(type: String): Drawable {
        return GradientDrawable().apply {
            // "#3354A6F1" has alpha 0x33, so it is a translucent version of the default text color
            // #54A6F1.
            setColor(when (type) {
                "price" -> Color.parseColor("#FEF4EE")
                else -> Color.parseColor("#3354A6F1")
            })
            cornerRadius = SizeUtils.dp2px(2f).toFloat()
        }
    }
}
