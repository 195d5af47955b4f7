/*
 * Collects invoice details for one order and submits them. The order id comes in through the
 * "orderId" extra that openActivity sets. The radio buttons decide which input sections are shown.
 * The apply button checks the required fields, builds a parameter map and passes it to
 * InvoiceViewModel.openInvoice. When openResult emits, the screen shows a toast and posts
 * InvoiceOpenEvent, which InvoiceListActivity uses to reload. It then closes one second later.
 */
package com.wellelor.bidding.user.order

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.util.postEvent
import com.normenex.lib.util.ZZToast
import com.wellelor.bidding.R
import com.wellelor.bidding.databinding.ActivityApplyInvoiceBinding

/**
 * 申请发票
 */
class ApplyInvoiceActivity : BaseActivity<InvoiceViewModel, ActivityApplyInvoiceBinding>(),
    CompoundButton.OnCheckedChangeListener {
    /**
     * Stays 0 if the extra is missing, because the current value is passed to getLongExtra as the
     * default.
     */
    private var orderId: Long = 0

    companion object {
        /**
         * InvoiceAdapter calls this with the row's item.id. The "orderId" key must match the one
         * read in initView.
         */
        fun openActivity(orderId: Long) {
            ActivityUtils.startActivity(
                bundleOf("orderId" to orderId),
                ApplyInvoiceActivity::class.java
            )
        }
    }

    override fun createObserver() {
        mViewModel.openResult.observe(this) {
            ZZToast.showInfo("申请成功，请留意邮箱")
            postEvent(InvoiceOpenEvent())
            // The 1000 ms delay lets the success toast appear before the screen closes.
            ThreadUtils.runOnUiThreadDelayed({ finish() }, 1000)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        orderId = intent.getLongExtra("orderId", orderId)
        mDatabind.navLayout.titleTextView.text = "填写发票信息"
        mDatabind.typeNormalRadioButton.setOnCheckedChangeListener(this)
        mDatabind.typeSpecialRadioButton.setOnCheckedChangeListener(this)
        mDatabind.titlePersonRadioButton.setOnCheckedChangeListener(this)
        mDatabind.titleUnitRadioButton.setOnCheckedChangeListener(this)
        mDatabind.applyTextView.setOnClickListener { applyOpenInvoice() }
    }


    /**
     * Uncheck callbacks return early, so each branch reacts only to the button that just became
     * checked.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (!isChecked) return
        when (buttonView?.id) {
            R.id.type_normal_radioButton -> {
                mDatabind.titleLayout.visibility = View.VISIBLE
            }

            // Special invoices hide the header choice and force the unit header. Checking
            // titleUnitRadioButton fires this listener again and runs the title_unit branch.
            R.id.type_special_radioButton -> {
                mDatabind.titleLayout.visibility = View.GONE
                mDatabind.unitInfoLayout.visibility = View.VISIBLE
                mDatabind.titleUnitRadioButton.isChecked = true
            }

            R.id.title_person_radioButton -> {
                mDatabind.unitInfoLayout.visibility = View.GONE
            }

            R.id.title_unit_radioButton -> {
                mDatabind.unitInfoLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun applyOpenInvoice() {
        // Fields are checked in order: title, then tax number (only for a unit header), then
        // email. The hint of the first empty field is shown as the toast and nothing is sent.
        if (mDatabind.titleEditText.text.isNullOrEmpty()) {
            ZZToast.showInfo(mDatabind.titleEditText.hint.toString())
            return
        }
        if (mDatabind.titleUnitRadioButton.isChecked && mDatabind.numberEditText.text.isNullOrEmpty()) {
            ZZToast.showInfo(mDatabind.numberEditText.hint.toString())
            return
        }
        if (mDatabind.emailEditText.text.isNullOrEmpty()) {
            ZZToast.showInfo(mDatabind.emailEditText.hint.toString())
            return
        }
        val map = LinkedHashMap<String, Any>()
        map["orderId"] = orderId
        // 1 means normal and 2 means special. The header below uses the same pattern: 1 is person
        // and 2 is unit.
        map["invoiceType"] = if (mDatabind.typeNormalRadioButton.isChecked) 1 else 2
        map["invoiceHeader"] = if (mDatabind.titlePersonRadioButton.isChecked) 1 else 2
        map["titleName"] = mDatabind.titleEditText.text.toString()
        // Optional fields are always included, as empty strings when left blank.
        map["taxNumber"] = mDatabind.numberEditText.text.toString()
        map["registerAddress"] = mDatabind.registerAddressEditText.text.toString()
        map["depositBank"] = mDatabind.bankNameEditText.text.toString()
        map["bankNumber"] = mDatabind.bankNumberEditText.text.toString()
        map["contactNumber"] = mDatabind.phoneEditText.text.toString()
        map["contactMailbox"] = mDatabind.emailEditText.text.toString()
        mViewModel.openInvoice(map)
    }
}
