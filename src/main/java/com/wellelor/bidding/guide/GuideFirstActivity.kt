/*
 * Runs the guide as a sequence of fragment pages that users cannot swipe. Pages advance only
 * through NextEvent posts on EventBus. Each event saves the page's selections first when the page
 * implements GuideDataListener. From the last page it opens GuideConfirmActivity. Back moves one
 * page backwards and finishes on the first page. The EventBus registration made in initView is
 * released in onDestroy.
 */
package com.wellelor.bidding.guide

import android.os.Bundle

import androidx.activity.addCallback

import com.blankj.utilcode.util.ActivityUtils
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.guide.GuideDataListener
import com.normenex.lib.guide.NextEvent
import com.normenex.lib.util.GuideDataUtil
import com.normenex.lib.util.StatEvent
import com.normenex.lib.util.UserBehaviorUtil
import com.wellelor.bidding.databinding.ActivityGuideFirstBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import androidx.viewpager2.widget.ViewPager2

class GuideFirstActivity : BaseActivity<GuideViewModel, ActivityGuideFirstBinding>() {

    private lateinit var guideAdapter: GuideAdapter

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)

        guideAdapter = GuideAdapter(this)
        guideAdapter.addFragment(mViewModel.getLaunchFragmentList(supportFragmentManager))

        // The progress bar counts pages, so progress is the 1-based page number.
        mDatabind.guideProgressBar.max = guideAdapter.itemCount

        mDatabind.contentViewPager.apply {
            adapter = guideAdapter
            // A high limit keeps every page alive, so earlier selections survive navigating back.
            offscreenPageLimit = 100

            // With swiping disabled, only onNext and the back callback change pages.
            isUserInputEnabled = false

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    mDatabind.titleTextView.text = guideAdapter.getPageTitle(position)
                    mDatabind.guideProgressBar.progress = position + 1
                }
            })
        }
        // Sets page 0 directly, so the title and progress are filled before any page change fires.
        mDatabind.titleTextView.text = guideAdapter.getPageTitle(0)
        mDatabind.guideProgressBar.progress = 1

        // Back goes to the previous page; on the first page it closes the guide.
        onBackPressedDispatcher.addCallback(this) {
            val previousItem = mDatabind.contentViewPager.currentItem - 1
            if (previousItem < 0) {
                backToHome()
            } else {
                mDatabind.contentViewPager.setCurrentItem(previousItem, true)
            }
        }
    }

    @Subscribe
    fun onNext(event: NextEvent) {
        val currentItem = mDatabind.contentViewPager.currentItem

        // Checks the fragment at the current item, so the event's data is saved only when that
        // page implements GuideDataListener.
        if (guideAdapter.getItem(currentItem) is GuideDataListener) {
            saveSelectData(event.data, event.burialId)
        }

        nextOrShow()
    }

    override fun createObserver() {

    }

    private fun backToHome() {
        finish()
    }

    private fun nextOrShow() {
        val currentItem = mDatabind.contentViewPager.currentItem
        // Example with five pages: items 0 to 3 advance, and item 4 opens the confirm screen.
        if (currentItem < guideAdapter.itemCount - 1) {
            mDatabind.contentViewPager.setCurrentItem(currentItem + 1, true)
        } else {
            ActivityUtils.startActivity(GuideConfirmActivity::class.java)
            // Replaces the transition with no animation for the switch to the confirm screen.
            overridePendingTransition(0, 0)
            finish()
        }
    }

    private fun saveSelectData(data: Map<String, Any?>, burialId: String) {

        // The data is merged into GuideDataUtil, then sent nested under "data" together with the
        // page's burialId.
        GuideDataUtil.putAll(data)

        val params = mutableMapOf<String, Any?>()
        params["data"] = data

        UserBehaviorUtil.postToService(StatEvent.引导页点击.key, burialId, params)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
