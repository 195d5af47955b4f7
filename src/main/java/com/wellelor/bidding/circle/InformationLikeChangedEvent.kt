/*
 * Carries an information item's id and its new liked state.
 */
package com.wellelor.bidding.circle

class InformationLikeChangedEvent(private val id: Int, private val isLike: Boolean) {
    fun getId() = id
    fun isLike() = isLike
}
