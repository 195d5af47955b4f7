/*
 * Runs a paged guide: fragments from the view model fill a ViewPager2 that moves only by code, and
 * NextEvent posts on EventBus advance it. For the current page, if it implements
 * GuideDataListener, the event's data is stored in GuideDataUtil and reported as a guide click
 * before moving on. After the last page, the search activity opens and this one finishes. EventBus
 * registration in initView is paired with unregistration in onDestroy.
 */
package com.wellelor.bidding.guideb

import android.os.Bundle
import androidx.activity.addCallback
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.guide.GuideDataListener
import com.normenex.lib.guide.NextEvent
import com.normenex.lib.util.GuideDataUtil
import com.normenex.lib.util.StatEvent
import com.normenex.lib.util.UserBehaviorUtil
import com.wellelor.bidding.databinding.ActivityGuideFirstBBinding
import com.wellelor.bidding.guide.GuideViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GuideFirstBActivity : BaseActivity<GuideViewModel, ActivityGuideFirstBBinding>() {

    private lateinit var guideAdapter: GuideAdapter
    override fun onBeforeInit() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        guideAdapter = GuideAdapter(this)
        guideAdapter.addFragment(mViewModel.getLaunchFragmentList(supportFragmentManager))
        with(mDatabind.contentViewPager) {
            adapter=guideAdapter
            // Swiping is off, so pages change only through onNext and the back callback. The
            // offscreen limit of 100 keeps created pages alive instead of recreating them.
            offscreenPageLimit = 100
            isUserInputEnabled = false
        }
        // Back goes to the previous page; on the first page it closes the guide.
        onBackPressedDispatcher.addCallback(this) {
            val index = mDatabind.contentViewPager.currentItem - 1
            if (index < 0) {
                backToHome()
            } else {
                mDatabind.contentViewPager.setCurrentItem(index, true)
            }
        }

    }

    override fun createObserver() {
    }

    @Subscribe
    fun onNext(event: NextEvent) {
        val index = mDatabind.contentViewPager.currentItem
        if (guideAdapter.getItem(index) is GuideDataListener) {
            saveSelectData(event.data, event.burialId)
        }
        nextOrShow()
    }

    private fun nextOrShow() {
        val index = mDatabind.contentViewPager.currentItem
        // Example: with 3 pages, indexes 0 and 1 step forward. Index 2 opens
        // GuideSearchBusinessActivity with no transition animation and closes the guide.
        if (index < guideAdapter.itemCount - 1) {
            mDatabind.contentViewPager.setCurrentItem(index + 1, true)
        } else {
            ActivityUtils.startActivity(GuideSearchBusinessActivity::class.java)
            overridePendingTransition(0, 0)
            finish()
        }

    }


    private fun saveSelectData(data: Map<String, Any?>, burialId: String) {
        GuideDataUtil.putAll(data)
        val map = mutableMapOf<String, Any>()
        // The selection map is nested under "data" in the stat payload, tagged with the event's
        // burialId.
        map["data"] = data
        UserBehaviorUtil.postToService(StatEvent.引导页点击.key, burialId, map)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun backToHome() {
        finish()
    }
}
