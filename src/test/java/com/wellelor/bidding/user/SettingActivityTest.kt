/*
 * Covers the settings screen: logout leaving a guest session, closing the account, which entries
 * show for guests and for logged-in users, and where each entry leads. Each test first sets up a
 * session with login() or guest(), then launches SettingActivity. It checks local state in
 * UserInfoManager and SplashViewModel alongside the test backend's records. Entries are tapped by
 * their text on the decor view, and started() is called before the taps whose intents are read
 * back with startedIntents().
 */
package com.wellelor.bidding.user

import android.view.View
import backend.BackendServer
import com.normenex.lib.guide.SplashViewModel
import com.normenex.lib.ui.AppWebActivity
import com.normenex.lib.ui.TestActivity
import com.normenex.lib.util.H5Url
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.guide.GuideFirstActivity
import com.wellelor.bidding.home.HomeActivity
import com.wellelor.bidding.recharge.RechargeActivity
import com.wellelor.bidding.subscribe.PushSetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

class SettingActivityTest : AppTest() {

    @Test
    fun logoutLeavesAGuestSession() {
        login()
        // Marks the guide as seen, which logout must keep but closing the account resets.
        SplashViewModel.saveHasGuide()
        val before = UserInfoManager.getToken()
        val screen = launch(SettingActivity::class.java)
        screen.findViewById<View>(R.id.logout_textView).performClick()
        idleUntil("logged out") { screen.isFinishing }
        assertFalse(UserInfoManager.isLogin())
        assertNull(UserInfoManager.getUserInfo())
        // Logout replaces the token, and on the server the new token maps to no phone, a guest
        // session.
        assertNotEquals(before, UserInfoManager.getToken())
        assertNull(BackendServer.userInfo(UserInfoManager.getToken())!!["phone"])
        assertTrue(SplashViewModel.isGuide())
        // the server's config outlives the logout: the user tab's VIP button still opens the recharge screen
        val home = launch(HomeActivity::class.java)
        home.window.decorView.tap("我的")
        home.findViewById<View>(R.id.open_vip_imageView).performClick()
        startedActivity(home, RechargeActivity::class.java)
    }

    @Test
    fun closingTheAccountRestoresConfigAndRestartsTheGuide() {
        val phone = login().phone!!
        SplashViewModel.saveHasGuide()
        val screen = launch(SettingActivity::class.java)
        screen.findViewById<View>(R.id.close_textView).performClick()
        latestDialog!!.findViewById<View>(R.id.confirm_button).performClick()
        idleUntil("account closed") { screen.isFinishing }
        // Closing deletes the user record on the server and restores the init config. The guide
        // key is plan2, the token is fresh and non-empty, the guide is unseen again, and the guide
        // screen is started.
        assertNull(BackendServer.userInfo(phone))
        assertFalse(UserInfoManager.isLogin())
        assertEquals("plan2", UserInfoManager.getInitConfig<Map<String, Any?>>("client.guide.config")!!["key"])
        assertTrue(UserInfoManager.getToken().isNotEmpty())
        assertFalse(SplashViewModel.isGuide())
        startedActivity(screen, GuideFirstActivity::class.java)
    }

    @Test
    fun logoutAndCloseShowOnlyWhenLoggedIn() {
        guest()
        val screen = launch(SettingActivity::class.java)
        // For a guest, the logout entry, the close entry and close_divider are all hidden. A new
        // launch after login shows all three.
        listOf(R.id.logout_textView, R.id.close_textView, R.id.close_divider).forEach { assertFalse(screen.findViewById<View>(it).isShown) }
        login()
        val again = launch(SettingActivity::class.java)
        listOf(R.id.logout_textView, R.id.close_textView, R.id.close_divider).forEach { assertTrue(again.findViewById<View>(it).isShown) }
    }

    @Test
    fun entriesOpenAgreementsNoticesUpdateCheckAboutAndClearTheCache() {
        guest()
        val screen = launch(SettingActivity::class.java)
        val root = screen.window.decorView
        started()
        root.tap("用户协议")
        val web = startedActivity(screen, AppWebActivity::class.java)
        assertEquals(H5Url.get用户协议(), web.intent.getStringExtra("url"))
        assertEquals("用户协议", web.intent.getStringExtra("title"))
        // Fetches the agreement URL for real, and it must answer with HTTP 200.
        assertEquals(200, (URL(web.intent.getStringExtra("url")).openConnection() as HttpURLConnection).responseCode)
        root.tap("隐私政策"); root.tap("权限说明"); root.tap("第三方SDK目录"); root.tap("消息通知")
        val intents = startedIntents()
        // The three web entries start AppWebActivity and the notification entry starts
        // PushSetActivity, in tap order. The titles passed differ from some entry texts: 隐私政策
        // passes 隐私协议, and 第三方SDK目录 passes SDK目录.
        assertEquals(List(3) { AppWebActivity::class.java.name } + PushSetActivity::class.java.name, intents.map { it.component?.className })
        assertEquals(listOf("隐私协议", "权限说明", "SDK目录"), intents.take(3).map { it.getStringExtra("title") })

        root.tap("检查更新")
        idleUntil("version checked") { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }

        // Puts one 4096-byte file at the cache root and one inside a subfolder, so clearing has to
        // remove both files and folders.
        File(screen.cacheDir, "page.tmp").writeBytes(ByteArray(4096))
        File(screen.cacheDir, "image_manager_disk_cache").apply { mkdirs() }.resolve("a.0").writeBytes(ByteArray(4096))
        root.tap("清除缓存")
        latestDialog!!.window!!.decorView.tap("清除")
        // After the confirm, the cache dir holds nothing and the size label reads 0KB.
        assertEquals(0, screen.cacheDir.listFiles()!!.size)
        assertEquals("0KB", screen.text(R.id.cache_textView))

        root.tap("关于我们")
        val about = startedActivity(screen, AboutUsActivity::class.java)
        // A long press on the logo opens the test screen, whose channel text contains the backend
        // URL without its trailing slash.
        about.findViewById<View>(R.id.logo_imageView).performLongClick()
        val test = startedActivity(about, TestActivity::class.java)
        assertTrue(test.text(com.normenex.lib.R.id.channel_textView).contains(BackendServer.url!!.trimEnd('/')))
    }
}
