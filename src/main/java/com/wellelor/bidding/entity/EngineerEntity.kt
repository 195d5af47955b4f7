/*
 * Holds three read-only, non-null strings; unlike CompanyEntity, it is not Serializable.
 */
package com.wellelor.bidding.entity

data class EngineerEntity(
    val chiefSupervisor: String,
    val projectName: String,
    val telephone: String
)
