/*
 * Hosts five tab fragments in one container and switches them from a bottom title navigator
 * instead of a pager. initView rebuilds fragmentList, reusing any fragment the FragmentManager
 * already holds under its class-name tag. It then adds the missing fragments hidden and shows tab
 * 0. The navigator's title views use the same index into TAB_TEXT and both icon arrays, so those
 * arrays and fragmentList must keep the same order and length. A click shows the chosen fragment
 * and sets every title's selected state by hand. One second after setup, a version check runs with
 * a callback that calls HomeAdUtil.showAd.
 */
package com.wellelor.bidding.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.gyf.immersionbar.ImmersionBar
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.util.AppUpdateUtil
import com.wellelor.bidding.R
import com.wellelor.bidding.circle.CircleFragment
import com.wellelor.bidding.databinding.ActivityHomeBinding
import com.wellelor.bidding.monitoring.MonitoringFragment
import com.wellelor.bidding.search.SearchFragment
import com.wellelor.bidding.user.UserFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class HomeActivity : BaseActivity<BaseViewModel, ActivityHomeBinding>() {

    /**
     * Tab fragments in tab order; position i here is tab i in the navigator, TAB_TEXT and both
     * icon arrays.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()

    companion object {
        private val TAB_TEXT = arrayOf("首页", "搜索", "监控", "圈子", "我的")
        // Indexed by tab position in getTitleView and the change listener, so any fragmentList
        // entry beyond these arrays' length would throw there.
        private val TAB_RES_SELECTED = arrayOf(
            R.mipmap.icon_home_home_selected,
            R.mipmap.icon_home_search_selected,
            R.mipmap.icon_home_monitoring_selected,
            R.mipmap.icon_home_circle_selected,
            R.mipmap.icon_home_user_selected
        )
        private val TAB_RES_NORMAL = arrayOf(
            R.mipmap.icon_home_home_normal,
            R.mipmap.icon_home_search_normal,
            R.mipmap.icon_home_monitoring_normal,
            R.mipmap.icon_home_circle_normal,
            R.mipmap.icon_home_user_normal
        )
    }

    override fun onBeforeInit() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Cleared first so that a repeated initView does not append a second set of tabs.
        fragmentList.clear()
        // After recreation the FragmentManager brings back fragments it already had; looking them
        // up by the class-name tag that addFragments assigns reuses them instead of stacking a new
        // copy in the same container.
        fragmentList.add(
            supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name)
                    ?: HomeFragment()
        )
        fragmentList.add(
            supportFragmentManager.findFragmentByTag(SearchFragment::class.java.name)
                    ?: SearchFragment()
        )
        fragmentList.add(
            supportFragmentManager.findFragmentByTag(MonitoringFragment::class.java.name)
                    ?: MonitoringFragment()
        )
        fragmentList.add(
            supportFragmentManager.findFragmentByTag(CircleFragment::class.java.name)
                    ?: CircleFragment()
        )
        fragmentList.add(
            supportFragmentManager.findFragmentByTag(UserFragment::class.java.name)
                    ?: UserFragment()
        )
        // Must run before showFragments, because the show and hide transactions act on fragments
        // that are already added.
        addFragments()
        showFragments(0)

        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles across the navigator's width rather than letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val view = LayoutInflater.from(context).inflate(
                    com.normenex.lib.R.layout.simple_pager_title_layout,
                    commonPagerTitleView,
                    false
                )
                val titleImg = view.findViewById<ImageView>(com.normenex.lib.R.id.title_img)
                val titleText = view.findViewById<TextView>(com.normenex.lib.R.id.title_text)
                titleText.text = TAB_TEXT[index]
                // Every title starts with the normal icon; onSelected swaps in the selected icon
                // and the theme colour.
                titleImg.setImageResource(TAB_RES_NORMAL[index])
                commonPagerTitleView.setContentView(view)

                commonPagerTitleView.setOnPagerTitleChangeListener(
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            titleImg.setImageResource(TAB_RES_SELECTED[index])
                            titleText.setTextColor(
                                ColorUtils.getColor(
                                    com.normenex.lib.R.color.deep_theme_color
                                )
                            )
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            titleImg.setImageResource(TAB_RES_NORMAL[index])
                            titleText.setTextColor(ColorUtils.getColor(com.normenex.lib.R.color.black63_a50))
                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                        }
                    })
                // Nothing else drives the navigator, so the click updates it directly: the tapped
                // index gets onPageSelected and every other index gets onDeselected. For example,
                // tapping index 2 of 5 selects 2 and deselects 0, 1, 3 and 4.
                commonPagerTitleView.setOnClickListener {
                    showFragments(index)
                    for (position in 0 until fragmentList.size) {
                        if (index == position) {
                            commonNavigator.onPageSelected(index)
                        } else {
                            commonNavigator.onDeselected(position, fragmentList.size)
                        }
                    }
                }
                return commonPagerTitleView
            }

            // Returning null draws no indicator under the titles.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }

        mDatabind.homeTab.setNavigator(commonNavigator)

        // Runs on the UI thread after 1000 ms; the ad attempt happens only inside the
        // version-check callback.
        ThreadUtils.runOnUiThreadDelayed({
            AppUpdateUtil.checkVersion {
                HomeAdUtil.showAd(this@HomeActivity)
            }
        }, 1000)
    }

    override fun createObserver() {

    }

    private fun addFragments() {
        for (fragment in fragmentList) {
            // Fragments restored already attached are skipped so they are not added twice; new
            // ones are added hidden and tagged with their class name, which initView's lookup
            // depends on.
            if (!fragment.isAdded) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.content_layout, fragment, fragment.javaClass.name)
                    .hide(fragment)
                    .commit()
            }
        }
    }

    /**
     * Shows the fragment at index and hides all the others, committing one transaction per
     * fragment. For example, index 1 shows fragment 1, hides 0, 2, 3 and 4, and turns status bar
     * light mode off because 1 < 3.
     */
    private fun showFragments(index: Int) {
        // Tabs from index 3 on use dark status bar icons
        BarUtils.setStatusBarLightMode(this, index >= 3)

        for (findex in 0 until fragmentList.size) {
            supportFragmentManager.beginTransaction().let {
                val fragment = fragmentList[findex]
                if (findex == index) {
                    it.show(fragment)
                } else {
                    it.hide(fragment)
                }
                it.commit()
            }
        }
    }
}
