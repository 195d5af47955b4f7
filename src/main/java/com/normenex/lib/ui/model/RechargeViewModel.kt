/*
 * Loads recharge price options from the network service and exposes them through priceListResult,
 * showing a loading indicator while the request runs.
 */
package com.normenex.lib.ui.model

import androidx.lifecycle.MutableLiveData
import com.normenex.lib.entity.RechargePriceEntity
import com.normenex.lib.net.NetworkApi
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

open class RechargeViewModel : BaseViewModel() {

    /**
     * Set only by the success callback; postValue lets that callback publish from a background
     * thread.
     */
    val priceListResult = MutableLiveData<List<RechargePriceEntity>>()
    fun getPriceList(isBidDetail: Int = 0) {
        request(
            { NetworkApi.service.getVipRechargeList(isBidDetail) },
            { priceListResult.postValue(it) },
            isShowLoading = true
        )
    }
}
