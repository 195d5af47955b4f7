package com.wellelor.bidding.user

import androidx.lifecycle.MutableLiveData
import com.normenex.lib.entity.LoginEntity
import com.normenex.lib.net.NetworkApi
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

/**
 * Logging out answers a new guest token; closing the account answers a fresh client config, which
 * carries its own guest token.
 */
class SettingViewModel : BaseViewModel() {
    val logoutResult = MutableLiveData<ResultState<LoginEntity>>()
    /**
     * Closing the account answers a config map rather than a LoginEntity, so it has a LiveData of
     * its own.
     */
    val newTokenResult = MutableLiveData<ResultState<Map<String, Any?>>>()

    fun logout() {
        request({ NetworkApi.service.logout() }, logoutResult, true)
    }

    fun close() {
        request({ NetworkApi.service.closeAccount() }, newTokenResult, true)
    }
}
