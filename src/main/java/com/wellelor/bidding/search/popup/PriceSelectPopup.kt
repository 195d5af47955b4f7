/*
 * Drop-down popup for a price filter that offers a fixed list of ranges plus two typed fields for
 * a custom range. Tapping a range clears both fields. On confirm, if both fields hold text, the
 * typed pair is reported with the label "自定义"; otherwise the start, end and label are mapped from
 * the selected range's index. Tapping the outside area only dismisses the popup.
 */
package com.wellelor.bidding.search.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.wellelor.bidding.R
import com.wellelor.bidding.databinding.PopupPriceSelectBinding

class PriceSelectPopup(context: Context, private val onSelected: (startPrice: String, endPrice: String, label: String) -> Unit) : View.OnClickListener {
    private val popup by lazy { PopupWindow(context) }
    private val mDataBinding by lazy { PopupPriceSelectBinding.inflate(LayoutInflater.from(context)) }
    /**
     * TimeAdapter starts on index 4, the time list's "全部"; the price list starts on its own
     * "全部", index 0, so confirming without a tap sets no price filter.
     */
    private val priceAdapter = TimeAdapter().apply { setSelectedIndex(0) }

    init {
        mDataBinding.timeRecyclerView.adapter = priceAdapter
        // Positions in this list must line up with the cases of the when in onClick, which turns
        // each index into start and end strings.
        priceAdapter.setNewInstance(arrayListOf("全部", "0-50万", "50-200万", "200-500万", "500-1000万", "1000万以上"))
        priceAdapter.setOnItemClickListener { _, _, i ->
            mDataBinding.startTimeTextView.text = null
            mDataBinding.endTimeTextView.text = null
            priceAdapter.notifySelectedItem(i)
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
            // close it.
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
                // A custom range needs both fields to hold text; if either is empty, the list
                // selection is used, even when the other field holds text.
                if (mDataBinding.startTimeTextView.text.isEmpty() || mDataBinding.endTimeTextView.text.isEmpty()) {
                    val label = priceAdapter.getItem(priceAdapter.getSelectedIndex())
                    val startPrice: String
                    val endPrice: String
                    // For example, with "50-200万" selected at index 2, onSelected gets "50", "200"
                    // and the label "50-200万".
                    when (priceAdapter.getSelectedIndex()) {
                        // Index 0, "全部", yields "0" and "0", the same pair as the else branch.
                        0 -> {
                            startPrice = "0"
                            endPrice = "0"
                        }
                        1 -> {
                            startPrice = "0"
                            endPrice = "50"
                        }
                        2 -> {
                            startPrice = "50"
                            endPrice = "200"
                        }
                        3 -> {
                            startPrice = "200"
                            endPrice = "500"
                        }
                        4 -> {
                            startPrice = "500"
                            endPrice = "1000"
                        }
                        5 -> {
                            startPrice = "1000"
                            endPrice = "1000000"
                        }
                        else -> {
                            startPrice = "0"
                            endPrice = "0"
                        }
                    }
                    onSelected(startPrice, endPrice, label)
                } else {
                    onSelected(mDataBinding.startTimeTextView.text.toString(), mDataBinding.endTimeTextView.text.toString(), "自定义")
                }
                // Dismisses after either branch reports, so every confirm closes the window.
                popup.dismiss()
            }
            R.id.out_view -> {
                popup.dismiss()
            }
        }
    }

}
