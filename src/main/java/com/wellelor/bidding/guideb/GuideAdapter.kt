/*
 * Holds a list of fragments for a ViewPager2 and returns the same instance for each position.
 * addFragment appends to the list and refreshes the pager, and a null list is ignored.
 */
package com.wellelor.bidding.guideb

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class GuideAdapter : FragmentStateAdapter {

    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)

    private val mFragmentList: ArrayList<Fragment> = ArrayList()

    override fun getItemCount(): Int = mFragmentList.size

    override fun createFragment(position: Int): Fragment {
        return mFragmentList[position]
    }

    fun addFragment(fragmentList: List<Fragment>?) {
        if (fragmentList == null) {
            return
        }
        mFragmentList.addAll(fragmentList)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun containsItem(itemId: Long): Boolean {
        // Ids are positions, so with 3 fragments only the ids 0, 1 and 2 count as present.
        return itemId in 0 until itemCount
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
