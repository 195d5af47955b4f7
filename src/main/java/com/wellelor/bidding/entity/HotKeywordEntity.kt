/*
 * Immutable keyword record pairing an Int id with a name.
 */
package com.wellelor.bidding.entity

data class HotKeywordEntity(
    val id: Int,
    val name: String
)
