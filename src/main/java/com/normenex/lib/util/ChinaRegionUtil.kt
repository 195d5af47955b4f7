package com.normenex.lib.util

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.normenex.lib.entity.CityEntity
import com.normenex.lib.entity.ProvinceEntity
import com.normenex.lib.entity.RegionEntity

/**
 * Regions, provinces, cities and areas from the assets region.json and regionB.json: lists of
 * regions, each with its provinces (the first its "全部" entry); the provinces of region.json carry
 * their cities, and cities their areas where the app needs them.
 */
object ChinaRegionUtil {
    /**
     * Defaults give Gson a value for keys missing from the JSON.
     */
    private class Place(val name: String = "", val id: String = "", val cityList: List<Place>? = null, val areaList: List<Place>? = null)
    private class Region(val name: String = "", val provinceList: List<Place> = emptyList())

    private val files = mutableMapOf<String, List<Region>>()

    /**
     * Each asset is parsed once and then served from memory, under a lock so two threads do not
     * parse it at once.
     */
    private fun read(assetName: String): List<Region> = synchronized(files) {
        files.getOrPut(assetName) {
            GsonUtils.fromJson(ResourceUtils.readAssets2String(assetName), GsonUtils.getListType(Region::class.java))
        }
    }

    /** Each real province once: not "全国" (id "0") nor a region's "全部". */
    private val provinces: List<Place> by lazy {
        // Ids holding a comma are left out. distinctBy keeps the first of a province listed under
        // several regions.
        read("region.json").flatMap { it.provinceList }
            .filter { it.id.isNotEmpty() && it.id != "0" && !it.id.contains(",") }
            .distinctBy { it.id }
    }

    private fun province(id: String) = provinces.firstOrNull { it.id == id }

    /** The regions of [assetName], as new entities on each call (callers change the lists). */
    fun getRegionList(assetName: String): List<RegionEntity> =
        read(assetName).map { r -> RegionEntity(r.name, r.provinceList.map { ProvinceEntity(it.name, it.id) }) }

    fun getProvinceList(): List<ProvinceEntity> = provinces.map { ProvinceEntity(it.name, it.id) }

    fun getProvinceById(id: String): ProvinceEntity? = province(id)?.let { ProvinceEntity(it.name, it.id) }

    /** The provinces among the comma list [commaIds], in its order; other ids are skipped. */
    fun getProvinceListByIds(commaIds: String): List<ProvinceEntity> =
        commaIds.split(",").mapNotNull { getProvinceById(it.trim()) }

    /** The cities of a province, or null for an unknown one. */
    fun getCityByProvince(provinceId: String): List<CityEntity>? =
        province(provinceId)?.let { p -> p.cityList.orEmpty().map { CityEntity(p.name, it.name, it.id) } }

    /** The areas of a city (few cities list them), each as a place of its province; empty if none. */
    fun getAreaByCity(cityId: String): List<CityEntity> {
        // The first province that lists the city wins. A city not found, or one with no areas,
        // gives an empty list.
        for (p in provinces) p.cityList?.firstOrNull { it.id == cityId }?.let { c -> return c.areaList.orEmpty().map { CityEntity(p.name, it.name, it.id) } }
        return emptyList()
    }

    fun getCityById(id: String): CityEntity? {
        // Searches every province's cities, since a city id alone does not name its province.
        for (p in provinces) p.cityList?.firstOrNull { it.id == id }?.let { return CityEntity(p.name, it.name, it.id) }
        return null
    }

    /**
     * "广东 深圳", "重庆 渝中区" (a "市辖区" or "全部" city is not named): the names of the ids that
     * are known, "全国" when the province is not.
     */
    fun getShowName(provinceId: String, cityId: String, areaId: String): String {
        // An unknown province hides the city and area too, even if they would be found elsewhere.
        val p = province(provinceId) ?: return "全国"
        val city = p.cityList?.firstOrNull { it.id == cityId }
        val area = city?.areaList?.firstOrNull { it.id == areaId }
        // Names not found are left out, so a wrong area id just drops the last part.
        return listOfNotNull(p.name, city?.name?.takeIf { it != "市辖区" && it != "全部" }, area?.name).joinToString(" ")
    }
}
