package com.normenex.lib.util

import android.content.Context
import android.net.Uri
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.normenex.lib.ui.AppWebActivity

/**
 * Follows a link from a banner or a push: a web address opens in the app's web screen; an app
 * link, scheme://open?target=...&title=..., goes to the app through [SchemeListener.openView]
 * (or opens the screen the listener names), and any other scheme://action?... to
 * [SchemeListener.doOther], each with the link's parameters.
 */
object ZZScheme {
    interface SchemeListener {
        /** The title of the web screen a link opens. */
        fun getNewActivityTitle(map: MutableMap<String, String>): String

        /** The class name of the screen an "open" link starts, or "" to leave it to [openView]. */
        fun getNewActivityPageName(map: MutableMap<String, String>): String

        fun openView(context: Context?, map: MutableMap<String, String>)

        fun doOther(context: Context?, action: String, map: MutableMap<String, String>)
    }

    fun whatShouldIDo(context: Context, url: String?, listener: SchemeListener) {
        // A null, empty or blank link does nothing.
        if (url.isNullOrBlank()) return
        val uri = Uri.parse(url)
        // One entry per parameter name, with its first value; a parameter without a value maps to
        // "".
        val map = uri.queryParameterNames.associateWithTo(mutableMapOf()) { uri.getQueryParameter(it).orEmpty() }
        when {
            // A web address opens as it is; the listener only names the screen's title.
            uri.scheme == "http" || uri.scheme == "https" -> AppWebActivity.openActivity(url, listener.getNewActivityTitle(map))
            // Checked after the web schemes, so a web address whose host is "open" still opens as
            // a page.
            uri.host == "open" -> {
                val page = listener.getNewActivityPageName(map)
                // An empty page name leaves the link to openView; otherwise the named screen
                // starts with the parameters as string extras.
                if (page.isEmpty()) listener.openView(context, map)
                else ActivityUtils.startActivity(bundleOf(*map.toList().toTypedArray()), context.packageName, page)
            }
            else -> listener.doOther(context, uri.host.orEmpty(), map)
        }
    }
}
