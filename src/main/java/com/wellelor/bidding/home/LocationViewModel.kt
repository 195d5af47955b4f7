/*
 * Supplies the region list for location picking, read from the region asset on every access.
 */
package com.wellelor.bidding.home

import com.normenex.lib.entity.RegionEntity
import com.normenex.lib.util.ChinaRegionUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class LocationViewModel: BaseViewModel() {
    val regionList: List<RegionEntity>
        get() = ChinaRegionUtil.getRegionList("regionB.json").toMutableList().apply {
            forEach {
                it.provinceList = it.provinceList.toMutableList().apply {
                    // Drops provinces with this literal name from every region.
                    removeIf { it.name == "全部" }
                }
            }
        }
}
