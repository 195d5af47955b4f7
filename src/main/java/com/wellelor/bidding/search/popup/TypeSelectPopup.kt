/*
 * Shows a drop-down list of bidding types fetched from the network and reports the chosen type's
 * id through onSelected on confirm. The fetch starts in the constructor and fills the adapter only
 * on a successful response. Until then, or after a failure, the list stays empty and confirm just
 * closes the window. The adapter tracks the selection, and a tap on outView closes the window
 * without reporting.
 */
package com.wellelor.bidding.search.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.wellelor.bidding.R
import com.wellelor.bidding.databinding.PopupTypeSelectBinding
import com.wellelor.bidding.net.AppNetworkApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TypeSelectPopup(context: Context, private val onSelected: (Int) -> Unit) :
    View.OnClickListener {
    private val popup = PopupWindow(context)
    private val mDataBinding = PopupTypeSelectBinding.inflate(LayoutInflater.from(context))
    private val contentAdapter = ContentAdapter()

    init {
        mDataBinding.contentRecyclerView.adapter = contentAdapter

        // The request runs on the IO dispatcher and the result is applied on Main for the adapter
        // update. The coroutine is not tied to the popup, so it runs even if the window is never
        // shown.
        GlobalScope.launch(Dispatchers.Main) {
            val response =
                withContext(Dispatchers.IO) {
                    // runCatching turns any thrown error into null, which the isSucces check below
                    // treats like a failed response.
                    runCatching { AppNetworkApi.service.getBiddingType() }.getOrNull()
                }

            if (response?.isSucces == true) {
                contentAdapter.setNewInstance(response.data.toMutableList())
            }
        }
        // Tapping an item only marks it selected; nothing is reported until confirm.
        contentAdapter.setOnItemClickListener { _, _, position ->
            contentAdapter.notifySelectedItem(position)
        }

        mDataBinding.confirmTextView.setOnClickListener(this)
        mDataBinding.outView.setOnClickListener(this)

        addToPopup()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.confirm_textView -> {
                // Confirm reports the id of the selected type; with no types loaded it only closes.
                contentAdapter.getItemOrNull(contentAdapter.selectedIndex)?.let { onSelected(it.id) }
                popup.dismiss()
            }
            R.id.out_view -> {
                popup.dismiss()
            }
        }
    }

    private fun addToPopup() {
        popup.contentView = mDataBinding.root
        popup.width = ViewGroup.LayoutParams.MATCH_PARENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // An empty background with outside touch enabled lets taps outside the window dismiss it.
        popup.setBackgroundDrawable(ColorDrawable())
        popup.isTouchable = true
        popup.isOutsideTouchable = true
        popup.isClippingEnabled = false
        popup.isFocusable = true
    }

    fun show(view: View) {
        popup.showAsDropDown(view)
    }
}
