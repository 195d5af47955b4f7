/*
 * Offers a single-choice question about bidding experience as one guide page. The list is filled
 * lazily with four fixed options. A tap moves the highlight and enables the next button.
 * getSelectData reports the chosen text under "exercise".
 */
package com.wellelor.bidding.guide

import android.graphics.Color
import android.os.Bundle

import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.databinding.FragmentGuideChoiceBinding
import com.normenex.lib.guide.GuideBaseFragment

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class GuideExerciseFragment : GuideBaseFragment<BaseViewModel, FragmentGuideChoiceBinding>() {

    private val exerciseAdapter = ExerciseAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mDatabind.choiceRecyclerView.apply {
            adapter = exerciseAdapter
            // Runs after layout so height is measured. Example: a 1000px list with 280dp at 840px
            // gets 80px top padding, which centres a 280dp block.
            post {
                setPadding(0, (height - SizeUtils.dp2px(280f)) / 2, 0, 0)
            }
        }
        exerciseAdapter.setOnItemClickListener { _, _, position ->
            val backIndex = exerciseAdapter.selectedIndex
            exerciseAdapter.selectedIndex = position
            exerciseAdapter.notifyItemChanged(backIndex)
            exerciseAdapter.notifyItemChanged(position)

            mDatabind.confirmLayout.shadowColor = Color.parseColor("#70007AFF")
            // The button stays disabled until some option has been tapped.
            mDatabind.nextTextView.isEnabled = true
        }
    }

    override fun getTitleCharSequence(): CharSequence = "你是否有招投标经验"

    override fun getSelectData(): Map<String, Any> {
        // Returns the text of the selected option rather than its index.
        val choiceName = exerciseAdapter.getItem(exerciseAdapter.selectedIndex)
        return mapOf(
            "exercise" to choiceName,
        )
    }

    override fun onViewPagerLazyLoad() {
        val clist = mutableListOf<String>().also {
            it.add("招投标小白")
            it.add("有过几次招投标经验")
            it.add("经验丰富")
            it.add("资深招投标经验")
        }
        exerciseAdapter.setNewInstance(clist)
    }
}
