/*
 * Decides whether to show the home ad dialog and builds its entries from the
 * "client.pre.upgrade.tips" init config. It returns early for VIP users, when isOpenPay is false,
 * and unless the config's enable value is true. Otherwise it converts each upgrade_content element
 * into a string-to-string map and shows HomeAdDialog with that list.
 */
package com.wellelor.bidding.home

import android.content.Context
import com.normenex.lib.util.UserInfoManager

object HomeAdUtil {

    fun showAd(context: Context) {
        if (UserInfoManager.isVip() || !UserInfoManager.isOpenPay) {
            return
        }
        // A missing config, a non-map value or an empty map shows nothing.
        val upgrade =
            UserInfoManager.getInitConfig("client.pre.upgrade.tips") as? Map<*, *> ?: return
        if (upgrade.isNotEmpty()) {
            // Only a Boolean true passes; a missing key or the string "true" returns.
            val enable = upgrade["enable"] == true
            if (!enable) {
                return
            }
            val bannerList = upgrade["upgrade_content"] as List<*>
            val list: MutableList<Map<String, String>> = mutableListOf()
            for (element in bannerList) {
                val linkedHashMap: LinkedHashMap<String, String> = LinkedHashMap()
                // A non-map element still adds an empty map, so the list keeps one entry per
                // upgrade_content element.
                if (element is Map<*, *>) {
                    for ((key, value) in element) {
                        // Keys and values are converted with toString, so a null value becomes
                        // "null" and the number 1 becomes "1".
                        linkedHashMap[key.toString()] = value.toString()
                    }
                }
                list.add(linkedHashMap)
            }
            // The dialog's onCreate runs inside show, so errors while building the banner are
            // caught here and printed along with errors from show itself.
            try {
                HomeAdDialog(context, list).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
