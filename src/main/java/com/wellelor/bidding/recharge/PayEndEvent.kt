/*
 * Declares an empty class with no state or members, so only its type can be used.
 */
package com.wellelor.bidding.recharge

class PayEndEvent
