/*
 * Immutable record pairing an Int id with a price kept as a string.
 */
package com.wellelor.bidding.entity

data class OrderEntity(
    val id: Int,
    val price: String
)
