package com.normenex.lib.entity

import java.io.Serializable

/** A city of [province] (its name); id "" stands for the whole province. */
data class CityEntity(val province: String, val name: String, val id: String) : Serializable
