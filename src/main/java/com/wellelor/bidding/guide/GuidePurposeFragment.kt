/*
 * Offers four fixed ranges as a single choice on a lazily loaded guide page. A click stores the
 * position in the adapter's selectedIndex and redraws both the old and new rows, then enables the
 * next button, which no later click disables. getSelectData sends the text of the selected row
 * under the key purpose.
 */
package com.wellelor.bidding.guide

import android.graphics.Color
import android.os.Bundle
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.databinding.FragmentGuideChoiceBinding
import com.normenex.lib.guide.GuideBaseFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class GuidePurposeFragment : GuideBaseFragment<BaseViewModel, FragmentGuideChoiceBinding>() {

    private val purposeAdapter = ExerciseAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // 设置目标列表
        mDatabind.choiceRecyclerView.apply {
            adapter = purposeAdapter
            post {
                setPadding(0, (height - SizeUtils.dp2px(280f)) / 2, 0, 0)
            }
        }
        purposeAdapter.setOnItemClickListener { adapter, view, position ->
            val preSelectedIndex = purposeAdapter.selectedIndex
            purposeAdapter.selectedIndex = position
            // Both rows are redrawn so the old one loses its mark and the new one gains it;
            // clicking the selected row just redraws it twice.
            purposeAdapter.notifyItemChanged(preSelectedIndex)
            purposeAdapter.notifyItemChanged(position)

            mDatabind.confirmLayout.setShadowColor(Color.parseColor("#70007AFF"))
            mDatabind.nextTextView.isEnabled = true
        }

    }

    override fun getSelectData(): Map<String, Any?> {
        return mapOf(
            Pair(
                "purpose",
                purposeAdapter.getItem(purposeAdapter.selectedIndex)
            )
        )
    }

    override fun getTitleCharSequence(): CharSequence {
        return "选择你的目标"
    }

    override fun onViewPagerLazyLoad() {
        purposeAdapter.setNewInstance(mutableListOf<String>().apply {
            add("0-30万")
            add("30-60万")
            add("60-100万")
            add("100万以上")
        })
    }

}
