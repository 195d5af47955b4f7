/*
 * Tests the subscription settings screen. Deleting a subscription goes through a confirmation
 * dialog that can be cancelled, and the push settings switch writes the preference
 * PushUtil.isPushOpen reads.
 */
package com.wellelor.bidding.subscribe

import androidx.recyclerview.widget.RecyclerView
import com.normenex.lib.util.PushUtil
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.SubscribeEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SubscribeSettingActivityTest : AppTest() {

    @Test
    fun aSubscriptionIsDeletedOnlyAfterTheConfirmation() {
        login()
        addSubscription("绿化项目", "绿化")
        addSubscription("回收", "废物回收")
        val a = launch(SubscribeSettingActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.subscribe_setting_recyclerView)
        idleUntil("listed") { list.rows<SubscribeEntity>().size == 2 }

        // The first delete is cancelled, so the second tap must open a fresh dialog while both
        // rows still exist.
        list.rowAt(0).tap(R.id.delete_layout)
        latestDialog!!.window!!.decorView.tapText("取消")
        list.rowAt(0).tap(R.id.delete_layout)
        assertTrue(latestDialog!!.isShowing)
        assertTrue(texts(latestDialog!!.window!!.decorView).contains("确认删除该订阅吗？"))
        // Confirming removes row 0, 绿化项目, both from the list and from the server, leaving 回收.
        latestDialog!!.window!!.decorView.tapText("删除")
        idleUntil("deleted") { list.rows<SubscribeEntity>().map { it.name } == listOf("回收") }
        assertEquals(listOf("回收"), serverSubs().map { it["name"] })
    }

    @Test
    fun thePushSwitchTurnsPushOffAndOn() {
        login()
        val a = launch(SubscribeSettingActivity::class.java)
        a.tap(R.id.open_push_setting_layout)
        val push = startedActivity(a, PushSetActivity::class.java)
        val switch = push.findViewById<android.widget.CompoundButton>(R.id.mySwitchButton)
        // Push starts switched on after login.
        assertTrue(switch.isChecked)
        switch.performClick()
        assertFalse(PushUtil.isPushOpen(push))
        // A newly launched push screen reads the stored setting, so its switch also shows off.
        assertFalse(launch(PushSetActivity::class.java).findViewById<android.widget.CompoundButton>(R.id.mySwitchButton).isChecked)
        switch.performClick()
        assertTrue(PushUtil.isPushOpen(push))
    }
}
