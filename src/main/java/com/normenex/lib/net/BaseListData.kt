package com.normenex.lib.net

/** One page of a list: its items (none when the server sends no list). */
class BaseListData<T>(var items: MutableList<T>? = null)
