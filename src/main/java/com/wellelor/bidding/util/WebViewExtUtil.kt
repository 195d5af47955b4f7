/*
 * Extensions that configure a WebView and load an HTML string into it. The setup enables
 * JavaScript and DOM storage, allows pinch zoom without on-screen buttons and fixes the text size
 * at 100%.
 */
package com.wellelor.bidding.util

import android.webkit.WebSettings
import android.webkit.WebView

fun WebView.init() {
    settings.apply {
        javaScriptCanOpenWindowsAutomatically = true
        domStorageEnabled = true
        layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        cacheMode = WebSettings.LOAD_DEFAULT
        allowFileAccess = true
        // Pages from file URLs can still load, but their scripts cannot read other files or
        // content from other origins.
        allowFileAccessFromFileURLs = false
        allowUniversalAccessFromFileURLs = false
        allowContentAccess = true
        builtInZoomControls = true
        setDisplayZoomControls(false)
        loadWithOverviewMode = true
        useWideViewPort = false
        loadsImagesAutomatically = true
        setTextZoom(100)
        setSupportZoom(true)
        javaScriptEnabled = true
    }
    scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
    isHorizontalScrollBarEnabled = false
    isHorizontalFadingEdgeEnabled = false
}

fun WebView.loadHtml(content: String?) {
    // A null content loads an empty page. The base URL and history URL are passed as empty
    // strings.
    loadDataWithBaseURL("", content ?: "", "text/html", "UTF-8", "")
}
