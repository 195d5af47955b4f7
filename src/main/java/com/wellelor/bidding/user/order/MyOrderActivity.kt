/*
 * Builds a two-tab order screen: a MagicIndicator CommonNavigator tab strip above a ViewPager that
 * holds two MyOrderFragment pages. The tab count and titles come from ORDER_TYPE.
 * ViewPagerHelper.bind moves the indicator line as the pager scrolls, and tapping a title switches
 * the pager. Tab index i selects pager page i, so the fragment list must keep the same order and
 * length as ORDER_TYPE.
 */
package com.wellelor.bidding.user.order

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.core.os.bundleOf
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
import androidx.fragment.app.Fragment

class MyOrderActivity : BaseActivity<BaseViewModel, ActivityMyOrderBinding>() {
    companion object {
        /**
         * Tab labels. getCount reads this array's size, so any change here needs a matching change
         * to the fragments built in initView.
         */
        private val ORDER_TYPE = arrayOf("已支付", "未支付")
    }

    override fun createObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.titleTextView.text = "我的订单"
        mDatabind.orderTab.navigator = CommonNavigator(this).apply {
            // Adjust mode spreads the titles across the full width instead of making them a
            // scrolling strip.
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return ORDER_TYPE.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val title = SimplePagerTitleView(context)
                    title.text = ORDER_TYPE[index]
                    // Normal and selected colors are the same, so only the indicator line shows
                    // which tab is selected.
                    title.normalColor = Color.parseColor("#333333")
                    title.selectedColor = Color.parseColor("#333333")
                    title.typeface = Typeface.DEFAULT_BOLD
                    title.setOnClickListener {
                        // Passing false jumps straight to the page without the scroll animation.
                        mDatabind.orderViewPager.setCurrentItem(index, false)
                    }
                    return title
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        // MODE_EXACTLY draws the line at the fixed lineWidth of 28dp, whatever the
                        // title width.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineWidth = SizeUtils.dp2px(28f).toFloat()
                        lineHeight = SizeUtils.dp2px(4f).toFloat()
                        setColors(Color.parseColor("#007AFF"))
                        roundRadius = SizeUtils.dp2px(2f).toFloat()
                        yOffset = SizeUtils.dp2px(11f).toFloat()
                    }
                }
            }
        }
        ViewPagerHelper.bind(mDatabind.orderTab, mDatabind.orderViewPager)
        val fragments = ArrayList<Fragment>()

        // Order matters: tab index 0 gets type 1 and index 1 gets type 2, each passed under the
        // "type" argument key.
        fragments.add(MyOrderFragment().apply { arguments = bundleOf("type" to 1) })
        fragments.add(MyOrderFragment().apply { arguments = bundleOf("type" to 2) })
        mDatabind.orderViewPager.adapter = YicFragmentAdapter(supportFragmentManager, fragments)

    }
}
