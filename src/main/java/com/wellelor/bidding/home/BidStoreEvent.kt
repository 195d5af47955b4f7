/*
 * Carries a bid id and whether that bid is now stored.
 */
package com.wellelor.bidding.home

class BidStoreEvent(val bidId: Long, val isStore: Boolean)
