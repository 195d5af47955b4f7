/*
 * Shows one switch for push notifications. The switch starts from PushUtil.isPushOpen, and each
 * toggle calls openPush or closePush. createObserver stays empty because the screen observes no
 * view-model data.
 */
package com.wellelor.bidding.subscribe

import android.os.Bundle
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.util.PushUtil
import com.wellelor.bidding.databinding.ActivityPushSetBinding

class PushSetActivity : BaseActivity<PushSetViewModel, ActivityPushSetBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.titleTextView.text = "订阅推送设置"
        // Set before the listener is attached, so the initial value does not trigger openPush or
        // closePush.
        mDatabind.mySwitchButton.isChecked = PushUtil.isPushOpen(this)
        mDatabind.mySwitchButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                PushUtil.openPush(this)
            } else {
                PushUtil.closePush(this)
            }
        }
    }

    override fun createObserver() {
    }
}
