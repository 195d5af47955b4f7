package com.normenex.lib.util

import com.normenex.lib.entity.UserInfoEntity

/**
 * The guide's answers (industry, industryCategory, exercise, cityId, keyword, purpose, hope), kept
 * until they are uploaded.
 */
object GuideDataUtil {
    private val data = mutableMapOf<String, Any?>()

    fun putAll(answers: Map<String, Any?>) = data.putAll(answers)

    operator fun get(key: String): Any? = data[key]

    /**
     * A copy, so later puts and clear() do not change what the caller holds.
     */
    fun getData(): Map<String, Any?> = data.toMap()

    /**
     * Copies the answers the saved user keeps (region, industries, keywords) into it; a guest, who
     * has no saved user yet, gets one that holds them.
     */
    fun saveData2User() {
        val user = UserInfoManager.getUserInfo() ?: UserInfoEntity()
        // A missing or null answer keeps the user's current value; any other answer is stored as
        // its toString().
        fun text(key: String, old: String?) = data[key]?.toString() ?: old
        UserInfoManager.saveUserInfo(
            user.copy(
                keyword = text("keyword", user.keyword),
                cityId = text("cityId", user.cityId),
                industry = text("industry", user.industry),
                industryCategory = text("industryCategory", user.industryCategory)
            )
        )
    }

    fun clear() = data.clear()
}
