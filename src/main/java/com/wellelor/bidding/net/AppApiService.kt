/*
 * Declares the app's backend HTTP endpoints as Retrofit suspend functions, which Retrofit
 * implements at runtime once AppNetworkApi builds the service. Every function wraps its payload in
 * ApiResponse, and paged lists come back as BaseListData, driven by page and size query values.
 * Simple lookups pass ids as query parameters, while searches and writes take a map the caller
 * builds, sent either as a query map or as a JSON body. Each path begins with a slash, so Retrofit
 * resolves it from the host root and drops any path on the base URL.
 */
package com.wellelor.bidding.net

import com.normenex.lib.net.ApiResponse
import com.normenex.lib.net.BaseListData
import com.wellelor.bidding.entity.BidReportEntity
import com.wellelor.bidding.entity.BiddingDetailEntity
import com.wellelor.bidding.entity.BiddingEntity
import com.wellelor.bidding.entity.BiddingIndustryEntity
import com.wellelor.bidding.entity.CircleInformationEntity
import com.wellelor.bidding.entity.CircleSupplyEntity
import com.wellelor.bidding.entity.CompanyDetailEntity
import com.wellelor.bidding.entity.CompanyEntity
import com.wellelor.bidding.entity.DataAnalyseEntity
import com.wellelor.bidding.entity.DataContrastEntity
import com.wellelor.bidding.entity.HotKeywordEntity
import com.wellelor.bidding.entity.InvoiceEntity
import com.wellelor.bidding.entity.MonitoringCompanyEntity
import com.wellelor.bidding.entity.MonitoringEntity
import com.wellelor.bidding.entity.SubscribeEntity
import com.wellelor.bidding.entity.UseTimesEntity
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Every function here suspends, so it must be called from a coroutine, and a failed connection
 * surfaces as a thrown exception rather than as an ApiResponse.
 */
interface AppApiService {
    /**
     * Kotlin fills the default size at the call site, so size is always sent; calling with page 2
     * alone sends page=2&size=10.
     */
    @GET("/api/user/yic/foot")
    suspend fun getUserFootList(@Query("page") page: Int, @Query("size") size: Int = 10): ApiResponse<BaseListData<BiddingEntity>>

    @GET("/api/v2/user/report/list")
    suspend fun getBidReportList(@Query("page") page: Int, @Query("size") size: Int = 10): ApiResponse<BaseListData<BiddingEntity>>

    /**
     * source is always sent and falls back to "normal" when the caller omits it.
     */
    @GET("/api/bid/yic/detail")
    suspend fun getBiddingDetail(@Query("infoId") id: Long, @Query("source") source: String = "normal"): ApiResponse<BiddingDetailEntity>

    @GET("/api/v2/bid/info/detail")
    suspend fun getBiddingV2Detail(@Query("infoId") id: Long): ApiResponse<BiddingEntity>

    @GET("/api/v2/bid/info/report")
    suspend fun getBidReport(@Query("infoId") id: Long): ApiResponse<BidReportEntity>

    @GET("/api/v2/user/check/member")
    suspend fun checkUserUseTimes(@Query("infoId") infoId: Long): ApiResponse<UseTimesEntity>

    /**
     * Keyed by the same infoId query value as checkUserUseTimes, but posted with no body.
     */
    @POST("/api/v2/user/deduct/report")
    suspend fun buyReportWithTimes(@Query("infoId") infoId: Long): ApiResponse<Any>

    @GET("/api/bid/yic/search")
    suspend fun searchBidding(@QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>): ApiResponse<BaseListData<BiddingEntity>>

    /**
     * Takes the same map shape as searchBidding, so the same wildcard rule applies.
     */
    @GET("/api/v2/bid/info")
    suspend fun searchGuideBidding(@QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>): ApiResponse<BaseListData<BiddingEntity>>

    /**
     * With both defaults, a call with no arguments sends size=5 and industryId=0.
     */
    @GET("/api/bid/hot")
    suspend fun getHotSearchKeyword(
        @Query("size") size: Int = 5,
        @Query("industryId") industryId: String = "0"
    ): ApiResponse<List<HotKeywordEntity>>

    @GET("/api/bid/yic/type")
    suspend fun getBiddingType(): ApiResponse<List<HotKeywordEntity>>

    /**
     * Uses the same path as getStoreCompanyList, where followType selects which kind of followed
     * item is listed; this variant parses the elements as BiddingEntity.
     */
    @GET("/api/yic/follow")
    suspend fun getStoreList(
        @Query("followType") followType: Int,
        @Query("page") page: Int,
        @Query("size") size: Int = 10
    ): ApiResponse<BaseListData<BiddingEntity>>

