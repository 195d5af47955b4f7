/*
 * Immutable holder that keeps a numeric type, a name and a times count together.
 */
package com.wellelor.bidding.guide

class BiddingUserInfoEntity(
        val type: Int,
        val name: String,
        val times: Int,
)
