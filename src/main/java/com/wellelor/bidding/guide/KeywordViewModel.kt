/*
 * Loads suggested keywords for the keyword guide page and publishes only their names through
 * suggestKeywordListResult.
 */
package com.wellelor.bidding.guide

import androidx.lifecycle.MutableLiveData
import com.normenex.lib.util.GuideDataUtil
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.net.AppNetworkApi
import com.wellelor.bidding.subscribe.SubscribeViewModel
import me.hgj.jetpackmvvm.ext.request

class KeywordViewModel : SubscribeViewModel() {

    val suggestKeywordListResult = MutableLiveData<List<String>>()

    fun getSuggestKeyword() {
        val config = UserInfoManager.getInitConfig("client.guide.config")
        // When the config lists pages but not industry, hot searches are fetched instead and no
        // industry request is made. With no usable config, the industry path runs.
        if (config is Map<*, *> && config["value"] is List<*>) {
            val guideConfigList = config["value"] as List<*>
            if (!guideConfigList.contains("industry")) {
                getHotSearch()
                return
            }
        }
        request({
            // Requests 9 keywords for the industry value stored in GuideDataUtil.
            val industry = GuideDataUtil["industry"].toString()
            AppNetworkApi.service.getHotSearchKeyword(9, industry)
        }, onSuccess = {
            suggestKeywordListResult.postValue(it.map { keyword -> keyword.name })
        })
    }
}