    /**
     * Posts to the same follow path as the two list calls, and the Gson converter writes the map
     * as a JSON object body.
     */
    @POST("/api/yic/follow")
    suspend fun storeBidding(@Body requestMap: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @GET("/api/information")
    suspend fun getCircleInformationList(
        @Query("page") page: Int,
        @Query("size") size: Int = 10
    ): ApiResponse<BaseListData<CircleInformationEntity>>

    @GET("/api/information/detail")
    suspend fun getCircleInformationDetail(
        @Query("informationId") informationId: String
    ): ApiResponse<CircleInformationEntity>

    @POST("/api/information/like")
    suspend fun postInformationPraise(@Query("informationId") informationId: Int): ApiResponse<Any>

    @POST("/api/bid/direct/like")
    suspend fun postDirectPraise(@Query("infoId") infoId: Long): ApiResponse<Any>

    @GET("/api/supply/goods")
    suspend fun getCircleSupplyList(
        @Query("page") page: Int,
        @Query("size") size: Int = 10
    ): ApiResponse<BaseListData<CircleSupplyEntity>>

    @GET("/api/v2/industry")
    suspend fun getIndustryList(): ApiResponse<List<BiddingIndustryEntity>>

    @GET("/api/yic/company/detail")
    suspend fun getCompanyDetail(@Query("companyId") companyId: Long): ApiResponse<CompanyDetailEntity>

    @GET("/api/yic/company")
    suspend fun getCompanyList(@QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>): ApiResponse<BaseListData<CompanyEntity>>

    /**
     * Same path and parameters as getStoreList, but the elements are parsed as CompanyEntity
     * instead of BiddingEntity.
     */
    @GET("/api/yic/follow")
    suspend fun getStoreCompanyList(
        @Query("followType") followType: Int,
        @Query("page") page: Int,
        @Query("size") size: Int = 10
    ): ApiResponse<BaseListData<CompanyEntity>>

    @GET("/api/yic/home/analysis")
    suspend fun getAnalyseData(
        @Query("keywords") keywords: String,
        @Query("cityId") cityId: String,
    ): ApiResponse<List<DataAnalyseEntity>>

    /**
     * Gson builds a two-level map from nested JSON objects; for example, {"a":{"b":3}} yields
     * result["a"]["b"] == 3.
     */
    @GET("/api/yic/home/summarize")
    suspend fun getGeneralizeData(
        @Query("keywords") keywords: String,
        @Query("dayType") dayType: Int,
        @Query("cityId") cityId: String,
    ): ApiResponse<Map<String, Map<String, Int>>>

    @GET("/api/yic/home/contrast")
    suspend fun getContrastData(
        @Query("cityId") cityId: String,
    ): ApiResponse<List<DataContrastEntity>>

    @GET("/api/yic/industry")
    suspend fun getIndustryCascadeList(): ApiResponse<List<BiddingIndustryEntity>>

    /**
     * keyword and size both have defaults, so a call with only page still sends all three
     * parameters.
     */
    @GET("/api/monitor/company")
    suspend fun getSuggestionCompanyList(
        @Query("page") page: Int,
        @Query("keyword") keyword: String = "",
        @Query("size") size: Int = 10
    ): ApiResponse<BaseListData<MonitoringCompanyEntity>>

    /**
     * size defaults to Int.MAX_VALUE, so a call with only page asks for every subscription in one
     * page.
     */
    @GET("/api/subscription")
    suspend fun getMySubscription(
        @Query("page") page: Int,
        @Query("size") size: Int = Int.MAX_VALUE
    ): ApiResponse<BaseListData<SubscribeEntity>>

    /**
     * Add, update and delete share this path and differ only by HTTP method; add and update send
     * the map as a JSON body.
     */
    @POST("/api/subscription")
    suspend fun addSubscribe(@Body requestMap: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @PUT("/api/subscription")
    suspend fun updateSubscribe(@Body requestMap: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    /**
     * Delete names its target with an id query parameter and sends no body.
     */
    @DELETE("/api/subscription")
    suspend fun deleteSubscribe(@Query("id") id: Int): ApiResponse<Any>

    @GET("/api/order")
    suspend fun getInvoiceList(): ApiResponse<List<InvoiceEntity>>

    @GET("/api/monitor")
    suspend fun getMineMonitorList(): ApiResponse<BaseListData<MonitoringEntity>>

    /**
     * Sends companyId as a query parameter on a POST with no body.
     */
    @POST("/api/monitor")
    suspend fun postMonitorCompany(@Query("companyId") companyId: Long): ApiResponse<Any>

    @POST("/api/order/invoice")
    suspend fun openInvoice(@Body requestMap: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    /**
     * Returns a bare list of strings rather than entities.
     */
    @GET("/api/order/newly")
    suspend fun getBugleList(): ApiResponse<List<String>>

    @GET("/api/order/create")
    suspend fun getCreatorList(): ApiResponse<List<String>>

    /**
     * Returns a flat map from string keys to integer counts.
     */
    @GET("/api/user/yic/record")
    suspend fun getUserInfoStat(): ApiResponse<Map<String, Int>>
}
