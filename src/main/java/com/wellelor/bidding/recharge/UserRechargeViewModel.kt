/*
 * Loads recharge-page data through the app and library network services and publishes each result
 * in its own LiveData for the UI to observe. Each loader wraps one service call in request, which
 * runs it and passes the outcome either to a lambda that posts the value or, for profile edits, to
 * a ResultState holder. A companion object keeps a coupon receive timestamp in a separate
 * SharedPreferences file, independent of any ViewModel instance.
 */
package com.wellelor.bidding.recharge

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.normenex.lib.entity.UserInfoEntity
import com.normenex.lib.net.NetworkApi
import com.normenex.lib.ui.model.RechargeViewModel
import com.wellelor.bidding.entity.BiddingEntity
import com.wellelor.bidding.net.AppNetworkApi
import com.wellelor.bidding.util.BiddingSearchUtil
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class UserRechargeViewModel : RechargeViewModel() {
    val bugleListResult = MutableLiveData<List<String>>()
    val creatorListResult = MutableLiveData<List<String>>()
    /**
     * Holds the whole ResultState of a profile edit, so observers can tell success from failure,
     * unlike the plain-value LiveData around it.
     */
    val updateInfoResult = MutableLiveData<ResultState<UserInfoEntity>>()
    val newestBiddingListResult = MutableLiveData<List<BiddingEntity>>()

    fun getBugleList() {
        request(
            { AppNetworkApi.service.getBugleList() },
            { bugleListResult.postValue(it) }
        )
    }

    fun getCreatorList() {
        request(
            { AppNetworkApi.service.getCreatorList() },
            { creatorListResult.postValue(it) }
        )
    }

    fun updateUserInfo(userInfo: Map<String, Any>) {
        request(
            { NetworkApi.service.userEdit(userInfo) },
            updateInfoResult
        )
    }

    fun getBiddingListByNewest(page: Int, size: Int = 10, isShowLoading: Boolean = false) {
        // BiddingSearchUtil builds the newest-first search parameters from page and size; size
        // defaults to 10.
        val map = BiddingSearchUtil.getBiddingNewest(page, size)
        request(
            { AppNetworkApi.service.searchGuideBidding(map) },
            {
                // A null items field is posted as an empty list.
                newestBiddingListResult.postValue(it.items ?: listOf())
            },
            {
                // A failed request also posts an empty list, so observers get a list on success,
                // on null items and on failure alike.
                newestBiddingListResult.postValue(listOf())
            },
            isShowLoading = isShowLoading
        )
    }

    companion object {
        private const val RechargeCoupon = "RechargeCoupon"
        private const val RECEIVE_TIME = "receiveTime"

        /** 记录当前领取时间 */
        fun saveReceive() {
            // Stores the current epoch time in milliseconds under RECEIVE_TIME; receiveTime below
            // reads the same key back as a Long.
            SPUtils.getInstance(RechargeCoupon).put(RECEIVE_TIME, System.currentTimeMillis())
        }

        /** 获取记录的领取时间 */
        val receiveTime get() =
            SPUtils.getInstance(RechargeCoupon).getLong(RECEIVE_TIME)

    }
}
