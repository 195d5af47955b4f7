/*
 * Immutable record holding a Long id, a name and an Int cooperateNum.
 */
package com.wellelor.bidding.entity

data class LatentEntity(
    val id: Long,
    val name: String,
    val cooperateNum: Int
)
