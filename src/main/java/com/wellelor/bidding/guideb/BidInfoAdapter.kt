/*
 * Builds a short list of labelled rows (label, text) from one BiddingEntity and shows each row in
 * a RecyclerView item with its own colours. The rows are built once in init, and the label string
 * is the row's key: the click handler and convert both switch on it. A label must therefore match
 * exactly in all three places, or its row falls back to default colours and does nothing when
 * tapped.
 */
package com.wellelor.bidding.guideb

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.PhoneUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.BiddingEntity
import com.wellelor.bidding.search.CompanyDetailActivity
import com.wellelor.bidding.util.UserClickUtil

/**
 * isGuide appends a last row with fixed text. The data list starts as null and is filled in init.
 */
class BidInfoAdapter(private val entity: BiddingEntity, isGuide: Boolean = false) :
    BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_project_report_info, null) {

    init {
        // The order of the adds fixes the row order. A row is left out when its value is empty, so
        // an entity with no names gives an empty list and no rows.
        val list = mutableListOf<Pair<String, String>>()
        if (entity.publishCompanyName.isNotEmpty()) {
            list.add("招标单位" to entity.publishCompanyName)
        }
        if (entity.agentCompanyName.isNotEmpty()) {
            list.add("代理机构" to entity.agentCompanyName)
        }
        if (!entity.winContactName.isNullOrEmpty()) {
            // The name and phone are joined with two spaces. With a null phone the text is the
            // name followed by two spaces, e.g. "Li" gives "Li  ".
            list.add("项目联系人" to (entity.winContactName + "  ${entity.winContactPhone ?: ""}"))
        }
        if (isGuide) {
            list.add("公告详情" to "项目基本详情")
        }
        setList(list)
        // Rows with no branch here, such as the guide row, do nothing when tapped.
        // GuideBiddingReportActivity sets its own listener on this adapter after construction.
        setOnItemClickListener { _, _, i ->
            when (getItem(i).first) {
                "招标单位" -> {
                    // An id of 0 counts as having no company page, so the tap is ignored.
                    if (entity.publishCompanyId != 0L) {
                        CompanyDetailActivity.openActivity(entity.publishCompanyId,
                            "company.bidding")
                    }
                }
                "代理机构" -> {
                    if (entity.agentCompanyId != 0L) {
                        CompanyDetailActivity.openActivity(entity.agentCompanyId,
                            "company.bidding")
                    }
                }
                "项目联系人" -> {
                    // The number is dialled only when checkLimit returns true for this key and the
                    // phone is not empty.
                    if (UserClickUtil.checkLimit("company.bidding")) {
                        if (!entity.winContactPhone.isNullOrEmpty()) {
                            PhoneUtils.dial(entity.winContactPhone)
                        }
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
        // These defaults are used for the first label and for any label without a branch. Every
        // other branch overwrites all three values.
        var bg1 = com.normenex.lib.R.drawable.bg_r4_f5fafe_theme_a10_w1
        var bg2 = com.normenex.lib.R.drawable.bg_r4_theme
        var rightDrawableColor = ColorUtils.getColor(com.normenex.lib.R.color.theme_color)
        when (item.first) {
            "招标单位" -> {

            }
            "代理机构" -> {
                bg1 = com.normenex.lib.R.drawable.bg_r4_fef7f1_ff935b_a10_w1
                bg2 = com.normenex.lib.R.drawable.bg_r4_ff8e54
                rightDrawableColor = Color.parseColor("#FF8E54")
            }
            "项目联系人" -> {
                bg1 = com.normenex.lib.R.drawable.bg_r4_54adff_a10_5b93ff_a10_w1
                bg2 = com.normenex.lib.R.drawable.bg_r4_54adff
                rightDrawableColor = Color.parseColor("#54ADFF")
            }
            "公告详情" -> {
                bg1 = com.normenex.lib.R.drawable.bg_r4_fef7f1_ff935b_a10_w1
                bg2 = com.normenex.lib.R.drawable.bg_r4_3c7eff
                rightDrawableColor = Color.parseColor("#3C7EFF")
            }
        }
        // The item layout must have content_layout with TextViews as child 0 and child 1, or the
        // casts below throw.
        holder.getView<LinearLayout>(R.id.content_layout).also {
            it.setBackgroundResource(bg1)
        }.let {
            (it.getChildAt(0) as TextView).also { textView ->
                textView.text = item.first
                textView.setBackgroundResource(bg2)
            }
            (it.getChildAt(1) as TextView).also { textView ->
                textView.text = item.second
                // Relative index 2 is the end drawable. The !! throws if the second TextView has
                // no end drawable.
                textView.compoundDrawablesRelative[2]!!.setTint(rightDrawableColor)
            }

        }
    }
}
