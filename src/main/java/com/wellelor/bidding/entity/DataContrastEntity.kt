/*
 * Pairs a name with an integer value; equality compares both fields.
 */
package com.wellelor.bidding.entity

data class DataContrastEntity(
    val name: String,
    val value: Int
)
