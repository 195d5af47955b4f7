/*
 * Feeds a ViewPager2 from a list of ready-made fragments that callers append, using each page's
 * position as its id. A page's title comes from the fragment itself when it implements
 * GuideDataListener, otherwise from its class name.
 */
package com.wellelor.bidding.guide

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.normenex.lib.guide.GuideDataListener

class GuideAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    private val mFragmentList = mutableListOf<Fragment>()

    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return mFragmentList[position]
    }

    /**
     * A null list is ignored; every non-null append is followed by a full refresh, and
     * createFragment hands back the stored instances as they are.
     */
    fun addFragment(fragmentList: List<Fragment>?) {
        if (fragmentList == null) return
        mFragmentList.addAll(fragmentList)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    /**
     * Because ids equal positions, any id from 0 to itemCount-1 counts as present; with 3 pages,
     * id 2 is kept and id 3 is not.
     */
    override fun containsItem(itemId: Long): Boolean {
        return itemId >= 0 && itemId < itemCount
    }

    fun getPageTitle(position: Int): CharSequence {
        val item = getItem(position)
        return if (item is GuideDataListener) {
            item.titleCharSequence
        } else
            item.javaClass.name
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
