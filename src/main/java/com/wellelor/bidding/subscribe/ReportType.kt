/*
 * Four report kinds, which ReportAdapter maps to view types 1 to 4.
 */
package com.wellelor.bidding.subscribe

enum class ReportType {
    竞争对手,
    历史规模,
    单位分析,
    项目明细
}
