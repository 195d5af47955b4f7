/*
 * Drop-down popup for picking a province and then a city. The province list is a "全国" entry
 * followed by the provinces from ChinaRegionUtil, and the city list is rebuilt whenever a province
 * is tapped. Confirm passes the selected ProvinceEntity and CityEntity to onSelected and
 * dismisses; the outside area only dismisses.
 */
package com.wellelor.bidding.search.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.normenex.lib.entity.CityEntity
import com.normenex.lib.entity.ProvinceEntity
import com.normenex.lib.util.ChinaRegionUtil
import com.wellelor.bidding.databinding.PopupRegionSelectBinding

class RegionSelectPopup(context: Context, private val onSelected: (ProvinceEntity, CityEntity) -> Unit) {
    private val popup by lazy { PopupWindow(context) }
    private val mDataBinding by lazy { PopupRegionSelectBinding.inflate(LayoutInflater.from(context)) }
    private val provinceAdapter = ProvinceAdapter()
    private val cityAdapter = CityAdapter()

    init {
        //province
        mDataBinding.provinceRecyclerView.adapter = provinceAdapter
        // The leading entry uses id "0", which getCityList treats as nationwide and answers with a
        // single "全部" row.
        val provinceList = arrayListOf(ProvinceEntity("全国", "0"))
        provinceList.addAll(ChinaRegionUtil.getProvinceList())
        provinceAdapter.setNewInstance(provinceList)
        //city
        mDataBinding.cityRecyclerView.adapter = cityAdapter
        cityAdapter.setNewInstance(getCityList(provinceList[0].id, provinceList[0].name))
        //click listeners
        provinceAdapter.setOnItemClickListener { _, _, i ->
            val item = provinceAdapter.getItem(i)
            provinceAdapter.notifySelectedItem(i)
            // Resets the city index to 0 before the list is swapped, so an index kept from the
            // previous province never points past the new list.
            cityAdapter.notifySelectedItem(0)
            cityAdapter.setNewInstance(getCityList(item.id, item.name))
        }
        cityAdapter.setOnItemClickListener { _, _, i ->
            cityAdapter.notifySelectedItem(i)
        }
        mDataBinding.confirmTextView.setOnClickListener {
            onSelected(provinceAdapter.getSelectedItem(), cityAdapter.getSelectedItem())
            popup.dismiss()
        }
        mDataBinding.outView.setOnClickListener {
            popup.dismiss()
        }
        addToPopup()
    }

    private fun addToPopup() {
        with(popup) {
            contentView = mDataBinding.root
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable())
            isTouchable = true
            isOutsideTouchable = true
            setClippingEnabled(false)
            isFocusable = true
        }
    }

    /**
     * Looks up cities for a real province and prepends a catch-all row only when there is more
     * than one city, or for id "0". For example, a province with one city gets just that city,
     * while one with five cities gets six rows.
     */
    private fun getCityList(provinceId: String, provinceName: String): MutableList<CityEntity> {
        val result = ArrayList<CityEntity>()
        if (provinceId != "0") {
            val list = ChinaRegionUtil.getCityByProvince(provinceId)
            list?.let { result.addAll(list) }
        }
        if (result.size > 1 || provinceId == "0") {
            // The catch-all row is built from the province name, "全部" and an empty string, and it
            // sits at index 0, which is the default selection.
            result.add(0, CityEntity(provinceName, "全部", ""))
        }
        return result
    }

    fun show(view: View) {
        popup.showAsDropDown(view)
    }

}
