/*
 * Loads a company's bidding list and details, and sends save and monitor requests, each through
 * request with its result posted to a LiveData field for the view to observe. Both bidding-list
 * loaders post to the same biddingListResult. A failed load posts an empty list, just as an empty
 * page does, so observers see no separate error state.
 */
package com.wellelor.bidding.search

import androidx.lifecycle.MutableLiveData
import com.normenex.lib.net.BaseListData
import com.wellelor.bidding.entity.BiddingEntity
import com.wellelor.bidding.entity.CompanyDetailEntity
import com.wellelor.bidding.monitoring.MonitorRefreshEvent
import com.wellelor.bidding.net.AppNetworkApi
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.AppException
import org.greenrobot.eventbus.EventBus

class CompanyViewModel : BaseViewModel() {

    //公司招标列表
    val biddingListResult = MutableLiveData<List<BiddingEntity>>()

    //公司详情
    val companyInfoResult = MutableLiveData<CompanyDetailEntity>()

    // 收藏结果
    val storeResult = MutableLiveData<Boolean>()

    // 监控结果
    val monitoringResult = MutableLiveData<Boolean>()

    /**
     * 获取公司下属的招标列表
     */
    fun getBiddingListByCompany(name: String, page: Int) {
        // Page size is fixed at 10. This overload matches the company by name under
        // issueCompanyName, while the one below matches by publishCompanyId.
        val paramsMap = linkedMapOf<String, Any>(
            "page" to page,
            "size" to 10,
            "issueCompanyName" to name
        )

        request({ AppNetworkApi.service.searchBidding(paramsMap) }, { it: BaseListData<BiddingEntity> ->
            biddingListResult.postValue(it.items ?: emptyList())
        }, { _: AppException ->
            biddingListResult.postValue(emptyList())
        })
    }

    fun getBiddingListByCompany(companyId: Long, page: Int) {
        val paramsMap = linkedMapOf<String, Any>(
            "page" to page,
            "size" to 10,
            "publishCompanyId" to companyId
        )

        request({ AppNetworkApi.service.searchBidding(paramsMap) }, { it: BaseListData<BiddingEntity> ->
            biddingListResult.postValue(it.items ?: emptyList())
        }, { _: AppException ->
            biddingListResult.postValue(emptyList())
        })
    }

    /**
     * 查看公司详情信息
     */
    fun getCompanyDetail(companyId: Long) {
        // No error handler is passed, so on failure companyInfoResult keeps its previous value and
        // observers get no update.
        request({ AppNetworkApi.service.getCompanyDetail(companyId) }, {
            companyInfoResult.postValue(it)
        })
    }

    /**
     * 收藏公司
     */
    fun storeCompany(joinId: Long) {
        // followType is sent as the Long 2 alongside joinId; storeResult gets true on success and
        // false on any failure.
        val params = mapOf(
            "joinId" to joinId,
            "followType" to 2L
        )
        request({ AppNetworkApi.service.storeBidding(params) }, {
            storeResult.postValue(true)
        }, {
            storeResult.postValue(false)
        })
    }

    /**
     * 监控公司
     */
    fun monitorCompany(companyId: Long) {
        request({ AppNetworkApi.service.postMonitorCompany(companyId) }, {
            monitoringResult.postValue(true)
            // After a successful monitor request, a MonitorRefreshEvent goes out on the default
            // EventBus so subscribers elsewhere can reload; nothing is posted there on failure.
            EventBus.getDefault().post(MonitorRefreshEvent())
        }, {
            monitoringResult.postValue(false)
        })
    }

}
