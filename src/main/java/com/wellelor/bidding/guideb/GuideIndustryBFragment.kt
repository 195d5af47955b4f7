/*
 * Shows the industry step of the guide: the view model's industry list is loaded in initView,
 * delivered through the observer in createObserver, and bound to the choice list. Each selection
 * change enables or disables the next button. getSelectData reports both the picked child
 * industries and the parents that own them.
 */
package com.wellelor.bidding.guideb

import android.graphics.Color
import android.os.Bundle
import com.normenex.lib.databinding.FragmentGuideChoiceBinding
import com.normenex.lib.guide.GuideBaseFragment
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.BiddingIndustryEntity
import com.wellelor.bidding.guide.GuideViewModel

class GuideIndustryBFragment : GuideBaseFragment<GuideViewModel, FragmentGuideChoiceBinding>() {
    /**
     * Gets the current selection after each change: a non-empty selection enables the next button
     * and gives the confirm layout its shadow, and an empty one disables the button and clears the
     * shadow.
     */
    private val industryAdapter = IndustryAdapter {
        if (it.isNotEmpty()) {
            mDatabind.nextTextView.isEnabled = true
            mDatabind.confirmLayout.setShadowColor(Color.parseColor("#70007AFF"))
        } else {
            mDatabind.nextTextView.isEnabled = false
            mDatabind.confirmLayout.setShadowColor(Color.TRANSPARENT)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topImageView.setImageResource(R.mipmap.icon_guide_industry_top)

        mDatabind.choiceRecyclerView.adapter = industryAdapter

        mViewModel.getIndustryList()
    }

    override fun getSelectData(): Map<String, Any> {
        // A parent is added once for each of its children found in selectedList, so parents
        // A(a1,a2) and B(b1) with a2 and b1 picked give A and B. Parents with no picked child are
        // skipped.
        val selectedCategories = mutableListOf<BiddingIndustryEntity>()
        industryAdapter.data.mapNotNull { industryEntity ->
            industryEntity.children.find { industryAdapter.selectedList.contains(it) }?.let {
                selectedCategories.add(industryEntity)
            }
        }

        // distinct only drops a parent that appears more than once in the adapter data, so each
        // category name is sent once.
        val distinctSel = selectedCategories.distinct()

        // With the example above, this gives industryCategory "A,B" and industry "a2,b1". The
        // industry order follows selectedList, not the list order on screen.
        return mapOf("industryCategory" to distinctSel.joinToString(",") { it.name },
            "industry" to industryAdapter.selectedList.joinToString(",") {
            it.name
        })
    }

    override fun getTitleCharSequence(): CharSequence = "选择你感兴趣的行业"

    override fun createObserver() {
        mViewModel.getIndustryListResult().observe(this) {
            // setList replaces the whole adapter data. Anything that getSelectData reads comes
            // from the latest list delivered here.
            industryAdapter.setList(it)
        }
    }
}
