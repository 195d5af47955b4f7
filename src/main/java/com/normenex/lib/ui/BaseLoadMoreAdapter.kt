package com.normenex.lib.ui

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A list that loads the next page when scrolled to its end. Callers only append the page they got
 * (addData), so the load-more state is settled here: an empty page ends loading, any other page
 * lets the next one load. A new first page (setNewInstance/setList) resets it.
 */
abstract class BaseLoadMoreAdapter<T>(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun addData(newData: Collection<T>) {
        super.addData(newData)
        // An empty page means the server has no more, so scrolling to the end stops asking. Any
        // other page re-arms load-more for the next one.
        if (newData.isEmpty()) {
            loadMoreModule.loadMoreEnd()
        } else {
            loadMoreModule.loadMoreComplete()
        }
    }
}
