/*
 * Shows recharge price options in a horizontal list and highlights one selected item with a taller
 * layout, a shadow and darker text. The selection lives in selectedIndex: setting it redraws only
 * the old and new positions, and convert compares each holder's position against it. convert finds
 * its text views by walking priceLayout depth-first, so it relies on their tree order: 0 is the
 * name, 2 the price, 3 the original price and 4 the tips.
 */
package com.wellelor.bidding.recharge

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.normenex.lib.entity.RechargePriceEntity
import com.wellelor.bidding.R
import com.wellelor.bidding.databinding.ItemGuideRechargePriceHorizonBinding

class HorizonPriceAdapter : BaseQuickAdapter<RechargePriceEntity, BaseDataBindingHolder<ItemGuideRechargePriceHorizonBinding>>(R.layout.item_guide_recharge_price_horizon) {

    /**
     * -1 means nothing is selected, and it is the starting state.
     */
    var selectedIndex = -1
        set(value) {
            val oldIndex = field
            field = value
            // An old value of -1 has no row to redraw, so only the new position is refreshed.
            if (oldIndex != -1) {
                notifyItemChanged(oldIndex)
            }
            notifyItemChanged(field)
        }


    override fun convert(holder: BaseDataBindingHolder<ItemGuideRechargePriceHorizonBinding>, item: RechargePriceEntity) {
        holder.dataBinding?.apply {
            // The indices used below depend on the order of text views inside priceLayout; adding
            // or reordering text views there shifts them.
            val textViews = getAllTextView(priceLayout)
            // The selected row grows to 132dp, and the others stay at 121dp.
            if(holder.absoluteAdapterPosition == selectedIndex) {
                priceShadow.setShadowColor(Color.parseColor("#F0FFFF00"))
                scaleLayout.layoutParams = scaleLayout.layoutParams.apply {
                    height = SizeUtils.dp2px(132f)
                }
                scaleLayout.isSelected = true
                textViews[2].paint.isFakeBoldText = true
                val textColor = Color.parseColor("#9A5C14")
                textViews.forEach {
                    it.setTextColor(textColor)
                }
            } else {
                scaleLayout.isSelected = false
                priceShadow.setShadowColor(Color.TRANSPARENT)
                scaleLayout.layoutParams = scaleLayout.layoutParams.apply {
                    height = SizeUtils.dp2px(121f)
                }
                textViews[2].paint.isFakeBoldText = false
                val textColor = Color.parseColor("#BBBAD4")
                textViews.forEach {
                    it.setTextColor(textColor)
                }
            }
            textViews[0].text = item.name
            textViews[2].text = item.price
            textViews[3].text = "¥${item.originPrice}"
            // The tips view is hidden when tips is null or empty, and shown otherwise.
            textViews[4].isVisible = item.tips.isNullOrEmpty().not()
            textViews[4].text = item.tips
            textViews[4].setTextColor(Color.WHITE)
        }
    }

    /**
     * Collects text views depth-first in child order, putting each nested group's views at that
     * group's place, e.g. [a, Group[b, c], d] gives [a, b, c, d].
     */
    private fun getAllTextView(parentView: ViewGroup) : ArrayList<TextView> {
        val textViews = arrayListOf<TextView>()
        (0 until parentView.childCount).map {
            val childView =  parentView.getChildAt(it)
            if (childView is TextView) {
                textViews.add(childView)
            } else if(childView is ViewGroup) {
                textViews.addAll(getAllTextView(childView))
            }
        }
        return textViews
    }

}
