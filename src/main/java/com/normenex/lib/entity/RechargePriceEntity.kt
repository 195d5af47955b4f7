package com.normenex.lib.entity

/** A VIP plan: prices are numeric text in yuan; unit is what the price buys ("月", "年"...). */
data class RechargePriceEntity(
    val id: String = "",
    val name: String = "",
    val price: String = "0",
    val showPrice: String = "",
    val originPrice: String = "0",
    val description: String? = null,
    val tipsUrl: String? = null,
    val tips: String? = null,
    var checked: Boolean = false,
    val unit: String = "",
)
