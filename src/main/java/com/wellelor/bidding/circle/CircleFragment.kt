/*
 * Hosts three child pages in a view pager under a tab strip with bold titles and a short line
 * indicator. initView fills fragmentList with the three fragments obtained through
 * childFragmentManager.getFragment. onViewPagerLazyLoad then builds the navigator, binds it to the
 * pager and sets the pager adapter. The tab titles come from CIRCLE_TEXT by index, so their order
 * must match fragmentList.
 */
package com.wellelor.bidding.circle

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.R
import com.normenex.lib.base.BaseFragment
import com.normenex.lib.base.getFragment
import com.normenex.lib.ui.YicFragmentAdapter
import com.wellelor.bidding.databinding.FragmentCircleBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class CircleFragment : BaseFragment<BaseViewModel, FragmentCircleBinding>() {

    private val fragmentList = mutableListOf<Fragment>()

    override fun initView(savedInstanceState: Bundle?) {
        // The list is cleared first so that running initView again does not add the same three
        // pages a second time.
        fragmentList.clear()
        val fragmentManager = childFragmentManager
        fragmentList.add(fragmentManager.getFragment(CircleInformationFragment::class.java))
        fragmentList.add(fragmentManager.getFragment(CircleDirectFragment::class.java))
        fragmentList.add(fragmentManager.getFragment(CircleSupplyFragment::class.java))

        // The limit equals the page count (3), so every page stays in memory after it is created,
        // and switching tabs keeps each list's state.
        mDatabind.circleViewPager.offscreenPageLimit = fragmentList.size
    }

    override fun onViewPagerLazyLoad() {
        mDatabind.circleTab.navigator = CommonNavigator(requireContext()).apply {
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                // This count is fixed at 3 and must match the sizes of CIRCLE_TEXT and
                // fragmentList; a larger value would index past the end of CIRCLE_TEXT.
                override fun getCount(): Int = 3
                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    val titleView = SimplePagerTitleView(context)
                    titleView.text = CIRCLE_TEXT[index]
                    titleView.normalColor = ColorUtils.getColor(R.color.black69)
                    titleView.selectedColor = ColorUtils.getColor(R.color.theme_color)
                    titleView.typeface = Typeface.DEFAULT_BOLD
                    SizeUtils.dp2px(15f).let {
                        titleView.setPadding(it, 0, it, 0)
                    }
                    titleView.setOnClickListener {
                        // Passing false jumps straight to the page without a scroll animation.
                        mDatabind.circleViewPager.setCurrentItem(index, false)
                    }
                    return titleView
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // MODE_EXACTLY draws the line at the fixed lineWidth of 20dp, whatever the
                    // width of the title.
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineWidth = SizeUtils.dp2px(20f).toFloat()
                    indicator.lineHeight = SizeUtils.dp2px(3f).toFloat()
                    indicator.setColors(ColorUtils.getColor(R.color.theme_color))
                    indicator.roundRadius = SizeUtils.dp2px(2f).toFloat()
                    return indicator
                }
            }
        }
        // Links the pager's scroll and selection events to the tab strip, so the indicator follows
        // swipes.
        ViewPagerHelper.bind(mDatabind.circleTab, mDatabind.circleViewPager)
        mDatabind.circleViewPager.adapter =
            YicFragmentAdapter(childFragmentManager, fragmentList)
    }

    override fun createObserver() {}

    companion object {
        /**
         * Index i labels fragmentList[i]: 0 is CircleInformationFragment, 1 is
         * CircleDirectFragment and 2 is CircleSupplyFragment.
         */
        private val CIRCLE_TEXT = arrayOf("资讯", "直采专区", "供应链")
    }
}
