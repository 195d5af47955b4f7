/*
 * Handles ZZScheme callbacks. The page title comes from the map's "title" entry, and openView
 * routes on its "target" entry to the recharge or creator screens. Both routes do nothing for VIP
 * users, and any other or missing target is ignored.
 */
package com.wellelor.bidding.util

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.normenex.lib.ui.CommonRechargeActivity
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.util.ZZScheme
import com.wellelor.bidding.recharge.CreatorApplyActivity
import com.wellelor.bidding.recharge.CreatorPayActivity
import com.wellelor.bidding.recharge.RechargeActivity

class AppSchemeListener : ZZScheme.SchemeListener {
    override fun getNewActivityTitle(map: MutableMap<String, String>): String {
        // A missing title becomes an empty string rather than null.
        return map["title"] ?: ""
    }

    override fun getNewActivityPageName(map: MutableMap<String, String>): String {
        return ""
    }

    override fun openView(context: Context?, map: MutableMap<String, String>) {
        when (map["target"]) {
            "recharge" -> {
                if (!UserInfoManager.isVip()) {
                    // The "banner" argument is passed to CommonRechargeActivity along with the
                    // RechargeActivity class it should open.
                    CommonRechargeActivity.openActivity("banner", RechargeActivity::class.java)
                }
            }
            "creator" -> {
                if (!UserInfoManager.isVip()) {
                    // Users who have already applied go straight to the pay screen; everyone else
                    // starts at the application form.
                    if (CreatorApplyActivity.isApplied()) {
                        ActivityUtils.startActivity(CreatorPayActivity::class.java)
                    } else {
                        ActivityUtils.startActivity(CreatorApplyActivity::class.java)
                    }
                }
            }
        }
    }

    override fun doOther(context: Context?, action: String, map: MutableMap<String, String>) {

    }
}
