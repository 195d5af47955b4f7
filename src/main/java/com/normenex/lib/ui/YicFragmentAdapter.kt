/*
 * Feeds a FragmentPagerAdapter from a mutable fragment list that callers can extend or truncate,
 * with each change followed by notifyDataSetChanged. Item ids come from each fragment's hashCode,
 * so a position that now holds a different fragment instance reports a different id.
 */
package com.normenex.lib.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class YicFragmentAdapter(
    fragmentManager: FragmentManager,
    mFragmentList: MutableList<Fragment>? = null
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mFragmentList: MutableList<Fragment> = mFragmentList ?: mutableListOf()
    private val tagList: MutableList<Long> = mutableListOf()
    /**
     * index must lie in 0..size or subList throws; an index equal to size removes nothing but
     * still notifies.
     */
    fun removeAfter(index: Int) {
        mFragmentList.removeAll(mFragmentList.subList(index, mFragmentList.size))
        tagList.clear()
        notifyDataSetChanged()
    }

    fun addFragment(fragmentList: List<Fragment>?) {
        fragmentList ?: return
        mFragmentList.addAll(fragmentList)
        tagList.clear()
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getItemId(position: Int): Long {
        val tag = getItem(position).hashCode().toLong()
        tagList.add(tag)
        return tag
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }
}
