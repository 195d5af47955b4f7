/*
 * Loads and changes tender subscriptions, tender searches, hot keywords, tender details and bid
 * reports through AppNetworkApi.service, and gives each kind of result its own MutableLiveData for
 * the view to observe. Each public method wraps one service call in the base class's request
 * helper, and its success callback posts the returned data with postValue, which may be called off
 * the main thread. Some methods also pass an error callback that posts an empty list or false; the
 * others post nothing when the call fails. The LiveData fields are the only shared state, and each
 * keeps the last value posted to it.
 */
package com.wellelor.bidding.subscribe

import androidx.lifecycle.MutableLiveData
import com.wellelor.bidding.entity.BidReportEntity
import com.wellelor.bidding.entity.BiddingDetailEntity
import com.wellelor.bidding.entity.BiddingEntity
import com.wellelor.bidding.entity.HotKeywordEntity
import com.wellelor.bidding.entity.SubscribeEntity
import com.wellelor.bidding.entity.UseTimesEntity
import com.wellelor.bidding.home.BidStoreEvent
import com.wellelor.bidding.net.AppNetworkApi
import com.wellelor.bidding.util.BiddingSearchUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import org.greenrobot.eventbus.EventBus

open class SubscribeViewModel : BaseViewModel() {

    val mySubscribeList = MutableLiveData<MutableList<SubscribeEntity>>()
    val biddingListResult = MutableLiveData<MutableList<BiddingEntity>>()
    val newestBiddingListResult = MutableLiveData<MutableList<BiddingEntity>>()
    val addSubscribeResult = MutableLiveData<Any>()
    val updateSubscribeResult = MutableLiveData<Any>()
    val hotSearchListResult = MutableLiveData<MutableList<String>>()
    val biddingTypeListResult = MutableLiveData<MutableList<HotKeywordEntity>>()
    val deleteSubscribeResult = MutableLiveData<Int>()
    val subscribeDetailResult = MutableLiveData<BiddingDetailEntity>()
    val guideBidDetailResult = MutableLiveData<BiddingEntity>()
    val reportDetailResult = MutableLiveData<BidReportEntity>()
    val reportListResult = MutableLiveData<MutableList<BiddingEntity>>()
    val storeResult = MutableLiveData<Any>()
    val checkUserResult = MutableLiveData<UseTimesEntity>()
    val buyResult = MutableLiveData<Boolean>()

    /**
     * Passes 1 to getMySubscription and posts items without the empty-list fallback that the
     * search methods use. There is no error callback.
     */
    fun getMySubscribe(){
        request({
            AppNetworkApi.service.getMySubscription(1)
        },{
            mySubscribeList.postValue(it.items)
        })
    }

    /**
     * The map is sent unchanged as the search filters. A null items field and a failed call both
     * post an empty list, so an observer cannot tell a failure from no results. showLoading is
     * passed to request as its loading flag.
     */
    fun getBiddingListBySubscribe(map: Map<String, Any>, showLoading: Boolean = false) {
        request({
            AppNetworkApi.service.searchBidding(map)
        },{
            biddingListResult.postValue(it.items ?: mutableListOf())
        },{
            biddingListResult.postValue(mutableListOf())
        },showLoading)
    }

    /**
     * 获取最新的招标信息
     */
    fun getBiddingListByNewest(page: Int, size: Int = 10) {
        // BiddingSearchUtil builds the query from page and size. Results go to
        // newestBiddingListResult, so they never overwrite the subscription results in
        // biddingListResult.
        val map = BiddingSearchUtil.getBiddingNewest(page, size)
        request({
            AppNetworkApi.service.searchBidding(map)
        },{
            newestBiddingListResult.postValue(it.items ?: mutableListOf())
        },{
            newestBiddingListResult.postValue(mutableListOf())
        })
    }

