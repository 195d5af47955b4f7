/*
 * Pairs one bid's base record with an optional competing-supplier list.
 */
package com.wellelor.bidding.entity

data class BiddingDetailEntity(
        //基础信息
        val bid: BiddingEntity,
        //潜在 竞争供应商信息
        val company: List<RivalCompanyEntity>?
)
