package com.normenex.lib.entity

/**
 * The signed-in (or guest) user. keyword, cityId and industry are comma lists; cityId "0" means
 * nationwide. vipRole follows VipRole (1 none, 2 member, 3 lifetime); gender 1 is male, 2 female.
 */
data class UserInfoEntity(
    val userId: String = "",
    val name: String? = null,
    val avatar: String? = null,
    val phone: String? = null,
    var keyword: String? = null,
    val cityId: String? = null,
    val industry: String? = null,
    val industryCategory: String? = null,
    val gender: Int? = null,
    val age: Int? = null,
    val vipRole: Int = 1,
    val vipName: String? = null,
    val isApplied: Boolean? = null,
)
