package com.normenex.lib.entity

/** A group of provinces as the region pickers show it; the first entry is the group's "全部". */
data class RegionEntity(val name: String, var provinceList: List<ProvinceEntity>)
