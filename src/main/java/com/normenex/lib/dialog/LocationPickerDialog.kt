/*
 * Reads the province list once, when the dialog is constructed, and works out cities and areas on
 * demand from wheel positions. The wheel provider and the confirm handler use the same cities and
 * areas lookups, so a position on screen maps back to the same entity both times. A position out
 * of range gives an empty list rather than an exception.
 */
package com.normenex.lib.dialog

import android.app.Activity
import android.os.Bundle
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider
import com.normenex.lib.databinding.DialogLocationPickerBinding
import com.normenex.lib.entity.CityEntity
import com.normenex.lib.entity.ProvinceEntity
import com.normenex.lib.util.ChinaRegionUtil

/**
 * Picks a province, one of its cities and, for a city that lists areas, an area (region.json).
 * Confirm hands them to [onPick]; the area is null where the city has none. The area comes as a
 * CityEntity of its province.
 */
class LocationPickerDialog(
    context: Activity,
    private val onPick: (ProvinceEntity, CityEntity, CityEntity?) -> Unit
) : ZZBottomDialog(context) {

    private val provinces = ChinaRegionUtil.getProvinceList()

    /**
     * Looks up by position. An index past the end of the list, or a province with no cities, gives
     * an empty list.
     */
    private fun cities(first: Int) = provinces.getOrNull(first)?.let { ChinaRegionUtil.getCityByProvince(it.id) }.orEmpty()

    private fun areas(first: Int, second: Int) = cities(first).getOrNull(second)?.let { ChinaRegionUtil.getAreaByCity(it.id) }.orEmpty()

    /** The wheels show names; the picks are read back by position. */
    private val provider = object : LinkageProvider {
        override fun firstLevelVisible() = true

        override fun thirdLevelVisible() = true

        override fun provideFirstData(): List<*> = provinces.map { it.name }

        override fun linkageSecondData(firstIndex: Int): List<*> = cities(firstIndex).map { it.name }

        // A city with no areas gives the third wheel an empty list, even though that level stays
        // visible.
        override fun linkageThirdData(firstIndex: Int, secondIndex: Int): List<*> = areas(firstIndex, secondIndex).map { it.name }

        // Matches by name in the list that is shown. With duplicate names the first match wins,
        // and a name that is absent gives -1.
        override fun findFirstIndex(firstValue: Any?) = provideFirstData().indexOf(firstValue)

        override fun findSecondIndex(firstIndex: Int, secondValue: Any?) = linkageSecondData(firstIndex).indexOf(secondValue)

        override fun findThirdIndex(firstIndex: Int, secondIndex: Int, thirdValue: Any?) =
            linkageThirdData(firstIndex, secondIndex).indexOf(thirdValue)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogLocationPickerBinding.inflate(layoutInflater)
        setView(binding.root)
        binding.linkPicker.setData(provider)
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            val first = binding.linkPicker.firstWheelView.currentPosition
            val second = binding.linkPicker.secondWheelView.currentPosition
            // If there is no province or no city at these positions, confirm returns early and the
            // dialog stays open.
            val province = provinces.getOrNull(first) ?: return@setOnClickListener
            val city = cities(first).getOrNull(second) ?: return@setOnClickListener
            // getOrNull turns an empty third wheel, or a position past its end, into a null area.
            onPick(province, city, areas(first, second).getOrNull(binding.linkPicker.thirdWheelView.currentPosition))
            dismiss()
        }
    }
}
