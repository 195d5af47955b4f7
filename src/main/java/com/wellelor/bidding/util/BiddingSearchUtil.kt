/*
 * Builds request parameter maps for four bidding list queries. Each one returns a LinkedHashMap,
 * so keys keep the order they are inserted in. Optional values are added only when set: null dates
 * and a null typeId are left out rather than sent as null. A price range is sent only when
 * endPrice differs from "0", and startPrice is never sent on its own.
 */
package com.wellelor.bidding.util

import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.home.HomeFragment

object BiddingSearchUtil {
    fun getBiddingBySearch(
        page: Int,
        keyword: String,
        cityIds: String = "0",
        startDate: String? = null,
        endDate: String? = null,
        startPrice: String = "0",
        endPrice: String = "0",
        searchMode: Int = 1,
        searchContent: Int = 1,
        typeId: Int? = null,
        industryId: Int = 0,
        extraLabel: Int = 0,
        size: Int = 10,
    ): Map<String, Any> {
        return linkedMapOf<String, Any>().apply {
            this["page"] = page
            this["size"] = size
            // An empty keyword is left out entirely rather than sent as "".
            if (keyword.isNotEmpty()) this["keyword"] = keyword
            this["cityIds"] = cityIds
            if (startDate != null) this["startDate"] = startDate
            if (endDate != null) this["endDate"] = endDate
            // Example: startPrice "100" with endPrice "0" sends neither minMoney nor maxMoney.
            // startPrice "0" with endPrice "500" sends minMoney "0" and maxMoney "500".
            if (endPrice != "0") {
                this["minMoney"] = startPrice
                this["maxMoney"] = endPrice
            }
            this["searchMode"] = searchMode
            this["searchContent"] = searchContent
            if (typeId != null) this["typeId"] = typeId
            this["industryId"] = industryId
            this["extraLabel"] = extraLabel
        }
    }

    fun getBiddingBySubscribe(
        page: Int,
        subId: Int,
        cityIds: String = "0",
        startDate: String? = null,
        endDate: String? = null,
        progress: Int = 0,
        contentType: Int = 0,
        startPrice: String = "0",
        endPrice: String = "0",
        size: Int = 10,
        typeId: Int? = null,
    ): Map<String, Any> {
        return linkedMapOf<String, Any>().apply {
            this["page"] = page
            this["size"] = size
            // isSub is sent as the string "true", not as a Boolean.
            this["isSub"] = "true"
            this["subId"] = subId
            this["cityIds"] = cityIds
            if (startDate != null) this["startDate"] = startDate
            if (endDate != null) this["endDate"] = endDate
            this["progress"] = progress
            this["contentType"] = contentType
            if (endPrice != "0") {
                this["minMoney"] = startPrice
                this["maxMoney"] = endPrice
            }
            if (typeId != null) this["typeId"] = typeId
        }
    }

    fun getBiddingNewest(
        page: Int,
        size: Int = 10,
    ): Map<String, Any> {
        return linkedMapOf<String, Any>().apply {
            this["page"] = page
            this["size"] = size
            this["source"] = "home"
            // keywords falls back to an empty string when getUserInfo() or its industry is null.
            this["keywords"] = UserInfoManager.getUserInfo()?.industry ?: ""
            // City priority is HomeFragment.cityId if it is non-empty, then the stored user's
            // cityId, then "0". Example: an empty HomeFragment.cityId and no user info give "0".
            // An empty user cityId is passed through as it is.
            val cityId = if (HomeFragment.cityId.isEmpty()) UserInfoManager.getUserInfo()?.cityId
                ?: "0" else HomeFragment.cityId
            this["cityIds"] = cityId
            // typeId is fixed here; callers cannot change it.
            this["typeId"] = 4
        }
    }

    fun getDirectBidding(
        page: Int,
        cityIds: String = "0",
        startDate: String? = null,
        endDate: String? = null,
        size: Int = 10,
    ): Map<String, Any> {
        return linkedMapOf<String, Any>().apply {
            this["page"] = page
            this["size"] = size
            this["cityIds"] = cityIds
            if (startDate != null) this["startDate"] = startDate
            if (endDate != null) this["endDate"] = endDate
            // extraLabel is always 1 here, while getBiddingBySearch defaults it to 0.
            this["extraLabel"] = 1
        }
    }
}
