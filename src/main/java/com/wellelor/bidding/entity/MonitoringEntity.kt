/*
 * Record whose only var, bidNum, can change after creation and alters equality and hash.
 */
package com.wellelor.bidding.entity

data class MonitoringEntity(
    val id: Long,
    val name: String,
    val logo: String,
    val bidId: Long,
    var bidNum: Int,
    val bidTitle: String,
    val issueTime: String
)
