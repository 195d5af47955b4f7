/*
 * Company record; isMonitor defaults to 0 and, being a var, changes equality and hash when set.
 */
package com.wellelor.bidding.entity

data class MonitoringCompanyEntity(
    val id: Long,
    val name: String,
    val logo: String,
    var isMonitor: Int = 0
)
