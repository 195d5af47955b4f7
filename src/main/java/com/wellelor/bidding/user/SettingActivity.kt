/*
 * Builds the settings screen and sends every tappable entry to one click handler. The four legal
 * entries only set a title and URL there, and the handler opens them in AppWebActivity at the end.
 * Logout and account closing go through the view model, and the observers react to their results
 * by wiping SharedPreferences before storing fresh data. onClick also handles R.id.confirm_button,
 * which initView does not wire up itself.
 */
package com.wellelor.bidding.user

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.dialog.LogoutDialog
import com.normenex.lib.event.UserInfoRefreshEvent
import com.normenex.lib.guide.SplashViewModel
import com.normenex.lib.net.NetworkApi
import com.normenex.lib.ui.AppWebActivity
import com.normenex.lib.util.AppUpdateUtil
import com.normenex.lib.util.H5Url
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.util.ZZDialogUtil
import com.normenex.lib.util.ZZToast
import com.wellelor.bidding.R
import com.wellelor.bidding.databinding.ActivitySettingBinding
import com.wellelor.bidding.other.StartActivity
import com.wellelor.bidding.subscribe.PushSetActivity
import me.hgj.jetpackmvvm.state.ResultState
import org.greenrobot.eventbus.EventBus

class SettingActivity : BaseActivity<SettingViewModel, ActivitySettingBinding>(), View.OnClickListener {

    /**
     * Created on first use, with the activity passed as both constructor arguments.
     */
    private val logoutDialog: LogoutDialog by lazy { LogoutDialog(this, this) }

    override fun createObserver() {
        // Results of close(). Only Success is handled; loading and error states are ignored here.
        mViewModel.newTokenResult.observe(this, Observer {
            when (it) {
                is ResultState.Success -> {
                    // Clearing must come before saveInitConfig, or the freshly saved config would
                    // be wiped along with the old user data.
                    SPUtils.getInstance().clear()
                    UserInfoManager.saveInitConfig(it.data)
                    ZZToast.showOk("注销成功")
                    // With the guide enabled, the app restarts at the guide and closes every other
                    // activity; otherwise open screens are told to reload user info.
                    if (UserInfoManager.isOpenGuide()) {
                        SplashViewModel.clearGuide()
                        StartActivity.startToGuide()
                        ActivityUtils.finishAllActivitiesExceptNewest()
                    } else {
                        EventBus.getDefault().post(UserInfoRefreshEvent())
                    }
                    // Runs in both branches, so the settings screen always closes after a
                    // successful close.
                    finish()
                }
            }
        })
        // Results of logout(). The server returns a token, which is stored right after the clear
        // so the app keeps a token while logged out.
        mViewModel.logoutResult.observe(this, Observer {
            when (it) {
                is ResultState.Success -> {
                    SPUtils.getInstance().clear()
                    UserInfoManager.saveToken(it.data.token)
                    EventBus.getDefault().post(UserInfoRefreshEvent())
                    finish()
                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.titleTextView.text = "设置"
        mDatabind.aboutUsTextView.setOnClickListener(this)
        mDatabind.userTextView.setOnClickListener(this)
        mDatabind.privacyTextView.setOnClickListener(this)
        mDatabind.permissionTextView.setOnClickListener(this)
        mDatabind.sdkTextView.setOnClickListener(this)
        mDatabind.logoutTextView.setOnClickListener(this)
        mDatabind.closeTextView.setOnClickListener(this)
        mDatabind.checkUpdateTextView.setOnClickListener(this)
        mDatabind.setFontTextView.setOnClickListener(this)
        mDatabind.versionNameTextView.text = AppUtils.getAppVersionName()
        mDatabind.pushSetTextView.setOnClickListener(this)
        // 显示缓存
        mDatabind.cacheLayout.setOnClickListener(this)
        // Shows only the size of the app's internal cache directory, not external caches.
        mDatabind.cacheTextView.text = FileUtils.getSize(cacheDir)
        // 未登录时隐藏退出登录和注销入口
        if (!UserInfoManager.isLogin() && NetworkApi.CHANNEL != "tencent") {
            mDatabind.closeTextView.visibility = View.GONE
            mDatabind.logoutTextView.visibility = View.GONE
            mDatabind.closeDivider.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        // Both stay null for non-web entries, so the check at the end skips opening a page.
        var title: String? = null
        var url: String? = null
        when (v?.id) {
            // 关于我们
            R.id.about_us_textView -> ActivityUtils.startActivity(AboutUsActivity::class.java)
            // 检测版本更新
            R.id.check_update_textView -> AppUpdateUtil.checkVersion(true) { }
            // 用户协议
            R.id.user_textView -> {
                title = "用户协议"
                url = H5Url.get用户协议()
            }
            // 隐私政策
            R.id.privacy_textView -> {
                title = "隐私协议"
                url = H5Url.get隐私政策()
            }
            // 权限说明
            R.id.permission_textView -> {
                title = "权限说明"
                url = H5Url.get应用权限说明()
            }
            // SDK目录
            R.id.sdk_textView -> {
                title = "SDK目录"
                url = H5Url.get第三方SDK目录()
            }
            // 退出登录
            R.id.logout_textView -> {
                mViewModel.logout()
            }
            // 注销账号
            R.id.close_textView -> {
                logoutDialog.show()
            }
            // 确认注销
            R.id.confirm_button -> {
                mViewModel.close()
            }
            // 消息通知
            R.id.push_set_textView -> {
                ActivityUtils.startActivity(PushSetActivity::class.java)
            }
            // 清除缓存
            R.id.cache_layout -> {
                ZZDialogUtil.showMessageDialog(this, "系统提示", "确定清除缓存吗？", "清除", {
                    // Deletes the directory's contents but keeps the directory. The label is then
                    // set to "0KB" directly instead of being measured again.
                    FileUtils.deleteAllInDir(cacheDir)
                    mDatabind.cacheTextView.text = "0KB"
                }, "取消")
            }
        }
        // Only the four legal-document branches set both values.
        if (url != null && title != null) {
            val bundle = AppWebActivity.getBundle(url, title)
            ActivityUtils.startActivity(bundle, AppWebActivity::class.java)
        }
    }

}
