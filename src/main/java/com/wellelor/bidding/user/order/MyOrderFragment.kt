/*
 * Shows one order list page by attaching an OrderAdapter to the shared refresh-list layout's
 * RecyclerView and giving the adapter an empty-state view. BaseQuickAdapter shows that view while
 * the list has no items.
 */
package com.wellelor.bidding.user.order

import android.os.Bundle
import com.normenex.lib.base.BaseFragment
import com.normenex.lib.databinding.LayoutNormalRecyclerWithRefreshBinding
import com.wellelor.bidding.databinding.LayoutOrderEmptyBinding

class MyOrderFragment : BaseFragment<OrderViewModel, LayoutNormalRecyclerWithRefreshBinding>() {
    private val orderAdapter = OrderAdapter()
    override fun createObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.listRecyclerView.adapter = orderAdapter
        orderAdapter.setEmptyView(LayoutOrderEmptyBinding.inflate(layoutInflater).root)
    }
}
