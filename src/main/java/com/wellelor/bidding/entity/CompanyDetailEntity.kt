/*
 * Bundles a company's base record and index preview with three non-null lists of related entries.
 */
package com.wellelor.bidding.entity

data class CompanyDetailEntity (
        //基本信息
        val company: CompanyEntity,
        //预计招标状态
        val forecast: List<ForecastEntity>,
        //最新动态
        val infoLastList: List<LastBiddingEntity>,
        //公司指数
        val preview: PreviewEntity,
        //商圈中业务信息
        val project: List<EngineerEntity>
)
