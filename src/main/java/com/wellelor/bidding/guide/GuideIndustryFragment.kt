/*
 * Lists industries fetched through GuideViewModel and lets the user pick several of them. initView
 * attaches the adapter and requests the list, and the observer from createObserver replaces the
 * adapter data when the result arrives. The adapter's callback receives the current selection and
 * enables the next button only while it is non-empty. getSelectData sends the chosen names joined
 * by commas under the key industry.
 */
package com.wellelor.bidding.guide

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import com.normenex.lib.databinding.FragmentGuideChoiceBinding
import com.normenex.lib.guide.GuideBaseFragment

class GuideIndustryFragment : GuideBaseFragment<GuideViewModel, FragmentGuideChoiceBinding>() {

    /**
     * Called by the adapter with the current selection; an empty selection disables the next
     * button and clears its shadow.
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
        mDatabind.choiceRecyclerView
            .apply {
                adapter = industryAdapter
            }
        mViewModel.getIndustryList()
    }

    override fun getSelectData(): Map<String, Any?> {
        return mapOf(
            Pair(
                "industry",
                industryAdapter.selectedList.joinToString(",") { it.name })
        )
    }

    override fun getTitleCharSequence(): CharSequence {
        return "选择你感兴趣的行业"
    }

    override fun createObserver() {
        mViewModel.getIndustryListResult().observe(this, Observer {
            // 设置行业
            industryAdapter.setNewInstance(it.toMutableList())
        })
    }

}
