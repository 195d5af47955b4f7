/*
 * A RecyclerView adapter base that places a run of header views before a nullable data list,
 * mapping adapter positions to data indexes by subtracting the header count. Subclasses supply a
 * layout and a view holder per view type, while headers get negative view types and a holder that
 * does nothing. Most list mutations notify RecyclerView and then call update, which shows the
 * optional empty view only while the data list has no items. A click listener set before binding
 * reports data indexes, not adapter positions.
 */
package com.normenex.lib.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

abstract class ZZAdapter<T>() : RecyclerView.Adapter<ZZViewHolder<T>>() {
    // Assigning keeps an existing list instance and replaces its contents; assigning that same
    // instance keeps its contents
    open var list: MutableList<T>? = null
        set(value) {
            synchronized(lock) {
                // Assigning null while a list exists clears it but leaves the field pointing at
                // that now-empty list.
                if (list != null && value !== list) {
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
            list!!.lastOrNull()
        } else {
            null
        }
    }

    protected open fun bindViewHolderData(holder: ZZViewHolder<T>, position: Int, t: T?) {
        // Receives the data index, not the adapter position; ZZViewHolder's four-argument
        // updateView simply forwards to the two-argument one.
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
            // Header 0 gets -1 and header 2 gets -3; onCreateViewHolder inverts this with
            // abs(viewType + 1).
            return -(position + 1)
        }

        val viewType =
            getItemViewTypeWithOutHeader(position - getHeaderCount())
        // Subclass view types must be zero or more, or a RuntimeException is thrown while the row
        // is laid out.
        if (viewType < 0) {
            throw RuntimeException("这个类型我用了，换一个吧")
        }
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZZViewHolder<T> {
        // Without headers, a negative type falls through to the subclass's layout lookup.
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
        val actPosition = position - getHeaderCount()
        // Header rows have no data to bind, so they return before any click listener is attached.
        if (actPosition < 0) {
            return
        }

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener {
                // Reads bindingAdapterPosition at click time, so the index stays right after rows
                // move without a rebind.
                mOnItemClickListener!!.onItemClick(this, it, holder.bindingAdapterPosition - getHeaderCount())
            }
            holder.itemView.setOnLongClickListener {
                mOnItemClickListener!!.onItemLongClick(this, it, holder.bindingAdapterPosition - getHeaderCount())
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

    /**
     * Counts headers too, so this is false whenever a header exists, even with no data.
     */
    fun isEmpty() = itemCount == 0
    open fun addList(list: List<T>?) {
        synchronized(lock) {
            // With 2 headers and 3 items, adding 4 gives oldSize 5 and notifyItemRangeInserted(5,
            // 4).
            val oldSize = itemCount
            if (list != null) {
                if (this.list == null) {
                    // This goes through the setter, which re-enters the same lock (JVM monitors
                    // allow that) and also calls notifyDataSetChanged and update.
                    this.list = mutableListOf()
                }
                this.list!!.addAll(list)
            }

            // Starts at the old item count, headers included, with the added count as the range
            // length.
            notifyItemRangeInserted(oldSize, itemCount - oldSize)
            update()
        }
    }

    /**
     * Makes no notify or update call of its own, though creating the list through the setter still
     * triggers notifyDataSetChanged.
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
            // position must lie in 0..size, or addAll throws IndexOutOfBoundsException.
            this.list!!.addAll(position, list)
            notifyDataSetChanged()
            update()
        }
    }

    fun replace(position: Int, t: T?) {
        // position indexes the data list; the notified row is after the headers.
        val actPosition = position + getHeaderCount()
        // A null list or an out-of-range index returns silently, with no notification.
        if (list == null || position < 0 || position > list!!.size - 1) {
            return
        }

        synchronized(lock) {
            list!!.removeAt(position)
            // A null t just removes the item, and the row is reported as removed.
            if (t != null) {
                list!!.add(position, t)
            }
        }

        if (t != null) notifyItemChanged(actPosition) else notifyItemRemoved(actPosition)
        update()
    }

    open fun remove(removeList: List<T>) {
        // Removes every element equal to one in removeList, then refreshes fully because the
        // removed rows may be scattered.
        list?.removeAll(removeList)
        notifyDataSetChanged()
        update()
    }

    fun remove(position: Int) {
        val actPosition = position + getHeaderCount()
        if (list == null || position < 0 || position > list!!.size - 1) {
            return
        }

        synchronized(lock) {
            list!!.removeAt(position)
        }
        notifyItemRemoved(actPosition)
        update()
    }

    fun remove(t: T?) {
        if (list == null) {
            return
        }

        synchronized(lock) {
            // Removes only the first equal element, and refreshes fully even when nothing matched.
            list!!.remove(t)
        }
        notifyDataSetChanged()
        update()
    }

    protected fun update() {
        // Only data items count here, not headers; nothing happens until setEmpty supplies a view.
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

    /**
     * index must lie in 0..size, or add throws.
     */
    fun addT(index: Int, t: T) {
        synchronized(lock) {
            if (list == null) {
                list = mutableListOf()
            }
            list!!.add(index, t)
        }
        notifyDataSetChanged()
        update()
    }
}
