/*
 * Binds plain strings into a single-choice list, drawing a row as selected when its adapter
 * position equals selectedIndex.
 */
package com.wellelor.bidding.guide

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normenex.lib.ui.DelayAnimationAdapter
import com.wellelor.bidding.R

class ExerciseAdapter : DelayAnimationAdapter<String, BaseViewHolder>(R.layout.item_guide_normal_choice) {

    /**
     * The value -1 matches no row, so nothing is selected at first; assigning a new index does not
     * redraw rows by itself.
     */
    var selectedIndex: Int = -1

    override fun convert(holder: BaseViewHolder, item: String) {
        val itemTextView = holder.getView<TextView>(R.id.name_textView)
        itemTextView.text = item
        itemTextView.isSelected = selectedIndex == holder.absoluteAdapterPosition
    }
}
