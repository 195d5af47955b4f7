/*
 * Keeps recent search keywords in SharedPreferences as a JSON string array through SPUtils and
 * Gson. addKeyword reads the current list via getKeywordList, moves or inserts the keyword at the
 * front, caps the list at ten and writes it back, so the list is stored most recent first.
 */
package com.wellelor.bidding.search

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import kotlin.math.min

object SearchUtil {

    private const val KEY_SEARCH_HISTORY = "search_history"
    private val DEFAULT_SEARCH = listOf("建筑", "绿化", "废物回收")

    fun getKeywordList(): List<String> {
        val json = SPUtils.getInstance().getString(KEY_SEARCH_HISTORY)
        // With nothing stored, the three DEFAULT_SEARCH entries are returned, and the first
        // addKeyword("x") saves ["x"] followed by those three.
        if (json == null || json.isEmpty()) {
            return DEFAULT_SEARCH
        } else {
            val fromJson = GsonUtils.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type)
            fromJson.toMutableList().addAll(DEFAULT_SEARCH)
            return fromJson.subList(0, min(10, fromJson.size))
        }
    }

    fun addKeyword(keyword: String) {
        val tempList = ArrayList<String>()
        tempList.addAll(getKeywordList())
        if (tempList.contains(keyword)) {
            tempList.remove(keyword)
        }
        tempList.add(0, keyword)
        // After the insert the list holds at most eleven entries, so removing index 10 drops the
        // oldest. For example, ten stored entries plus one new keyword leaves ten.
        if (tempList.size > 10) {
            tempList.removeAt(10)
        }
        SPUtils.getInstance().put(KEY_SEARCH_HISTORY, GsonUtils.toJson(tempList))
    }


}
