/*
 * Feeds a banner carousel from BidBannerEntity items, showing each entity's image and opening its
 * page value through ZZScheme with an AppSchemeListener on tap.
 */
package com.wellelor.bidding.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normenex.lib.util.ZZScheme
import com.normenex.lib.util.ZZWebImage
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.BidBannerEntity
import com.wellelor.bidding.util.AppSchemeListener
import com.youth.banner.adapter.BannerAdapter

class BidBannerAdapter(list: MutableList<BidBannerEntity>) : BannerAdapter<BidBannerEntity, BaseViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_banner, parent, false))
    }

    override fun onBindView(holder: BaseViewHolder, data: BidBannerEntity, position: Int, size: Int) {
        val imageView: ImageView = holder.getView(R.id.banner_imageView)
        ZZWebImage.display(imageView, data.image)
        // The listener is replaced on every bind, so a recycled page always opens the entity it
        // currently shows.
        holder.itemView.setOnClickListener { view ->
            ZZScheme.whatShouldIDo(view.context, data.page, AppSchemeListener())
        }
    }
}
