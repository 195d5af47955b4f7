/*
 * Shows a payment-type picker as a dialog-style screen and creates an order for a single goods
 * item read from the init config. openActivity starts the screen with a bid id and a source,
 * initView reads the id back and shows the picker, and choosing a type stores payType and calls
 * createOrder. Dismissing the picker finishes the activity. For that reason onPayEnd on failure
 * and paySuccess both clear that listener before dismissing, so they control when the screen
 * closes.
 */
package com.wellelor.bidding.recharge

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.normenex.lib.ui.CommonRechargeActivity
import com.normenex.lib.ui.model.RechargeViewModel
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.databinding.ActivityDialogRechargeBinding
import com.wellelor.bidding.home.HomeActivity

class DialogRechargeActivity : CommonRechargeActivity<RechargeViewModel, ActivityDialogRechargeBinding>() {

    companion object {
        /**
         * source defaults to "company.bidding"; bidId is read back in initView under the same
         * extra key.
         */
        fun openActivity(bidId: Long, source: String = "company.bidding") {
            val args = bundleOf("bidId" to bidId, "source" to source)
            ActivityUtils.startActivity(args, DialogRechargeActivity::class.java)
        }
    }

    private var bidId = 0L

    private val typePickerDialog by lazy {
        PayTypeDialog(this) {
            payType = it
            val rechargeEntity =
                UserInfoManager.getInitConfig("client.single.report.goods")
            // If the config entry is missing or is not a map, the chosen pay type is stored but no
            // order is created.
            if (rechargeEntity is Map<*, *>) {
                createOrder(
                    rechargeEntity["goods_id"].toString(),
                    payType,
                    rechargeEntity["goods_price"].toString(),
                    "company.bidding"
                )
            }
        }.apply {
            setOnDismissListener {
                finish()
            }
        }
    }

    override fun createObserver() {

    }

    override fun getHomeActivityClass(): Class<out Activity> {
        return HomeActivity::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        bidId = intent.getLongExtra("bidId", 0L)
        typePickerDialog.show()
    }

    override fun onPayEnd(isSuccess: Boolean) {
        super.onPayEnd(isSuccess)
        if (!isSuccess) {
            typePickerDialog.setOnDismissListener(null)
            typePickerDialog.dismiss()
            finish()
        }
    }

    override fun paySuccess() {
        typePickerDialog.setOnDismissListener(null)
        typePickerDialog.dismiss()
        super.paySuccess()
    }

}
