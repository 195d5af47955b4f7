// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), written for this project: only what the app calls.
package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse
import me.hgj.jetpackmvvm.state.ResultState
import me.hgj.jetpackmvvm.state.paresException
import me.hgj.jetpackmvvm.state.paresResult

/**
 * Runs [block] in the view model's scope. A response the server reports as a success goes to
 * [onSuccess] with its data; a failure reported by the server, or anything thrown on the way or by
 * [onSuccess], goes to [error]. With [isShowLoading] the owning screen shows loading until then.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<out T>,
    onSuccess: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowLoading: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    if (isShowLoading) loadingChange.showDialog.value = loadingMessage
    runCatching { block() }.onSuccess { response ->
        if (isShowLoading) loadingChange.dismissDialog.value = false
        runCatching {
            if (!response.isSucces()) throw AppException(response.getResponseCode(), response.getResponseMsg())
            onSuccess(response.getResponseData())
        }.onFailure { error(AppException.of(it)) }
    }.onFailure {
        if (isShowLoading) loadingChange.dismissDialog.value = false
        error(AppException.of(it))
    }
}

/** Runs [block] in the view model's scope and posts its state to [resultState]. */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowLoading: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    if (isShowLoading) resultState.value = ResultState.Loading(loadingMessage)
    runCatching { block() }
        .onSuccess { resultState.paresResult(it) }
        .onFailure { resultState.paresException(it) }
}
