/*
 * Fetches one page of the user's footprint list and posts it keyed by its page number. This lets
 * the observer tell the first page from later ones.
 */
package com.wellelor.bidding.user

import androidx.lifecycle.MutableLiveData
import com.wellelor.bidding.entity.BiddingEntity
import com.wellelor.bidding.net.AppNetworkApi
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class FootViewModel:BaseViewModel() {
    val footListResult = MutableLiveData<Map<Int, List<BiddingEntity>?>>()

    fun getMyFootList(page: Int) {
        request({ AppNetworkApi.service.getUserFootList(page) }, {
            // Posts a single-entry map of page to items, and the items may be null. postValue is
            // safe off the main thread. Only a success callback is given here.
            footListResult.postValue(mapOf(page to it.items))
        })
    }
}
