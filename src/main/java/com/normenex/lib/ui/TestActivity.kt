/*
 * Shows a diagnostic screen once the view is set up. initView fills one text view with the
 * channel, host, a fixed AppId, the user id and the device OAID. It fills another with the init
 * config rendered as pretty-printed JSON. createObserver does nothing.
 */
package com.normenex.lib.ui

import android.os.Bundle
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.google.gson.GsonBuilder
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.databinding.ActivityTestBinding
import com.normenex.lib.net.HostManager
import com.normenex.lib.net.NetworkApi
import com.normenex.lib.ui.model.TestViewModel
import com.normenex.lib.util.UserInfoManager

class TestActivity : BaseActivity<TestViewModel, ActivityTestBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.titleTextView.text = "测试"
        // With no user info the safe call yields null, and string concatenation then shows the
        // text null after the label.
        mDatabind.channelTextView.text =
            SpanUtils()
                .append("渠道：" + NetworkApi.CHANNEL)
                .append("\n域名：" + HostManager.getHost())
                .append("\nAppId：10023").appendSpace(SizeUtils.dp2px(20f))
                .append("UserId：" + UserInfoManager.getUserInfo()?.userId)
                .append("\nOaid: ".plus(DeviceIdentifier.getOAID(this)))
                .create()
        // Pretty printing puts each field on its own indented line.
        val gson =GsonBuilder().setPrettyPrinting().create()
        mDatabind.testTextView.text  = gson.toJson(UserInfoManager.getInitConfig())
    }

    override fun createObserver() {

    }

}
