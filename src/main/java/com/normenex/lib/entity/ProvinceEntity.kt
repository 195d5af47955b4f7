package com.normenex.lib.entity

import java.io.Serializable

/**
 * A province, or a pick that stands for several: id "0" is nationwide, and a region's "全部" entry
 * carries a comma list of its provinces' ids (region.json) or none (regionB.json). Ids are
 * administrative codes ("440000"). Equality is identity: the pickers compare the entries of the
 * list they were given, where the "全部" entries of two regions may look alike.
 */
class ProvinceEntity(val name: String, val id: String) : Serializable
