/*
 * Pairs a day label with an integer value; both fields are non-null.
 */
package com.wellelor.bidding.entity

data class DataAnalyseEntity(
    val day: String,
    val value: Int
)
