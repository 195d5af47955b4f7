/*
 * Opened through the companion, which puts the page's address and title under the keys "url" and
 * "title". initView reads both back, wires back navigation, settings and both clients, and loads
 * the page last. onDestroy tears the WebView down before the base activity's own teardown.
 */
package com.normenex.lib.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.databinding.ActivityAppWebBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * A web page (agreements, banners' links) under a title bar, with a thin progress bar while it
 * loads. Links open in the same view; back goes back in the page's history first.
 */
class AppWebActivity : BaseActivity<BaseViewModel, ActivityAppWebBinding>() {

    companion object {
        /**
         * These keys must match the ones initView reads.
         */
        fun getBundle(url: String, title: String): Bundle = bundleOf("url" to url, "title" to title)

        fun openActivity(url: String, title: String) {
            ActivityUtils.startActivity(getBundle(url, title), AppWebActivity::class.java)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.titleTextView.text = intent.getStringExtra("title")
        // Owned by this activity, so the callback goes away with it. Back steps through the page's
        // history and finishes only when there is no earlier page.
        onBackPressedDispatcher.addCallback(this) {
            if (mDatabind.appWebView.canGoBack()) mDatabind.appWebView.goBack() else finish()
        }
        mDatabind.appWebView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        // A plain WebViewClient keeps followed links inside this view instead of handing them to a
        // browser.
        mDatabind.appWebView.webViewClient = WebViewClient()
        mDatabind.appWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                mDatabind.progressBar.progress = newProgress
                // The bar hides at 100, and shows again when a later load reports lower progress.
                mDatabind.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
        // The page loads only after the clients are set, so the first page's progress reaches the
        // bar.
        mDatabind.appWebView.loadUrl(intent.getStringExtra("url").orEmpty())
    }

    override fun createObserver() {}

    override fun onDestroy() {
        // Destroyed here so the page's resources are released along with the screen.
        mDatabind.appWebView.destroy()
        super.onDestroy()
    }
}
