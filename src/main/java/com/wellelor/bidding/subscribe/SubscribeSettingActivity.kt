/*
 * Shows the user's subscriptions as a list whose rows each have an edit and a delete action, and
 * keeps that list current. Whenever mySubscribeList emits, the adapter's rows are replaced; when
 * deleteSubscribeResult emits, the row with the emitted id is removed without a reload. The first
 * load runs at the end of initView. Any SubscribeRefreshEvent on the default EventBus also reloads
 * the list; the activity registers for these in initView and unregisters in onDestroy. A delete
 * asks for confirmation before it reaches the view model.
 */
package com.wellelor.bidding.subscribe

import android.graphics.Color
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.R
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.util.ZZDialogUtil
import com.normenex.lib.widget.CommonItemDecoration
import com.wellelor.bidding.databinding.ActivitySubscribeSettingBinding
import com.wellelor.bidding.entity.SubscribeRefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SubscribeSettingActivity : BaseActivity<SubscribeViewModel, ActivitySubscribeSettingBinding>() {

    private val subscribeAdapter = SubscribeAdapter()

    override fun createObserver() {
        mViewModel.mySubscribeList.observe(this) {
            // Replaces all rows rather than merging. toMutableList gives the adapter its own
            // mutable copy, which the remove in the delete observer needs.
            subscribeAdapter.setNewInstance(it?.toMutableList())
        }
        mViewModel.deleteSubscribeResult.observe(this) {
            // The emitted value is the deleted subscription's id; its row is found in the list now
            // shown, which a reload may have changed since delete was tapped.
            subscribeAdapter.data.find { s -> s.id == it }?.let { s -> subscribeAdapter.remove(s) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy, so the bus stops holding this activity once it
        // is destroyed.
        EventBus.getDefault().register(this)
        mDatabind.titleLayout.titleTextView.text = "订阅设置"
        with(mDatabind.titleLayout.functionTextView) {
            text = "添加"
            setTextColor(Color.WHITE)
            // Called with no entity here, while the edit action below passes the row's entity.
            setOnClickListener { AddSubscribeActivity.openActivity() }
        }
        mDatabind.openPushSettingLayout.setOnClickListener { ActivityUtils.startActivity(PushSetActivity::class.java) }

        mDatabind.subscribeSettingRecyclerView.adapter = subscribeAdapter
        mDatabind.subscribeSettingRecyclerView.addItemDecoration(
            CommonItemDecoration.createVertical(
                ColorUtils.getColor(R.color.divider),
                0, object : CommonItemDecoration.DecorationView() {
                    override fun getDividerHeight(position: Int): Int {
                        return SizeUtils.dp2px(10f)
                    }
                }
            )
        )
        // The child-click listener fires only for views whose ids are registered here. Taps
        // elsewhere in a row do not reach it.
        subscribeAdapter.addChildClickViewIds(com.wellelor.bidding.R.id.edit_layout, com.wellelor.bidding.R.id.delete_layout)
        subscribeAdapter.setOnItemChildClickListener { _, view, position ->
            val subscribeEntity = subscribeAdapter.getItem(position)
            when (view.id) {
                com.wellelor.bidding.R.id.edit_layout -> {
                    //编辑
                    AddSubscribeActivity.openActivity(subscribeEntity)
                }
                // deleteSubscribe runs only from the dialog's confirm button. The cancel button is
                // given no action.
                com.wellelor.bidding.R.id.delete_layout -> {
                    //删除
                    ZZDialogUtil.showMessageDialog(view.context,
                        "删除提示",
                        "确认删除该订阅吗？",
                        "删除", { mViewModel.deleteSubscribe(subscribeEntity.id) },
                        "取消")
                }
            }
        }

        mViewModel.getMySubscribe()
    }

    /**
     * Reloads the whole list through the same observer whenever a SubscribeRefreshEvent is posted
     * anywhere in the app.
     */
    @Subscribe
    fun onSubscribeRefresh(event: SubscribeRefreshEvent) {
        mViewModel.getMySubscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered after super.onDestroy. From then on, refresh events no longer reach this
        // instance.
        EventBus.getDefault().unregister(this)
    }

}
