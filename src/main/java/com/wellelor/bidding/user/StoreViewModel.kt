package com.wellelor.bidding.user

import androidx.lifecycle.MutableLiveData
import com.normenex.lib.net.ApiResponse
import com.normenex.lib.net.BaseListData

import com.wellelor.bidding.net.AppNetworkApi

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class StoreViewModel : BaseViewModel() {

    val storeListResult = MutableLiveData<Map<Int,List<Any>>>()

    fun getStoreList(type :Int, page: Int){
        request({
            // Only type 1 uses the store list endpoint; every other type goes to the company list.
            if(type == 1){
                AppNetworkApi.service.getStoreList(type,page) as ApiResponse<BaseListData<Any>>
            }else{
                AppNetworkApi.service.getStoreCompanyList(type,page) as ApiResponse<BaseListData<Any>>
            }
        }, {
            // The map holds one entry keyed by page, so an observer can tell a first-page reload
            // from an appended page; null items become an empty list.
            storeListResult.postValue(mapOf(page to (it.items ?: ArrayList())))
        }, {
            // A failed request still posts an empty list for that page, so observers stop waiting
            // instead of hanging.
            storeListResult.postValue(mapOf(page to ArrayList()))
        })

    }
}
