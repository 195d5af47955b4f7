/*
 * Fetches hot keywords, company pages and the industry cascade through AppNetworkApi, publishing
 * each result on its own LiveData. Every fetch runs through request and posts via postValue;
 * company loads also post an empty list on failure, clearing observers.
 */
package com.wellelor.bidding.search

import androidx.lifecycle.MutableLiveData
import com.wellelor.bidding.entity.BiddingIndustryEntity
import com.wellelor.bidding.entity.CompanyEntity
import com.wellelor.bidding.net.AppNetworkApi
import com.wellelor.bidding.subscribe.SubscribeViewModel
import me.hgj.jetpackmvvm.ext.request

class SearchViewModel : SubscribeViewModel() {

    val peerSearchListResult = MutableLiveData<List<String>>()

    val companyListResult = MutableLiveData<List<CompanyEntity>>()

    val industryListResult = MutableLiveData<List<BiddingIndustryEntity>>()

    /**
     * 同行搜索
     */
    fun getPeerSearch() {
        // Asks for ten hot keywords and publishes only their names.
        request({ AppNetworkApi.service.getHotSearchKeyword(10) }, {
            peerSearchListResult.postValue(
                it.map {
                    it.name
                })
        })
    }

    fun getCompanyList(page: Int, keyword: String = "", size: Int = 50, showLoading: Boolean = false) {
        val map = mutableMapOf<String, Any>()
        map.put("page", page)
        // An empty keyword omits the parameter, e.g. page 2 sends just page=2 and size=50.
        if (keyword.isNotEmpty()) {
            map.put("keyword", keyword)
        }
        map.put("size", size)
        request({ AppNetworkApi.service.getCompanyList(map) }, {
            companyListResult.postValue(it.items ?: emptyList())
        }, {
            companyListResult.postValue(emptyList())
        }, showLoading)
    }

    /**
     * Sends a caller-built parameter map unchanged, for filters beyond page, keyword and size.
     */
    fun getCompanyList(params: Map<String, Any>, showLoading: Boolean = false) {
        request({ AppNetworkApi.service.getCompanyList(params) }, {
            companyListResult.postValue(it.items ?: emptyList())
        }, {
            companyListResult.postValue(emptyList())
        }, showLoading)
    }

    /**
     * No failure callback is passed, so a failed request leaves industryListResult unchanged.
     */
    fun getIndustryList() {
        request({ AppNetworkApi.service.getIndustryCascadeList() }, {
            industryListResult.postValue(it)
        })
    }
}
