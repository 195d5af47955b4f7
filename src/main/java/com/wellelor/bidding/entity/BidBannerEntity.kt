/*
 * Holds one banner's image and target page, both possibly null.
 */
package com.wellelor.bidding.entity

data class BidBannerEntity(
        val image: String?,
        // 跳转页面
        val page: String?
)
