/*
 * Scans the current activity list from ActivityUtils to test whether particular screens are open
 * and to finish activities by class name. Matching compares the exact runtime class name, so
 * subclasses of the named screens do not match. The recharge check is the exception, because it
 * uses an is-test that also accepts subclasses.
 */
package com.normenex.lib.util

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.normenex.lib.ui.CommonRechargeActivity

object ActivityUtilsMore {

    fun isHomeExistsInStack(): Boolean {
        ActivityUtils.getActivityList()!!.forEach {
            if (it::class.java.name == "com.wellelor.bidding.home.HomeActivity") {
                return true
            }
        }
        return false
    }

    fun isRechargeExistsInStack(): Boolean {
        ActivityUtils.getActivityList()!!.forEach {
            if (it is CommonRechargeActivity<*, *>) {
                return true
            }
        }
        return false
    }

    fun isFromSearch(): Boolean {
        ActivityUtils.getActivityList()!!.forEach {
            if (it::class.java.name == "com.wellelor.bidding.search.SearchResultActivity") {
                return true
            }
        }
        return false
    }

    /**
     * Finishes every instance whose class name matches, not just the first one found.
     */
    fun finishActivity(className: String) {
        ActivityUtils.getActivityList()!!.forEach {
            if (it::class.java.name == className) {
                it.finish()
            }
        }
    }
}
