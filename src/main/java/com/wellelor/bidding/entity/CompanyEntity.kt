/*
 * Holds one company record as read-only values; only describe is nullable, so every other field
 * can be read without null checks, and dates and capital amounts are kept as plain strings.
 */
package com.wellelor.bidding.entity

import java.io.Serializable

/**
 * Implementing Serializable allows Java object serialization, and the generated equals compares
 * all thirty properties.
 */
data class CompanyEntity(
    val id: Long,
    val logo: String,
    val name: String,
    val legalPerson: String,
    val registerCapital: String,
    val registerCapitalUnit: String,
    val registrationStatus: String,
    val corporateRepresentative: String,
    val incorporationDate: String,
    val approvalDate: String,
    val area: String,
    val phone: String,
    val email: String,
    val creditCode: String,
    val taxpayerNum: String,
    val registrationNum: String,
    val organizationCode: String,
    val insuredPersons: Int,
    val enterpriseType: String,
    val industry: String,
    val oldName: String,
    val enName: String,
    val web: String,
    val address: String,
    val companyRange: String,
    val registerDate: String,
    val describe: String?,
    val businessScope: String,
    val isCollect: Int,
    val isMonitor: Int
) : Serializable
