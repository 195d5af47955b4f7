/*
 * Binds each InvoiceEntity to an item_invoice row. The status cell is styled according to
 * invoiceStatus. Status 1 is a clickable button that opens ApplyInvoiceActivity for item.id.
 * Status 2 is a non-clickable label. Status 3 is right-aligned red text with no background.
 */
package com.wellelor.bidding.user.order

import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.InvoiceEntity

class InvoiceAdapter : BaseQuickAdapter<InvoiceEntity, BaseViewHolder>(R.layout.item_invoice) {
    override fun convert(holder: BaseViewHolder, item: InvoiceEntity) {
        holder.setText(R.id.order_number_textView, "订单编号:" + item.outTradeNo)
        holder.setText(R.id.order_time_textView, item.payTime)
        holder.setText(R.id.goods_name_TextView, item.goodsName)
        holder.setText(R.id.price_textView, item.totalFee)
        val statusTextView = holder.getView<TextView>(R.id.status_textView)
        // Rows are recycled, so every branch resets the listener, text, colour, gravity and
        // background. Without the null listeners, a row that once showed status 1 would still open
        // the form. A status outside 1–3 matches no branch and keeps whatever the reused view last
        // showed.
        when (item.invoiceStatus) {
            //1-未申请 2-已申请 3-已开票(已完成)
            1 -> {
                statusTextView.setOnClickListener { ApplyInvoiceActivity.openActivity(item.id) }
                statusTextView.text = "申请开票"
                statusTextView.setTextColor(ColorUtils.getColor(com.normenex.lib.R.color.theme_color))
                statusTextView.gravity = Gravity.CENTER
                statusTextView.setBackgroundResource(R.drawable.bg_invoice_status)
            }

            2 -> {
                statusTextView.setOnClickListener(null)
                statusTextView.text = "已申请"
                statusTextView.setTextColor(ColorUtils.getColor(com.normenex.lib.R.color.theme_color))
                statusTextView.gravity = Gravity.CENTER
                statusTextView.setBackgroundResource(R.drawable.bg_invoice_status)
            }

            3 -> {
                statusTextView.setOnClickListener(null)
                statusTextView.text = "完成开票"
                statusTextView.setTextColor(Color.parseColor("#EA2F26"))
                // END combined with CENTER_VERTICAL right-aligns the text, so completed rows read
                // as plain text rather than a button.
                statusTextView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                statusTextView.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }
}
