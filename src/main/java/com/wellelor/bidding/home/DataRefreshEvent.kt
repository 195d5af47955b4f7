/*
 * Carries no data. Posting it makes ContrastFragment reload its data.
 */
package com.wellelor.bidding.home

class DataRefreshEvent
