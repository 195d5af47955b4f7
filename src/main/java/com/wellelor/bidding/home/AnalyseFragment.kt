/*
 * Shows a bar chart of analysis data for the user's keyword and lets the user change it in a
 * dialog. The pager's lazy load triggers the first fetch, and login changes or DataRefreshEvent
 * rerun updateData. A saved keyword goes to the cached user info and the server, and a successful
 * server reply posts DataRefreshEvent back to this fragment, which reloads.
 */
package com.wellelor.bidding.home

import android.os.Bundle
import android.view.View

import com.normenex.lib.base.BaseFragment
import com.normenex.lib.event.UserInfoRefreshEvent
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.databinding.FragmentAnalyseBinding
import me.hgj.jetpackmvvm.state.ResultState

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 公告分析 Fragment
 */
class AnalyseFragment : BaseFragment<DataViewModel, FragmentAnalyseBinding>() {

    private val chartAdapter: BarChartAdapter by lazy {
        BarChartAdapter()
    }

    /**
     * The chosen keyword is cached locally before the server call, so the reload that follows a
     * successful update already reads the new value.
     */
    private val keywordDialog by lazy { ManagerKeywordDialog(requireContext()) {
        UserInfoManager.saveUserInfo(UserInfoManager.getUserInfo()?.apply { keyword = it })
        mViewModel.updateUserInfo(mapOf("keyword" to it))
    } }

    override fun createObserver() {
        mViewModel.analyseDataResult.observe(this) {
            // setNewInstance also recomputes the adapter's min and max, so the bars rescale to
            // every new list.
            mDatabind.loadingImageView.visibility = View.GONE
            chartAdapter.setNewInstance(it.toMutableList())
        }
        mViewModel.updateInfoResult.observe(this) {
            if (it is ResultState.Success) {
                EventBus.getDefault().post(DataRefreshEvent())
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Paired with unregister in onDestroyView, so events reach this fragment only while its
        // view exists.
        EventBus.getDefault().register(this)
        mDatabind.analyseBarRecyclerView.adapter = chartAdapter
        mDatabind.keywordTextView.text = UserInfoManager.getUserInfo()?.keyword.orEmpty().ifEmpty {
            "全部"
        }
        mDatabind.keywordTextView.setOnClickListener {
            keywordDialog.show()
        }
    }

    @Subscribe
    fun onDataRefresh(event: DataRefreshEvent) {
        updateData()
    }

    private fun updateData() {
        // A null or empty keyword shows the fixed fallback label, the same as in initView.
        mDatabind.keywordTextView.text = UserInfoManager.getUserInfo()?.keyword.orEmpty().ifEmpty {
            "全部"
        }
        mViewModel.getAnalyseData()
    }

    @Subscribe
    fun onUserLoginChanged(event: UserInfoRefreshEvent) {
        updateData()
    }

    override fun onViewPagerLazyLoad() {
        mViewModel.getAnalyseData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
