/*
 * Builds a two-tab "my saved items" screen, reusing the order screen's layout binding. The tab
 * strip is a CommonNavigator whose titles come from FOCUS_TYPE, and the pages are MyFocusFragment
 * instances, each given a "type" argument. Tab clicks move the pager, and ViewPagerHelper carries
 * pager swipes back to the tab strip, so the two stay in step either way. The adapter's count and
 * titles both come from FOCUS_TYPE, so the tab list and the fragment list must have the same
 * length.
 */
package com.wellelor.bidding.user.focus

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.ui.YicFragmentAdapter
import com.wellelor.bidding.databinding.ActivityMyOrderBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MyFocusActivity : BaseActivity<BaseViewModel, ActivityMyOrderBinding>() {

    override fun createObserver() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.titleTextView.text = "我的收藏"

        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the two titles evenly across the strip's width instead of letting
        // them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = FOCUS_TYPE.size
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = FOCUS_TYPE[index]
                titleView.normalColor = Color.parseColor("#333333")
                // Normal and selected colors are the same, so only the indicator line marks the
                // current tab.
                titleView.selectedColor = Color.parseColor("#333333")
                titleView.typeface = Typeface.DEFAULT_BOLD
                // Passing false jumps straight to the page without the smooth-scroll animation.
                titleView.setOnClickListener { mDatabind.orderViewPager.setCurrentItem(index, false) }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at lineWidth (28dp) whatever the width of the title
                // text.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = SizeUtils.dp2px(28f).toFloat()
                indicator.lineHeight = SizeUtils.dp2px(4f).toFloat()
                indicator.setColors(Color.parseColor("#007AFF"))
                indicator.roundRadius = SizeUtils.dp2px(2f).toFloat()
                indicator.yOffset = SizeUtils.dp2px(11f).toFloat()
                return indicator
            }
        }
        mDatabind.orderTab.navigator = commonNavigator
        // Binding forwards the pager's scroll and selection events to the navigator, so the line
        // follows swipes.
        ViewPagerHelper.bind(mDatabind.orderTab, mDatabind.orderViewPager)

        val fragments = mutableListOf<Fragment>()
        // The order of fragments must match FOCUS_TYPE, since the tab at an index switches the
        // pager to the page at that same index.
        fragments.add(MyFocusFragment().apply { arguments = bundleOf("type" to 1) })
        fragments.add(MyFocusFragment().apply { arguments = bundleOf("type" to 2) })
        mDatabind.orderViewPager.adapter = YicFragmentAdapter(supportFragmentManager, fragments)
    }

    companion object {

        /**
         * Index 0 maps to the fragment with type 1 and index 1 to the fragment with type 2.
         */
        private val FOCUS_TYPE = arrayOf("标讯", "企业")

    }
}
