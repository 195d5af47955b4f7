package com.wellelor.bidding.subscribe

import android.view.View
import com.blankj.utilcode.util.PhoneUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellelor.bidding.R

class ProjectContactAdapter : BaseQuickAdapter<ProjectContactEntity, BaseViewHolder>(
    R.layout.item_project_contact_person, null
) {

    override fun convert(holder: BaseViewHolder, item: ProjectContactEntity) {
        // The first character of the name fills the avatar circle, so the name must be non-empty.
        holder.setText(R.id.first_name_textView, item.name.substring(0, 1))
        holder.setText(R.id.name_textView, item.name)
        holder.setText(R.id.role_textView, item.role)
        // Tapping the contact icon opens the dialer with the stored number.
        holder.getView<View>(R.id.contact_imageView).setOnClickListener {
            PhoneUtils.dial(item.number)
        }
        // Avatar colours alternate by position: even rows such as 0 and 2 use the theme circle,
        // and odd rows use the other one.
        holder.setBackgroundResource(
            R.id.first_name_textView,
            if (holder.absoluteAdapterPosition % 2 == 0) R.drawable.bg_circle_theme else R.drawable.bg_circle_f49663
        )
    }
}
