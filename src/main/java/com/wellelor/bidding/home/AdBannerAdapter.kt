/*
 * Feeds a banner carousel with pages built from string maps, inflating item_home_ad and loading
 * each map's "image" entry into the page's image view.
 */
package com.wellelor.bidding.home

import android.view.ViewGroup
import android.widget.ImageView

import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normenex.lib.util.ZZWebImage
import com.wellelor.bidding.R
import com.youth.banner.adapter.BannerAdapter

class AdBannerAdapter(list: MutableList<MutableMap<String, String>>) : BannerAdapter<MutableMap<String, String>, BaseViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(parent.getItemView(R.layout.item_home_ad))
    }

    override fun onBindView(holder: BaseViewHolder, data: MutableMap<String, String>, position: Int, size: Int) {
        // Any failure finding the view or loading the image is printed and swallowed, so one bad
        // entry leaves a blank page rather than crashing the banner.
        try {
            val imageView: ImageView = holder.getView(R.id.banner_imageView)
            ZZWebImage.display(imageView, data["image"])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
