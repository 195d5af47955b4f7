package com.wellelor.bidding.subscribe

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.normenex.lib.base.BaseActivity
import com.wellelor.bidding.R
import com.wellelor.bidding.databinding.ActivitySubscribeInfoBinding

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class SubscribeInfoActivity : BaseActivity<BaseViewModel, ActivitySubscribeInfoBinding>() {
    override fun onBeforeInit() {
        // Transparent status bar with light icons, set before the layout is initialised.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
    }

    override fun createObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        supportFragmentManager.beginTransaction().run {
            // The fragment is created by class name through the fragment factory, using the app's
            // class loader, and gets no arguments.
            add(R.id.content_layout, supportFragmentManager.fragmentFactory.instantiate(classLoader, SubscribeFragment::class.java.name))
            commit()
        }
    }
}
