package com.normenex.lib.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

abstract class ZZAdapter<T>() : RecyclerView.Adapter<ZZViewHolder<T>>() {
    // Assigning keeps an existing list instance and replaces its contents
    open var list: MutableList<T>? = null
        set(value) {
            // Setting null while a list exists only empties it, so the field itself never goes
            // back to null.
            synchronized(lock) {
                if (list != null) {
                    list!!.clear()
                    value?.let {
                        list!!.addAll(it)
                    }
                } else {
                    field = value
                }
                notifyDataSetChanged()
                update()
            }
        }
    var mOnItemClickListener: OnItemClickListener? = null
    private val lock = Object()

    private val headerList: MutableList<View> = mutableListOf()
    fun clearHeader() {
        headerList.clear()
        notifyDataSetChanged()
    }

    fun addHeader(header: View) {
        headerList.add(header)
        notifyDataSetChanged()
    }

    private fun getHeaderCount(): Int {
        return headerList.size
    }

    private fun getDataCount(): Int {
        return synchronized(lock) {
            list?.size ?: 0
        }
    }

    private var empty: View? = null

    fun setEmpty(empty: View?) {
        this.empty = empty
    }

    fun getLastItem(): T? {
        return if (list != null) {
            // last() throws when the list exists but is empty.
            list!!.last()
        } else {
            null
        }
    }

    protected open fun bindViewHolderData(holder: ZZViewHolder<T>, position: Int, t: T?) {
        holder.updateView(position, t, position == 0, position == itemCount - 1)
    }

    protected abstract fun getLayoutIdByViewType(viewType: Int): Int
    protected abstract fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<T>

    protected open fun getItemViewTypeWithOutHeader(position: Int): Int {
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        // Negative view types are reserved for headers
        if (position < getHeaderCount()) {
            // Header at position 0 gets -1, position 1 gets -2, and onCreateViewHolder maps them
            // back with abs(viewType + 1).
            return -(position + 1)
        }

        val viewType =
            getItemViewTypeWithOutHeader(position - getHeaderCount())
        // Data view types must be zero or more so they never clash with header types.
        if (viewType < 0) {
            throw RuntimeException("这个类型我用了，换一个吧")
        }
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZZViewHolder<T> {
        return if (viewType < 0 && getHeaderCount() > 0) {
            HeaderViewHolder(headerList[abs(viewType + 1)])
        } else {
            val layoutId = getLayoutIdByViewType(viewType)
            val itemView =
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            getViewHolderByViewType(itemView, viewType)
        }
    }

    final override fun onBindViewHolder(holder: ZZViewHolder<T>, position: Int) {
        // Header rows bind nothing; data rows are indexed from the first item after the headers.
        val actPosition = position - getHeaderCount()
        if (actPosition < 0) {
            return
        }

        // Listeners are set only while a listener exists, and a recycled holder keeps the ones it
        // already has.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener {
                // Reports the data index, not the adapter position, so the caller can pass it
                // straight to getItem.
                mOnItemClickListener!!.onItemClick(this, it, actPosition)
            }
            holder.itemView.setOnLongClickListener {
                mOnItemClickListener!!.onItemLongClick(this, it, actPosition)
                // Returning true consumes the long press, so no plain click follows it.
                true
            }
        }
        bindViewHolderData(holder, actPosition, getItem(actPosition))
    }

    override fun getItemCount(): Int {
        return getDataCount() + getHeaderCount()
    }

    open fun getItem(position: Int): T? {
        return if (position >= 0 && position < (list?.size ?: 0)) {
            list!![position]
        } else {
            null
        }
    }

    inner class HeaderViewHolder(itemView: View) : ZZViewHolder<T>(itemView) {
        override fun initView(view: View) {
        }

        override fun updateView(position: Int, t: T?) {}
    }

    fun isEmpty() = itemCount == 0
    open fun addList(list: List<T>?) {
        synchronized(lock) {
            val oldSize = itemCount
            if (list != null) {
                if (this.list == null) {
                    this.list = mutableListOf()
                }
                this.list!!.addAll(list)
            }

            // Starts at the old item count, headers included, with the new total count as the
            // range length.
            notifyItemRangeChanged(oldSize, itemCount)
            update()
        }
    }

    /**
     * Callers must notify the adapter themselves before the next layout.
     */
    fun addListWithoutNotify(list: List<T>?) {
        synchronized(lock) {
            if (list != null) {
                if (this.list == null) {
                    this.list = mutableListOf()
                }
                this.list!!.addAll(list)
            }
        }
    }

    fun addList(position: Int, list: List<T>?) {
        list ?: return
        synchronized(lock) {
            if (this.list == null) {
                this.list = mutableListOf()
            }
            this.list!!.addAll(position, list)
            notifyDataSetChanged()
            update()
        }
    }

    fun replace(position: Int, t: T?) {
        // The header count is added to an index into the data list, so with headers this moves the
        // target and the notified row away from the given position.
        val actPosition = position + getHeaderCount()
        if (list == null || actPosition < 0 || actPosition > list!!.size - 1) {
            return
        }

        synchronized(lock) {
            list!!.removeAt(actPosition)
            // A null t just removes the item, yet the row is still reported as changed, not
            // removed.
            if (t != null) {
                list!!.add(actPosition, t)
            }
        }

        notifyItemChanged(actPosition)
        update()
    }

    open fun remove(removeList: List<T>) {
        list?.removeAll(removeList)
        notifyDataSetChanged()
        update()
    }

    fun remove(position: Int) {
        val actPosition = position + getHeaderCount()
        if (list == null || actPosition < 0 || actPosition > list!!.size - 1) {
            return
        }

        synchronized(lock) {
            list!!.removeAt(actPosition)
        }
        notifyItemRemoved(actPosition)
        update()
    }

    fun remove(t: T?) {
        if (list == null) {
            return
        }

        synchronized(lock) {
            list!!.remove(t)
        }
        notifyDataSetChanged()
        update()
    }

    /**
     * Shows the empty view only when there is no data; headers do not count.
     */
    protected fun update() {
        empty?.visibility = if (getDataCount() == 0) View.VISIBLE else View.GONE
    }

    fun addT(t: T?) {
        if (t != null) {
            synchronized(lock) {
                if (list == null) {
                    list = mutableListOf()
                }
                list!!.add(t)
            }
            notifyDataSetChanged()
            update()
        }
    }

    fun addT(index: Int, t: T) {
        synchronized(lock) {
            if (list == null) {
                list = mutableListOf()
            }
            // The header count is added to a data-list index, so with headers the insert lands
            // later than the given index.
            list!!.add(index + getHeaderCount(), t)
        }
        notifyDataSetChanged()
        update()
    }
}
