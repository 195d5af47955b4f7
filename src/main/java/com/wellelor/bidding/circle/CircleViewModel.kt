/*
 * Loads circle information and supply pages, an information detail and a praise result from
 * AppNetworkApi.service through request. Each outcome is posted to its own LiveData for observers,
 * and each fetch method writes only to the result field declared just above it.
 */
package com.wellelor.bidding.circle

import androidx.lifecycle.MutableLiveData
import com.normenex.lib.net.BaseListData
import com.wellelor.bidding.entity.CircleInformationEntity
import com.wellelor.bidding.entity.CircleSupplyEntity
import com.wellelor.bidding.net.AppNetworkApi
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class CircleViewModel : BaseViewModel() {

    /** A page's items, or null when its request failed. */
    val informationListResult = MutableLiveData<List<CircleInformationEntity>?>()

    fun getInformationList(page: Int) {
        request<BaseListData<CircleInformationEntity>>({
            AppNetworkApi.service.getCircleInformationList(page)
        }, {
            // A success with null items posts an empty list, so observers can tell an empty page
            // from a failed request, which posts null.
            informationListResult.postValue(it.items ?: arrayListOf())
        }, {
            informationListResult.postValue(null)
        })
    }

    val informationDetailResult = MutableLiveData<CircleInformationEntity>()

    /**
     * Only the success block posts here, so a failed detail request leaves the last posted entity
     * in place.
     */
    fun getInformationDetail(id: Int) {
        request<CircleInformationEntity>({
            AppNetworkApi.service.getCircleInformationDetail(id.toString())
        }, {
            informationDetailResult.postValue(it)
        })
    }

    val informationPraiseResult = MutableLiveData<Boolean>()

    /**
     * Posts true when the praise request succeeds and false when it fails; the response body is
     * not read.
     */
    fun praiseInformation(id: Int) {
        request({
            AppNetworkApi.service.postInformationPraise(id)
        }, {
            informationPraiseResult.postValue(true)
        }, {
            informationPraiseResult.postValue(false)
        })
    }

    /** A page's items, or null when its request failed. */
    val supplyListResult = MutableLiveData<List<CircleSupplyEntity>?>()

    fun getSupplyList(page: Int) {
        request<BaseListData<CircleSupplyEntity>>({
            AppNetworkApi.service.getCircleSupplyList(page)
        }, {
            // This follows the same rule as the information list: null items become an empty list,
            // and a failure posts null.
            supplyListResult.postValue(it.items ?: arrayListOf())
        }, {
            supplyListResult.postValue(null)
        })
    }
}
