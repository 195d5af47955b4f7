/*
 * Lists companies that cooperated with the project's buyer, naming the shared category typeName
 * and the cooperation count in each row. It shows at most three rows until isExpand is set.
 */
package com.wellelor.bidding.subscribe

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.RivalCompanyEntity
import kotlin.math.min

class RivalCompanyAdapter(private val typeName: String) :
    BaseQuickAdapter<RivalCompanyEntity, BaseViewHolder>(R.layout.item_project_rival_company) {

    var isExpand: Boolean = false
        set(value) {
            // Rebinds on every assignment, even when the value is unchanged.
            field = value
            notifyDataSetChanged()
        }

    override fun getDefItemCount(): Int {
        // Caps only the shown count, not the data. With five items, three show collapsed and five
        // expanded; with two items, both show either way.
        return min(super.getDefItemCount(), if (isExpand) Int.MAX_VALUE else 3)
    }

    override fun convert(holder: BaseViewHolder, item: RivalCompanyEntity) {
        holder.setText(R.id.name_textView, item.companyName)
        holder.setText(
            R.id.description_textView, SpanUtils().append("与本项目的采购单位在【")
                .append(typeName)
                .setForegroundColor(ColorUtils.getColor(com.normenex.lib.R.color.theme_color))
                .append("】相关项目上合作过")
                .append(item.companyNum.toString())
                .setForegroundColor(ColorUtils.getColor(com.normenex.lib.R.color.theme_color))
                .append("次").create()
        )
    }
}
