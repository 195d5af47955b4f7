/*
 * Shows a region list on a guide page and reports the chosen ids as a comma-separated cityId. As
 * the selection goes from empty to non-empty or back, it turns the next button and its shadow on
 * or off.
 */
package com.wellelor.bidding.guide

import android.graphics.Color
import android.os.Bundle
import com.normenex.lib.databinding.FragmentGuideChoiceBinding
import com.normenex.lib.entity.ProvinceEntity
import com.normenex.lib.guide.GuideBaseFragment
import com.normenex.lib.widget.CommonItemDecoration

class GuideRegionFragment : GuideBaseFragment<RegionViewModel, FragmentGuideChoiceBinding>() {

    private val regionAdapter = RegionAdapter {
        // Returns early when the button already matches the selection (enabled with items,
        // disabled when empty), so shadow and state are only reset when the selection crosses
        // between empty and non-empty.
        if (mDatabind.nextTextView.isEnabled != it.isEmpty()) return@RegionAdapter
        if (it.isEmpty()) {
            mDatabind.confirmLayout.setShadowColor(Color.TRANSPARENT)
            mDatabind.nextTextView.isEnabled = false
        } else {
            mDatabind.confirmLayout.setShadowColor(Color.parseColor("#70007AFF"))
            mDatabind.nextTextView.isEnabled = true
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.choiceRecyclerView.apply {
            adapter = regionAdapter
            addItemDecoration(
                CommonItemDecoration.createVertical(
                    Color.parseColor("#80EDEDED"),
                    decorationView = object : CommonItemDecoration.DecorationView() {
                        override fun needDrawLine(position: Int): Boolean {
                            // Leaves out the divider under the last row.
                            return position != regionAdapter.itemCount - 1
                        }
                    }
                )
            )
        }
    }

    override fun getSelectData(): Map<String, Any> {
        val selectId = regionAdapter.selectRegion
        // An id may hold several comma-separated values, so ids are joined, split and
        // deduplicated: ids "1,2" and "2" give "1,2". With nothing selected the value is an empty
        // string.
        return mapOf(
            "cityId" to selectId.filter { it.id.isNotEmpty() }
                .joinToString(",") { it.id }
                .split(",")
                .distinct()
                .joinToString(",")
        )
    }

    override fun getTitleCharSequence(): CharSequence = "选择地区"

    override fun onViewPagerLazyLoad() {
        regionAdapter.setNewInstance(mViewModel.getRegionList().toMutableList())
    }
}
