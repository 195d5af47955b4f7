/*
 * Hosts two child pages, the user's monitored companies and suggestions, in a ViewPager with a tab
 * strip above it. initView fills fragmentList from childFragmentManager and sizes the offscreen
 * limit. onViewPagerLazyLoad then builds the navigator, binds it to the pager, creates the
 * YicFragmentAdapter over fragmentList and selects the second tab. The list must therefore be
 * filled before the lazy load runs. The tab count, MONITORING_TEXT and fragmentList all have two
 * entries, and their indexes line up: index 0 is the user's monitored companies and index 1 is the
 * suggestions.
 */
package com.wellelor.bidding.monitoring

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.R
import com.normenex.lib.base.BaseFragment
import com.normenex.lib.base.getFragment
import com.normenex.lib.ui.YicFragmentAdapter
import com.wellelor.bidding.databinding.FragmentMonitoringBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MonitoringFragment : BaseFragment<BaseViewModel, FragmentMonitoringBinding>() {

    override fun createObserver() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.searchTextView.setOnClickListener {
            ActivityUtils.startActivity(MonitoringSearchActivity::class.java)
        }
        // Clearing first keeps the list at two entries if initView runs again for a recreated
        // view.
        fragmentList.clear()
        childFragmentManager.let { manager ->
            fragmentList.add(manager.getFragment(MonitoringMineFragment::class.java))
            fragmentList.add(manager.getFragment(MonitoringSuggestionFragment::class.java))
        }
        mDatabind.monitoringViewPager.let {
            // With a limit of 2 both pages stay attached, so switching tabs does not rebuild
            // either fragment.
            it.offscreenPageLimit = fragmentList.size
        }
    }

    override fun onViewPagerLazyLoad() {
        mDatabind.monitoringTab.let {
            it.navigator = CommonNavigator(requireContext()).apply {
                // Adjust mode spreads the two titles across the full width of the strip.
                isAdjustMode = true
                adapter = object : CommonNavigatorAdapter() {
                    // Hard-coded to 2, so a third page would need this count, MONITORING_TEXT and
                    // fragmentList changed together.
                    override fun getCount() = 2

                    override fun getTitleView(context: Context, index: Int) = SimplePagerTitleView(context).apply {
                        text = MONITORING_TEXT[index]
                        normalColor = ColorUtils.getColor(R.color.black66)
                        selectedColor = ColorUtils.getColor(R.color.black63)
                        typeface = Typeface.DEFAULT_BOLD
                        SizeUtils.dp2px(15f).let {
                            setPadding(it, 0, it, 0)
                        }
                        setOnClickListener {
                            // Tapping a title jumps to its page without the scroll animation.
                            mDatabind.monitoringViewPager.setCurrentItem(index, false)
                        }
                    }

                    override fun getIndicator(context: Context): IPagerIndicator? = LinePagerIndicator(context).apply {
                        // MODE_EXACTLY uses lineWidth, so the underline is a fixed 24dp wide with
                        // 2dp rounded corners, whatever the title width.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineWidth = SizeUtils.dp2px(24f).toFloat()
                        setLineHeight(SizeUtils.dp2px(4f).toFloat())
                        setColors(ColorUtils.getColor(R.color.theme_color))
                        roundRadius = SizeUtils.dp2px(2f).toFloat()
                    }
                }
            }
        }
        // Binding makes the indicator follow swipes as well as taps.
        ViewPagerHelper.bind(mDatabind.monitoringTab, mDatabind.monitoringViewPager)
        mDatabind.monitoringViewPager.adapter = YicFragmentAdapter(childFragmentManager, fragmentList)
        // Opens on index 1, the suggestions page, instead of the user's own list.
        mDatabind.monitoringViewPager.setCurrentItem(1, false)
    }

    /**
     * Initialised at construction, so it already exists when initView runs.
     */
    private val fragmentList = mutableListOf<Fragment>()

    companion object {
        private val MONITORING_TEXT = arrayOf("我监控的", "热门")
    }
}
