/*
 * Binds circle supply entries into ranked list rows, with a rank image for the first three
 * positions and a number for the rest. Each count line is built as a label, a count and a unit
 * separated by fixed spaces.
 */
package com.wellelor.bidding.circle

import android.text.SpannableStringBuilder
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normenex.lib.ui.BaseLoadMoreAdapter
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.CircleSupplyEntity

class SupplyAdapter : BaseLoadMoreAdapter<CircleSupplyEntity>(R.layout.item_circle_supply) {

    private val rankResId = arrayOf(R.mipmap.icon_circle_supply_rank_1, R.mipmap.icon_circle_supply_rank_2, R.mipmap.icon_circle_supply_rank_3)

    override fun convert(holder: BaseViewHolder, item: CircleSupplyEntity) {
        // The rank comes from the row's adapter position, not from the item; positions 0 to 2
        // index rankResId, and position 3 shows the text 4.
        val position = holder.absoluteAdapterPosition
        if (position > 2) {
            holder.setGone(R.id.rank_imageView, true)
            holder.setGone(R.id.rank_textView, false)
            holder.setText(R.id.rank_textView, (position + 1).toString())
        } else {
            holder.setGone(R.id.rank_textView, true)
            holder.setGone(R.id.rank_imageView, false)
            holder.setImageResource(R.id.rank_imageView, rankResId[position])
        }

        holder.setText(R.id.name_textView, item.name)
        // The gap here is zero, so the total reads as the two labels joined directly to the
        // number.
        holder.setText(R.id.total_textView, getDescribeSpan(item.total, "共", "家企业", 0))

        val space = SizeUtils.dp2px(3f)
        holder.setText(R.id.first_textView, getDescribeSpan(item.firstNum, item.firstName, space = space))
        holder.setText(R.id.second_textView, getDescribeSpan(item.secondNum, item.secondName, space = space))
        holder.setText(R.id.other_textView, getDescribeSpan(item.otherNum, item.otherName, space = space))

    }

    /**
     * The result is front, a gap of space pixels, the number, another gap and then behind; the
     * default gap is 5 dp converted to pixels.
     */
    private fun getDescribeSpan(number: Int, front: String, behind: String = "家", space: Int = SizeUtils.dp2px(5f)): SpannableStringBuilder =
        SpanUtils()
            .append(front)
            .appendSpace(space)
            .append(number.toString())
            .appendSpace(space)
            .append(behind)
            .create()
}
