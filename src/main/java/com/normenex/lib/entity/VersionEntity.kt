package com.normenex.lib.entity

/** The newest version the server offers; force asks the user to update before going on. */
data class VersionEntity(
    val versionName: String = "",
    val versionCode: Int = 0,
    val content: String? = null,
    val url: String? = null,
    val force: Boolean = false,
)
