/*
 * Wraps two network calls and posts their results to LiveData observed by the invoice screens. A
 * failed list load posts an empty list. openInvoice posts only on success, so observers of
 * openResult react only to a successful application.
 */
package com.wellelor.bidding.user.order

import androidx.lifecycle.MutableLiveData
import com.wellelor.bidding.entity.InvoiceEntity
import com.wellelor.bidding.net.AppNetworkApi
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class InvoiceViewModel : BaseViewModel() {
    val invoiceListResult = MutableLiveData<List<InvoiceEntity>>()
    val openResult = MutableLiveData<Any>()
    fun getInvoiceList(isShowLoading: Boolean = true) {
        request(
            {
                AppNetworkApi.service.getInvoiceList()
            }, {
                invoiceListResult.postValue(it)
            }, {
                invoiceListResult.postValue(emptyList())
            }, isShowLoading
        )
    }

    fun openInvoice(params: Map<String, Any>) {
        request(
            {
                AppNetworkApi.service.openInvoice(params)
            }, {
                openResult.postValue(it)
            }, isShowLoading = true
        )
    }
}
