package com.normenex.lib.ui

import android.view.View

/**
 * Clicks on a [ZZAdapter] row; position is the index into the adapter's data, headers left out.
 */
interface OnItemClickListener {
    /**
     * The position needs no header offset before indexing the data.
     */
    fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int)

    /** The adapter consumes the long press whatever this does. */
    fun onItemLongClick(adapter: ZZAdapter<*>, view: View, position: Int) {}
}
