/*
 * Immutable forecast record; its start and end times are kept as unparsed strings.
 */
package com.wellelor.bidding.entity

data class ForecastEntity(
    val id: Long,
    val originTitle: String,
    val cityName: String,
    val forecastEndTime: String,
    val forecastStartTime: String,
    val publishContactPhone: String
)
