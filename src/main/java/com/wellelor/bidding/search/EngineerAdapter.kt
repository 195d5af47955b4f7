/*
 * Binds each engineer to a row showing an initial, the name with a masked phone number, and the
 * project they supervise.
 */
package com.wellelor.bidding.search

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.EngineerEntity
import com.wellelor.bidding.util.PhoneNumberUtil

class EngineerAdapter : BaseQuickAdapter<EngineerEntity, BaseViewHolder>(R.layout.item_company_engineer) {
    override fun convert(holder: BaseViewHolder, item: EngineerEntity) {
        // chiefSupervisor must hold at least one character, or substring(0, 1) throws.
        holder.setText(R.id.first_name_textView, item.chiefSupervisor.substring(0, 1))
        // Name and number share one span, with a 2dp gap between them.
        holder.setText(R.id.name_textView, SpanUtils()
            .append(item.chiefSupervisor).appendSpace(SizeUtils.dp2px(2f))
            .append(PhoneNumberUtil.hide4Number(item.telephone))
            .create())
        holder.setText(R.id.info_textView, "负责招标项目：${item.projectName}")
    }
}
