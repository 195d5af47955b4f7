/*
 * Binds each UserFunctionEntity to a row's TextView: its name as text, its resId icon on the left
 * and a fixed arrow on the right, with no top or bottom drawable.
 */
package com.wellelor.bidding.user

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellelor.bidding.R

class UserFunctionAdapter : BaseQuickAdapter<UserFunctionEntity, BaseViewHolder>(R.layout.item_user_function) {

    override fun convert(holder: BaseViewHolder, item: UserFunctionEntity) {
        val textView = holder.getView<TextView>(R.id.function_textView)

        textView.text = item.name
        textView.setCompoundDrawablesWithIntrinsicBounds(item.resId,0,com.normenex.lib.R.mipmap.icon_next_arrow_black,0)
    }

}
