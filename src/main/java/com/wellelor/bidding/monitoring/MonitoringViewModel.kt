/*
 * Loads two company lists into LiveData and switches monitoring on or off for one company. Both
 * list loaders go through the base request helper. They post an empty list when the call fails or
 * returns no items, so observers always receive a list. monitorCompany runs outside any view model
 * scope: it starts on the main dispatcher, makes the network call on IO, and then reports the
 * outcome. It can also post a refresh event afterwards.
 */
package com.wellelor.bidding.monitoring

import androidx.lifecycle.MutableLiveData
import com.wellelor.bidding.entity.MonitoringCompanyEntity
import com.wellelor.bidding.entity.MonitoringEntity
import com.wellelor.bidding.net.AppNetworkApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import org.greenrobot.eventbus.EventBus

class MonitoringViewModel : BaseViewModel() {
    val mineMonitoringListResult = MutableLiveData<List<MonitoringEntity>>()
    val suggestionCompanyListResult = MutableLiveData<List<MonitoringCompanyEntity>>()

    fun getMineMonitoringList() {
        request(
            { AppNetworkApi.service.getMineMonitorList() },
            {
                // A null items field becomes an empty list, so observers show an empty state
                // instead of handling null.
                mineMonitoringListResult.postValue(it.items ?: ArrayList())
            },
            {
                // A failure posts the same empty list as an empty result, so observers cannot tell
                // the two apart.
                mineMonitoringListResult.postValue(ArrayList())
            }
        )
    }

    fun getSuggestionCompanyList(page: Int, keyword: String = "") {
        request(
            { AppNetworkApi.service.getSuggestionCompanyList(page, keyword) },
            {
                suggestionCompanyListResult.postValue(it.items ?: ArrayList())
            },
            {
                suggestionCompanyListResult.postValue(ArrayList())
            }
        )
    }

    companion object {

        /**
         * Lives in the companion so callers without a view model instance, such as the suggestion
         * adapter, can use it.
         */
        fun monitorCompany(companyId: Long, onResult: (Boolean) -> Unit, needRefresh: Boolean = true) {
            GlobalScope.launch(Dispatchers.Main) {
                val result = withContext(Dispatchers.IO) {
                    // runCatching turns any thrown exception into null, which the check below
                    // counts as failure.
                    runCatching { AppNetworkApi.service.postMonitorCompany(companyId) }.getOrNull()
                }
                // The result is handed back on the main thread, so callers may touch views in
                // onResult; a failed request counts as no success.
                onResult(result?.isSucces == true)
                // The event is posted whether or not the call succeeded. Passing false lets a
                // caller that redraws its own row skip the broader refresh.
                if(needRefresh) {
                    EventBus.getDefault().post(MonitorRefreshEvent())
                }
            }
        }
    }
}
