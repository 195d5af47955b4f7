/*
 * Resolves the bid list's region, preferring a province id saved in preferences over the user's
 * cityId. It falls back to a national label or "0".
 */
package com.wellelor.bidding.home

import com.blankj.utilcode.util.SPUtils
import com.normenex.lib.util.ChinaRegionUtil
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.subscribe.SubscribeViewModel

class BidViewModel : SubscribeViewModel() {

    fun getLocation(): String {
        return ChinaRegionUtil.getProvinceById(SPUtils.getInstance().getString(KEY_BID_LOCATION, ""))?.name.orEmpty().ifEmpty {
            val cityId = UserInfoManager.getUserInfo()?.cityId
            if (cityId.isNullOrEmpty() || cityId == "0") {
                "全国"
            } else {
                // cityId may hold several ids separated by commas; the first one decides
                val splits = cityId.split(",")
                ChinaRegionUtil.getProvinceById(splits[0])?.name ?: "全国"
            }
        }
    }

    /**
     * Unlike getLocation, returns the raw cityId, which may contain several comma-separated ids.
     */
    fun getLocationId() = SPUtils.getInstance().getString(KEY_BID_LOCATION, "").ifEmpty {
        UserInfoManager.getUserInfo()?.cityId ?: "0"
    }

    companion object {
        private const val KEY_BID_LOCATION = "homeBidLocation"

        /**
         * Kept in the companion so callers can save the region without holding a view model
         * instance.
         */
        fun saveLocation(provinceId: String) {
            SPUtils.getInstance().put(KEY_BID_LOCATION, provinceId)
        }
    }

}
