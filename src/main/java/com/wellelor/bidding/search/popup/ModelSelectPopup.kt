/*
 * Drop-down popup holding two fixed single-choice string lists. A tap only moves the highlight
 * within its own list, and the confirm button hands both selected indices to onSelected before
 * dismissing, while tapping the outside area dismisses without reporting. The nested
 * ContentAdapter shadows the package-level ContentAdapter of the same name, so both adapter fields
 * here hold plain strings. Both lazy properties are read in init, so the window and the layout are
 * created during construction.
 */
package com.wellelor.bidding.search.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellelor.bidding.R
import com.wellelor.bidding.databinding.PopupModelSelectBinding

/**
 * Each list holds two entries and starts at 0, so each index that onSelected receives is 0 or 1.
 */
class ModelSelectPopup(context: Context, private val onSelected: (modelIndex: Int, contentIndex: Int) -> Unit) : View.OnClickListener {
    private val popup by lazy { PopupWindow(context) }
    private val mDataBinding by lazy { PopupModelSelectBinding.inflate(LayoutInflater.from(context)) }
    private val modelAdapter = ContentAdapter()
    private val contentAdapter = ContentAdapter()

    init {
        mDataBinding.modelRecyclerView.adapter = modelAdapter
        mDataBinding.contentRecyclerView.adapter = contentAdapter
        modelAdapter.setNewInstance(arrayListOf("精准检索", "智能检索"))
        modelAdapter.setOnItemClickListener { _, _, position ->
            modelAdapter.notifySelectedItem(position)
        }
        contentAdapter.setNewInstance(arrayListOf("全文检索", "标题检索"))
        contentAdapter.setOnItemClickListener { _, _, position ->
            contentAdapter.notifySelectedItem(position)
        }
        mDataBinding.confirmTextView.setOnClickListener(this)
        mDataBinding.outView.setOnClickListener(this)
        addToPopup()
    }

    private fun addToPopup() {
        with(popup) {
            contentView = mDataBinding.root
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // A background set together with isOutsideTouchable lets a tap outside the window
            // close it, and isFocusable lets the window take key input such as back.
            setBackgroundDrawable(ColorDrawable())
            isTouchable = true
            isOutsideTouchable = true
            setClippingEnabled(false)
            isFocusable = true
        }
    }

    fun show(view: View) {
        popup.showAsDropDown(view)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.confirm_textView -> {
                // Positions are reported, not the strings; for example, tapping "智能检索" and then
                // confirming passes modelIndex 1 with contentIndex still 0.
                onSelected(modelAdapter.getSelectedIndex(), contentAdapter.getSelectedIndex())
                popup.dismiss()
            }
            R.id.out_view -> {
                popup.dismiss()
            }
        }
    }

    /**
     * Reuses the time row layout and its time_textView id; getSelectedItem returns the label at
     * the highlighted position.
     */
    inner class ContentAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_popup_time) {
        private var selectedIndex = 0

        fun getSelectedIndex(): Int {
            return selectedIndex
        }

        fun setSelectedIndex(selectedIndex: Int) {
            this.selectedIndex = selectedIndex
        }

        fun getSelectedItem(): String {
            return getItem(selectedIndex)
        }

        fun notifySelectedItem(pos: Int) {
            val lastIndex = selectedIndex
            selectedIndex = pos
            notifyItemChanged(lastIndex)
            notifyItemChanged(pos)
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            with(holder.getView<TextView>(R.id.time_textView)) {
                text = item
                isSelected = holder.absoluteAdapterPosition == selectedIndex
            }
        }
    }

}
