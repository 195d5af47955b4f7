/*
 * Holds a named report item with an optional ReportType and untyped data.
 */
package com.wellelor.bidding.subscribe

class BiddingReportEntity(var name: String, var type: ReportType?, var data: Any?)
