/*
 * Groups a report response's membership flag with four non-null lists of related records.
 */
package com.wellelor.bidding.entity

data class BidReportEntity(
        val isMember:Boolean,
        // 深度报告
        val latent: List<LatentEntity>,
        // 中标信息
        val otherBid: List<BiddingEntity>,
        // 报告列表
        val report: List<ReportEntity>,
        // 竞争对手
        val winBidCompany: List<CompanyEntity>
)
