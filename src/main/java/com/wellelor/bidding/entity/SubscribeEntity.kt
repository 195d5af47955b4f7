/*
 * Holds one subscription record as a Serializable value object.
 */
package com.wellelor.bidding.entity

import java.io.Serializable

/**
 * Being a data class, its equality, hashing and copy use all eight constructor fields.
 */
data class SubscribeEntity(
    val id: Int,
    val name: String,
    val userId: Int,
    val cityId: String,
    val cityName: String,
    val typeIds: String,
    val keyword: List<String>,
    val searchType: Int
) : Serializable
