/*
 * Shows the installed app version and opens two in-app web pages. Each page opens AppWebActivity
 * with a bundle built from an H5Url address and a title. A long press on the logo opens
 * TestActivity. The plain BaseViewModel gets no observers.
 */
package com.wellelor.bidding.user

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.ui.AppWebActivity
import com.normenex.lib.ui.TestActivity
import com.normenex.lib.util.H5Url
import com.wellelor.bidding.databinding.ActivityAboutUsBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AboutUsActivity : BaseActivity<BaseViewModel, ActivityAboutUsBinding>() {
    override fun createObserver() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.titleTextView.text = "关于我们"
        // Uses the installed package's version name with a "v" prefix, so version name 1.2.0 shows
        // as "v1.2.0".
        mDatabind.versionTextView.text = "v${AppUtils.getAppVersionName()}"
        mDatabind.userTextView.setOnClickListener { ActivityUtils.startActivity(AppWebActivity.getBundle(H5Url.get用户协议(), "用户协议"), AppWebActivity::class.java) }
        mDatabind.privacyTextView.setOnClickListener { ActivityUtils.startActivity(AppWebActivity.getBundle(H5Url.get隐私政策(), "隐私政策"), AppWebActivity::class.java) }
        mDatabind.logoImageView.setOnLongClickListener {
            ActivityUtils.startActivity(TestActivity::class.java)
            // Returning true consumes the long press.
            true
        }
    }
}
