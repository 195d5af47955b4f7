/*
 * Renders recharge price options in a list where one row at a time is shown as selected. Setting
 * selectedIndex redraws only the old row and the new row. convert then compares each row's
 * position with that index to choose the selected or plain look. It fills the row's text views,
 * which it finds by walking the item's price layout in child order.
 */
package com.wellelor.bidding.recharge

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.normenex.lib.entity.RechargePriceEntity
import com.wellelor.bidding.R
import com.wellelor.bidding.databinding.ItemGuideBetterRechargePriceBinding

class BetterPriceAdapter :
    BaseQuickAdapter<RechargePriceEntity, BaseDataBindingHolder<ItemGuideBetterRechargePriceBinding>>(
        R.layout.item_guide_better_recharge_price, null
    ) {

    /**
     * -1 means no row is selected. Assigning the value the field already holds triggers no redraw.
     */
    var selectedIndex: Int = -1
        set(value) {
            if (value != field) {
                val oldValue = field
                field = value
                // No old row is refreshed when nothing was selected before. For example, the first
                // pick from -1 to 2 refreshes only row 2.
                if (oldValue != -1) {
                    notifyItemChanged(oldValue) // 更新旧选中项
                }

                notifyItemChanged(field) // 更新新选中项
            }
        }

    override fun convert(
        holder: BaseDataBindingHolder<ItemGuideBetterRechargePriceBinding>,
        item: RechargePriceEntity
    ) {
        holder.dataBinding?.let {
            // Text views come back in depth-first layout order, so these indexes depend on the
            // layout's nesting. Index 0 takes the name, 2 the price, 3 the original price and 4
            // the tips, while 1 is only recoloured.
            val textViews = getAllTextView(it.priceLayout)
            // The check uses the adapter position, so the highlight belongs to a position, not to
            // a particular item.
            if (holder.absoluteAdapterPosition == selectedIndex) {
                it.priceLayout.isSelected = true
                // Only the price text at index 2 switches bold on and off. Index 1 changes colour
                // alone.
                textViews[2].paint?.isFakeBoldText = true
                val colorAccent = Color.parseColor("#5570F9")
                textViews.forEachIndexed { index, textView ->
                    if (index == 1 || index == 2) {
                        textView.setTextColor(colorAccent)
                    }
                }
            } else {
                it.priceLayout.isSelected = false
                textViews[2].paint?.isFakeBoldText = false
                val textColor = ColorUtils.getColor(com.normenex.lib.R.color.black66)
                textViews.forEachIndexed { index, textView ->
                    if (index == 1 || index == 2) {
                        textView.setTextColor(textColor)
                    }
                }
            }
            textViews[0].text = item.name
            textViews[2].text = item.price
            textViews[3].text = "¥${item.originPrice}"
            // The tips view is hidden when tips is null or empty, but its text and white colour
            // are still set either way.
            textViews[4].isVisible = !item.tips.isNullOrEmpty()
            textViews[4].text = item.tips
            textViews[4].setTextColor(Color.WHITE)
        }
    }

    /**
     * Walks the views recursively, depth first. A TextView is added without looking inside it, and
     * any other ViewGroup is searched in place, so nested text views keep their layout order.
     */
    private fun getAllTextView(parent: ViewGroup): List<TextView> {
        val list = arrayListOf<TextView>()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child is TextView) {
                list.add(child)
            } else if (child is ViewGroup) {
                list.addAll(getAllTextView(child))
            }
        }
        return list
    }
}
