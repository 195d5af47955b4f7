package com.normenex.lib.entity

/** A session: the token to send with each request, and its user (none for a guest after logout). */
data class LoginEntity(val token: String = "", val user: UserInfoEntity? = null)
