/*
 * Shows the order invoice list. It loads once in initView with the loading indicator, then reloads
 * quietly whenever InvoiceOpenEvent arrives after an application succeeds. invoiceListResult feeds
 * the adapter, which shows an empty-state view when the list is empty, including after a failed
 * load. Event registration happens in initView and is undone in onDestroy.
 */
package com.wellelor.bidding.user.order

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.R
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.databinding.ActivityNormalRecyclerBinding
import com.normenex.lib.util.registerEvent
import com.normenex.lib.util.unregisterEvent
import com.normenex.lib.widget.CommonItemDecoration
import com.wellelor.bidding.databinding.LayoutOrderEmptyBinding
import org.greenrobot.eventbus.Subscribe

class InvoiceListActivity : BaseActivity<InvoiceViewModel, ActivityNormalRecyclerBinding>() {
    private val invoiceAdapter = InvoiceAdapter()
    override fun createObserver() {
        mViewModel.invoiceListResult.observe(this) {
            invoiceAdapter.setList(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registers for InvoiceOpenEvent so the @Subscribe method below is reached. It is paired
        // with unregisterEvent in onDestroy.
        registerEvent(this)
        mDatabind.titleLayout.titleTextView.text = "申请开票"
        mDatabind.listLayout.listRecyclerView.adapter = invoiceAdapter
        invoiceAdapter.setEmptyView(
            LayoutOrderEmptyBinding.inflate(
                layoutInflater
            ).apply {
                // The 146dp top margin is applied only when the image's layout params are
                // LinearLayout ones. Other params are left unchanged.
                emptyImageView.updateLayoutParams<ViewGroup.LayoutParams> {
                    if (this is LinearLayout.LayoutParams) {
                        topMargin = SizeUtils.dp2px(146f)
                    }
                }
            }.root
        )
        // Draws dividers between rows, inset 16dp from both the left and right edges.
        mDatabind.listLayout.listRecyclerView.addItemDecoration(
            CommonItemDecoration.createVertical(
                ColorUtils.getColor(R.color.divider),
                decorationView = object : CommonItemDecoration.DecorationView() {
                    private val padding = SizeUtils.dp2px(16f)
                    override fun getPaddingLeft(position: Int): Int = padding
                    override fun getPaddingRight(position: Int): Int = padding
                })
        )
        mViewModel.getInvoiceList()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent(this)
    }

    @Subscribe
    fun onInvoiceStatusChanged(event: InvoiceOpenEvent) {
        // false skips the loading indicator, so the list refreshes in the background.
        mViewModel.getInvoiceList(false)
    }
}
