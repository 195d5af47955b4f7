/*
 * Holds a tag string with a type that defaults to "image" and an optional type name.
 */
package com.wellelor.bidding.util

data class TagEntity(
    val tag: String,
    val type: String = "image",
    val typeName: String? = null
)
