package com.wellelor.bidding.guide

import com.normenex.lib.entity.RegionEntity
import com.normenex.lib.util.ChinaRegionUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class RegionViewModel : BaseViewModel() {
    /**
     * Reads the region list from the asset named "region.json".
     */
    fun getReginList(): List<RegionEntity> {
        return ChinaRegionUtil.getReginList("region.json")
    }

    /**
     * Same as getReginList, but reads "regionB.json".
     */
    fun getReginBList(): List<RegionEntity> {
        return ChinaRegionUtil.getReginList("regionB.json")
    }
}
