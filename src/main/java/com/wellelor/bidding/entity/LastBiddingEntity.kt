/*
 * Immutable bidding record; its issue time and amount are held as strings.
 */
package com.wellelor.bidding.entity

data class LastBiddingEntity(
    val id: Long,
    val issueTime: String,
    val originTitle: String,
    val projectAmount: String
)
