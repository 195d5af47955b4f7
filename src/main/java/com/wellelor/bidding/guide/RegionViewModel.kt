/*
 * Gives the guide screens two region lists, each taken from ChinaRegionUtil.getRegionList with a
 * different JSON file name. The view model keeps no state of its own.
 */
package com.wellelor.bidding.guide

import com.normenex.lib.entity.RegionEntity
import com.normenex.lib.util.ChinaRegionUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class RegionViewModel : BaseViewModel() {
    fun getRegionList(): List<RegionEntity> {
        return ChinaRegionUtil.getRegionList("region.json")
    }

    /**
     * Same as getRegionList, but reads "regionB.json".
     */
    fun getRegionBList(): List<RegionEntity> {
        return ChinaRegionUtil.getRegionList("regionB.json")
    }
}
