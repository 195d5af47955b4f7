package com.normenex.lib.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 创建自定义ViewHolder 需要实现的内容
 */
abstract class ZZViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Runs during the base constructor, before subclass properties are initialized, so initView
     * must not read subclass fields.
     */
    init {
        initView(itemView)
    }

    /**
     * isFirst and isEnd are dropped; only position and t reach the subclass.
     */
    fun updateView(position: Int, t: T?, isFirst: Boolean, isEnd: Boolean) {
        updateView(position, t)
    }

    /**
     * getItemViewType 约定的type, 可以用这个初始化view
     * updateView 方法里写数据填充
     *
     * @param view inflate后的itemView
     */
    abstract fun initView(view: View)

    /**
     * 更新数据
     *
     * @param position 在 Adapter 中的position
     * @param t        adapter setList 的 t
     */
    abstract fun updateView(position: Int, t: T?)

}
