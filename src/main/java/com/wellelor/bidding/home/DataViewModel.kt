/*
 * Loads the home screen's summary, analysis and comparison data and submits profile edits, with
 * each call going through the library's request helper and publishing its result to a LiveData for
 * observers. The three data calls read HomeFragment.cityId when they are made, so that value must
 * be set first.
 */
package com.wellelor.bidding.home

import androidx.lifecycle.MutableLiveData
import com.normenex.lib.entity.UserInfoEntity
import com.normenex.lib.net.NetworkApi
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.entity.DataAnalyseEntity
import com.wellelor.bidding.entity.DataContrastEntity
import com.wellelor.bidding.net.AppNetworkApi
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class DataViewModel : BaseViewModel() {
    /**
     * Two-level string-keyed map from the server, posted only from the success callback, so a
     * failed call leaves the previous value in place.
     */
    val generalizeDataResult = MutableLiveData<Map<String, Map<String, Int>>>()
    val analyseDataResult = MutableLiveData<List<DataAnalyseEntity>>()
    val contrastDataResult = MutableLiveData<List<DataContrastEntity>>()
    val updateInfoResult = MutableLiveData<ResultState<UserInfoEntity>>()

    /**
     * dayType defaults to 1 and is forwarded unchanged.
     */
    fun getGeneralizeData(dayType: Int = 1) {
        request({
            AppNetworkApi.service.getGeneralizeData(
                UserInfoManager.getUserInfo()?.keyword ?: "",
                dayType,
                HomeFragment.cityId
            )
        }, {
            generalizeDataResult.postValue(it)
        })
    }

    fun getAnalyseData() {
        request({
            AppNetworkApi.service.getAnalyseData(
                UserInfoManager.getUserInfo()?.keyword ?: "",
                HomeFragment.cityId
            )
        }, {
            analyseDataResult.postValue(it)
        })
    }

    fun getContrastData() {
        request({
            AppNetworkApi.service.getContrastData(HomeFragment.cityId)
        }, {
            contrastDataResult.postValue(it)
        })
    }

    fun updateUserInfo(userInfo: Map<String, Any?>) {
        // Unlike the fetches, this uses the ResultState overload, so observers receive success or
        // error states instead of bare data.
        request({
            NetworkApi.service.userEdit(userInfo)
        },updateInfoResult)
    }
}
