/*
 * Shows the region step of the guide. The region list is read from the view model when the pager
 * first loads this page. Selection changes turn the next button on or off, and getSelectData turns
 * the chosen regions into one comma-joined cityId string.
 */
package com.wellelor.bidding.guideb

import android.graphics.Color
import android.os.Bundle
import com.normenex.lib.databinding.FragmentGuideChoiceBinding
import com.normenex.lib.guide.GuideBaseFragment
import com.normenex.lib.widget.CommonItemDecoration
import com.wellelor.bidding.R
import com.wellelor.bidding.guide.RegionViewModel

class GuideRegionBFragment : GuideBaseFragment<RegionViewModel, FragmentGuideChoiceBinding>() {
    /**
     * The first check returns early when the button already matches the selection. So going from
     * one to two selected regions leaves the shadow and the button alone, and only a move between
     * empty and non-empty changes them.
     */
    private val regionAdapter = RegionAdapter {
        if (mDatabind.nextTextView.isEnabled == !it.isEmpty()) return@RegionAdapter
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
        mDatabind.topImageView.setImageResource(R.mipmap.icon_guide_region_top)

        mDatabind.choiceRecyclerView.apply {
            adapter = regionAdapter
            addItemDecoration(CommonItemDecoration.createVertical(Color.parseColor("#80EDEDED"),
                decorationView = object : CommonItemDecoration.DecorationView() {
                    // Leaves out the divider under the last row.
                    override fun needDrawLine(position: Int): Boolean {
                        return position != regionAdapter.itemCount - 1
                    }
                }))
        }
    }

    override fun getSelectData(): Map<String, Any> {
        // Regions with an empty id are dropped before joining, so they add no blank entries.
        val selectedRegionIds = regionAdapter.selectRegion.filter {
            it.id.isNotEmpty()
        }.joinToString(",") { it.id }

        // 一个地区的 id 可能包含多个以逗号分隔的 id，拆开去重
        return mapOf("cityId" to selectedRegionIds.split(",").distinct().joinToString(","))
    }

    override fun getTitleCharSequence(): CharSequence = "选择地区"

    override fun onViewPagerLazyLoad() {
        // The list is loaded only when the page is first shown in the pager. toMutableList gives
        // the adapter its own list, so changes made by the adapter do not touch the view model's
        // list.
        regionAdapter.setNewInstance(mViewModel.getRegionBList().toMutableList())
    }
}
