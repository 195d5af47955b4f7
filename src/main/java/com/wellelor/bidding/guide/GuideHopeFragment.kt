/*
 * Shows a fixed list of four options on a lazily loaded guide page and lets the user tick any
 * number of them. A click toggles the clicked position in the adapter's selectedList, redraws that
 * row and enables the next button only while some position is selected. getSelectData turns the
 * selected positions into one-based numbers joined by commas under the key hope.
 */
package com.wellelor.bidding.guide

import android.graphics.Color
import android.os.Bundle
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.databinding.FragmentGuideChoiceBinding
import com.normenex.lib.guide.GuideBaseFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class GuideHopeFragment : GuideBaseFragment<BaseViewModel, FragmentGuideChoiceBinding>() {

    private val hopeAdapter = HopeAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // 设置权益列表
        mDatabind.choiceRecyclerView.apply {
            adapter = hopeAdapter
            // Runs after layout so height is measured; the top padding centres a 280dp band, e.g.
            // a 680dp-tall list gets (680 - 280) / 2 = 200dp.
            post {
                setPadding(0, (height - SizeUtils.dp2px(280f)) / 2, 0, 0)
            }
        }
        hopeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = hopeAdapter.getItem(position)
            if (hopeAdapter.selectedList.contains(position)) {
                hopeAdapter.selectedList.remove(position)
            } else {
                hopeAdapter.selectedList.add(position)
            }
            hopeAdapter.notifyItemChanged(position)
            // Button state is recomputed on every click, so deselecting the last item turns it off
            // again.
            if (hopeAdapter.selectedList.isNotEmpty()) {
                mDatabind.nextTextView.isEnabled = true
                mDatabind.confirmLayout.setShadowColor(Color.parseColor("#70007AFF"))
            } else {
                mDatabind.nextTextView.isEnabled = false
                mDatabind.confirmLayout.setShadowColor(Color.TRANSPARENT)
            }

        }

    }

    override fun getSelectData(): Map<String, Any?> {
        return mapOf(
            Pair(
                "hope",
                hopeAdapter.selectedList.joinToString(",") { (it + 1).toString() })
        )
    }

    override fun getTitleCharSequence(): CharSequence {
        return "你期望通过开始招标获得什么？"
    }

    override fun onViewPagerLazyLoad() {
        val hopeList = mutableListOf<String>().apply {
            add("丰富的招投标资讯")
            add("直接与项目方/甲方联系")
            add("关注企业动态 实时掌握最新商机")
            add("其他")
        }
        hopeAdapter.setNewInstance(hopeList)
    }
}
