/*
 * Lists the companies the user monitors and reloads on pull-to-refresh, on the first lazy load and
 * on each MonitorRefreshEvent after that. The list sits behind an empty header view, so adapter
 * positions are one higher than data indexes. The empty view, which links to search, is enabled
 * only once a result arrives. Tapping a row clears its badge locally and opens the company's bid
 * details. EventBus registration in initView is paired with unregistration in onDestroyView.
 */
package com.wellelor.bidding.monitoring

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.R
import com.normenex.lib.base.BaseFragment
import com.normenex.lib.databinding.LayoutNormalRecyclerWithRefreshBinding
import com.normenex.lib.widget.CommonItemDecoration
import com.wellelor.bidding.databinding.LayoutEmptyMineMonitoringBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MonitoringMineFragment : BaseFragment<MonitoringViewModel, LayoutNormalRecyclerWithRefreshBinding>() {

    private val mineAdapter by lazy { MineAdapter() }

    override fun createObserver() {
        mViewModel.mineMonitoringListResult.observe(this) {
            // Enabled here, so the empty view appears only after a real response, even an empty
            // one.
            mineAdapter.isUseEmpty = true
            mineAdapter.setList(it)
            mDatabind.listRefreshLayout.finishRefresh()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        mDatabind.listRecyclerView.adapter = mineAdapter
        // An empty placeholder header, which shifts every item position by one.
        mineAdapter.addHeaderView(View(requireContext()))
        mDatabind.listRefreshLayout.setOnRefreshListener {
            mViewModel.getMineMonitoringList()
        }
        mineAdapter.setOnItemClickListener { _, _, i ->
            mineAdapter.getItemOrNull(i)?.let {
                // Setting bidNum to 0 makes MineAdapter hide the badge on rebind, without another
                // request.
                it.bidNum = 0
                // +1 accounts for the header view
                mineAdapter.notifyItemChanged(i + 1)
                MonitoringDetailActivity.openActivity(it.id)
            }
        }
        // Without this, the header would hide the empty view when the list has no items.
        mineAdapter.headerWithEmptyEnable = true
        mineAdapter.setEmptyView(LayoutEmptyMineMonitoringBinding.inflate(layoutInflater).also { binding ->
            binding.subscribeNowTextView.setOnClickListener {
                ActivityUtils.startActivity(MonitoringSearchActivity::class.java)
            }
        }.root)
        mineAdapter.isUseEmpty = false
        mDatabind.listRecyclerView.addItemDecoration(
            CommonItemDecoration.createVertical(
                ColorUtils.getColor(R.color.divider), 0,
                object : CommonItemDecoration.DecorationView() {
                    // Computed once instead of on every call to getDividerHeight.
                    private val dividerHeight = SizeUtils.dp2px(10f)
                    override fun getDividerHeight(position: Int) = dividerHeight
                }
            )
        )
    }

    override fun onViewPagerLazyLoad() {
        mViewModel.getMineMonitoringList()
    }

    @Subscribe
    fun onMonitorRefresh(event: MonitorRefreshEvent) {
        // Events that arrive while isFirstLoad is set are ignored, leaving the first fetch to
        // onViewPagerLazyLoad.
        if (!isFirstLoad) {
            mViewModel.getMineMonitoringList()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here matches the registration in initView, so a recreated view registers
        // once again.
        EventBus.getDefault().unregister(this)
    }
}
