package com.wellelor.bidding.user

import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.normenex.lib.net.NetworkApi
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import kotlinx.coroutines.runBlocking
import me.hgj.jetpackmvvm.state.ResultState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

class UserInfoActivityTest : AppTest() {

    /** Opens the picker behind [row], spins it by [rows] and confirms; the item it was opened on. */
    private fun pick(screen: UserInfoActivity, row: Int, rows: Int): String {
        screen.findViewById<View>(row).performClick()
        idle()
        val dialog = latestDialog!!
        val wheel = dialog.findViewById<OptionWheelLayout>(com.normenex.lib.R.id.text_picker).wheelView
        val opened = wheel.currentItem.toString()
        spin(wheel, rows)
        screen.mViewModel.updateInfoResult.value = null
        dialog.findViewById<View>(com.normenex.lib.R.id.confirm_button).performClick()
        idleUntil("edit answered") { screen.mViewModel.updateInfoResult.value is ResultState.Success }
        return opened
    }

    @Test
    fun nicknameGenderAgeAndAvatarReachTheServer() {
        val me = login()
        val screen = launch(UserInfoActivity::class.java)
        assertEquals(me.userId, screen.findViewById<android.widget.TextView>(R.id.user_id_textView).text.toString())
        screen.findViewById<EditText>(R.id.user_nick_editText).apply { requestFocus(); setText("标王老李"); clearFocus() }
        idleUntil("nickname saved") { BackendServer.userInfo(me.userId)!!["name"] == "标王老李" }

        pick(screen, R.id.gender_layout, -1)
        pick(screen, R.id.age_layout, 12)
        assertEquals(1 to 30, BackendServer.userInfo(me.userId)!!.let { it["gender"] to it["age"] })
        assertEquals("男", screen.text(R.id.user_gender_textView))
        assertEquals("30", screen.text(R.id.user_age_textView))

        // the gallery screen (PictureSelector) is asked for; it ignores taps in the first 600 ms of uptime
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        started()
        screen.findViewById<View>(R.id.avatar_layout).performClick()
        assertEquals(listOf(PictureSelectorSupporterActivity::class.java.name), started())
        // what it would hand back goes to the upload
        val photo = File(screen.cacheDir, "photo.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        screen.mViewModel.updateInfoResult.value = null
        screen.mViewModel.uploadAvatar(photo.path)
        idleUntil("avatar stored") { screen.mViewModel.updateInfoResult.value is ResultState.Success && BackendServer.userInfo(me.userId)!!["avatar"] != null }
        assertTrue(BackendServer.userInfo(me.userId)!!["avatar"].toString().endsWith(".png"))
    }

    @Test
    fun pickersOpenOnTheUsersOwnGenderAndAge() {
        login()
        runBlocking { UserInfoManager.saveUserInfo(NetworkApi.service.userEdit(mapOf("gender" to 2, "age" to 35)).data) }
        val me = UserInfoManager.getUserInfo()!!
        val screen = launch(UserInfoActivity::class.java)
        assertEquals("女", screen.text(R.id.user_gender_textView))
        assertEquals("35", screen.text(R.id.user_age_textView))
        assertEquals("女", pick(screen, R.id.gender_layout, 0))
        assertEquals("35", pick(screen, R.id.age_layout, 0))
        assertEquals(2 to 35, BackendServer.userInfo(me.userId)!!.let { it["gender"] to it["age"] })
    }
}
