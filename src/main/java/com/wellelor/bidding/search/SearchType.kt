/*
 * Serializable sealed hierarchy telling SearchResultActivity which search to run: none, a keyword,
 * a numeric type code, guide or company.
 */
package com.wellelor.bidding.search

import java.io.Serializable

sealed class SearchType: Serializable {

    object NoneSearch: SearchType()

    class KeywordSearch(val keyword: String): SearchType()

    /**
     * The type field takes one of the companion codes, which are not contiguous, so it cannot be
     * treated as a range.
     */
    class TypeSearch(val type: Int): SearchType() {
        companion object {

            const val 采购 = 1
            const val 预测 = 2
            const val 中标 = 7
            const val 招标 = 4
            const val 招标变更 = 5
            const val 其他 = 14
        }
    }

    object GuideSearch: SearchType()

    object CompanySearch: SearchType()

}