    /**
     * A non-null id selects update and null selects add, and the same check later picks which
     * LiveData gets true. For example, id = 5 puts "id" to 5 in the map, calls updateSubscribe,
     * and posts true to updateSubscribeResult.
     */
    fun addOrUpdateSubscribe(name: String, cityId: String, keyword: String, searchType: Int, typeIds: String, id: Int? = null) {
        val map = mutableMapOf<String, Any>()
        id?.let {
            map["id"] = it
        }
        map["name"] = name
        map["cityId"] = cityId
        map["keyword"] = keyword
        map["searchType"] = searchType
        map["typeIds"] = typeIds
        request({
            if (id != null) {
                AppNetworkApi.service.updateSubscribe(map)
            } else {
                AppNetworkApi.service.addSubscribe(map)
            }
        },{
            if(id != null){
                updateSubscribeResult.postValue(true)
            }else{
                addSubscribeResult.postValue(true)
            }
        })
    }

    fun getHotSearch(){
        request({
            AppNetworkApi.service.getHotSearchKeyword()
        },{
            // Keeps only each keyword's name.
            hotSearchListResult.postValue(it.map { item->
                item.name
            }.toMutableList())
        })
    }

    fun getBiddingType(){
        request({
            AppNetworkApi.service.getBiddingType()
        },{
            biddingTypeListResult.postValue(it.toMutableList())
        })
    }

    /**
     * id comes back through deleteSubscribeResult after a successful delete so the view can remove
     * that row.
     */
    fun deleteSubscribe(id: Int) {
        request({
            AppNetworkApi.service.deleteSubscribe(id)
        },{
            deleteSubscribeResult.postValue(id)
        })
    }

    /**
     * source defaults to "normal" and is sent along with the id. The empty error callback means
     * observers get nothing when the call fails.
     */
    fun getSubscribeDetail(id: Long, source: String = "normal", isShowLoading: Boolean = false){
        request({
            AppNetworkApi.service.getBiddingDetail(id, source)
        },{
            subscribeDetailResult.postValue(it)
        },{

        },isShowLoading)
    }

    fun getSubscribeV2Detail(id: Long, isShowLoading: Boolean = false ){
        request({
            AppNetworkApi.service.getBiddingV2Detail(id)
        },{
            guideBidDetailResult.postValue(it)
        },{

        },isShowLoading)
    }

    /**
     * Unlike the other detail calls, this one shows loading by default. The flag is passed by name
     * because there is no error callback.
     */
    fun getBidReport(id: Long, isShowLoading: Boolean = true) {
        request({
            AppNetworkApi.service.getBidReport(id)
        },{
            reportDetailResult.postValue(it)
        }, isShowLoading = isShowLoading)
    }

    /**
     * A failed call or null items posts an empty list.
     */
    fun getBidReportList(page: Int, isShowLoading: Boolean = false) {
        request({
            AppNetworkApi.service.getBidReportList(page)
        },{
            reportListResult.postValue(it.items ?: mutableListOf())
        },{
            reportListResult.postValue(mutableListOf())
        }, isShowLoading)
    }

    /**
     * Always sends the tender id as joinId with followType 1. isStore is not sent to the server;
     * it only travels in BidStoreEvent, which is posted after storeResult.
     */
    fun storeSubscribe(bidId: Long, isStore: Boolean) {
        val map = mapOf("joinId" to bidId, "followType" to 1L)
        request({
            AppNetworkApi.service.storeBidding(map)
        },{
            storeResult.postValue(true)
            EventBus.getDefault().post(BidStoreEvent(bidId,isStore))
        })
    }

    fun getUserCheckResult(bidId: Long) {
        request({
            AppNetworkApi.service.checkUserUseTimes(bidId)
        },{
            checkUserResult.postValue(it)
        })
    }

    /**
     * Posts true on success and false on any failure, so the observer can react to both outcomes.
     */
    fun postBuyReport(bidId: Long) {
        request({
           AppNetworkApi.service.buyReportWithTimes(bidId)
        },{
            buyResult.postValue(true)
        },{
            buyResult.postValue(false)
        })
    }
}
