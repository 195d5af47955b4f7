package com.wellelor.bidding.user

import androidx.lifecycle.MutableLiveData
import com.normenex.lib.entity.UserInfoEntity
import com.normenex.lib.net.NetworkApi
import com.wellelor.bidding.net.AppNetworkApi
import java.io.File
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The user's profile and counts from the server, and edits to the profile; an edit or an avatar
 * upload reports its state through updateInfoResult.
 */
class UserViewModel : BaseViewModel() {
    val userInfoResult = MutableLiveData<UserInfoEntity>()
    val userInfoStatResult = MutableLiveData<Map<String, Int>>()
    val updateInfoResult = MutableLiveData<ResultState<UserInfoEntity>>()

    fun getUserInfo() {
        request({ NetworkApi.service.getUserInfo() }, { userInfoResult.postValue(it) })
    }

    /** followTotal, footTotal and subTotal of the user. */
    fun getUserInfoStat() {
        request({ AppNetworkApi.service.getUserInfoStat() }, { userInfoStatResult.postValue(it) })
    }

    fun updateUserInfo(params: Map<String, Any?>) {
        request({ NetworkApi.service.userEdit(params) }, updateInfoResult)
    }

    fun uploadAvatar(localPath: String) {
        val file = File(localPath)
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType()))
        // Shares updateInfoResult with updateUserInfo, so its observer sees both kinds of edit the
        // same way.
        request({ NetworkApi.service.uploadAvatar(part) }, updateInfoResult)
    }
}
