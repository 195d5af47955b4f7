/*
 * Binds OrderEntity items to rows inflated from item_my_order; BaseQuickAdapter calls convert once
 * for each row it binds.
 */
package com.wellelor.bidding.user.order

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.OrderEntity

class OrderAdapter : BaseQuickAdapter<OrderEntity, BaseViewHolder>(R.layout.item_my_order) {
    override fun convert(holder: BaseViewHolder, item: OrderEntity) {

    }
}
