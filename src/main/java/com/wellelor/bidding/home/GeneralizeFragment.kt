/*
 * Shows three summary figures for the chosen day range and keyword, and lets the user change
 * either one. The lazy dialogs report their choice back through callbacks: a time choice sets
 * dayType and calls updateData, while a keyword choice saves it locally and sends it to the
 * server. When that server update succeeds, a DataRefreshEvent is posted and then caught here,
 * which calls updateData again. updateData shows the loading images, which stay up until
 * generalizeDataResult emits.
 */
package com.wellelor.bidding.home

import android.os.Bundle
import android.view.View
import com.normenex.lib.base.BaseFragment
import com.normenex.lib.event.UserInfoRefreshEvent
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.util.hideChildren
import com.normenex.lib.util.showChildren
import com.normenex.lib.widget.findAllTextView
import com.wellelor.bidding.databinding.FragmentGeneralizeBinding
import me.hgj.jetpackmvvm.state.ResultState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GeneralizeFragment : BaseFragment<DataViewModel, FragmentGeneralizeBinding>() {

    private val keywordDialog by lazy {
        // The keyword is stored locally before the server call, so the label shown by the next
        // updateData already reflects it.
        ManagerKeywordDialog(requireContext()) {
            //更新本地用户信息
            UserInfoManager.saveUserInfo(UserInfoManager.getUserInfo()?.apply {
                keyword = it
            })
            //更新用户信息
            mViewModel.updateUserInfo(mapOf("keyword" to it))
        }
    }
    private val timePickerDialog by lazy {
        // The callback gets the picker position plus one, so it is 1, 2 or 3.
        GeneralizeTimePickerDialog(requireContext()) {
            dayType = it
            updateData()
            // The label follows dayType, and any value outside 1 to 3 falls back to the same label
            // as 1.
            mDatabind.timeTextView.text = when (dayType) {
                1 -> "今日数据"
                2 -> "昨日数据"
                3 -> "近三日数据"
                else -> "今日数据"
            }
        }
    }
    //1 今日 2 昨日 3 近三日
    private var dayType = 1

    /**
     * Both subscriptions only run while the fragment is registered, between initView and
     * onDestroyView.
     */
    @Subscribe
    fun onUserLoginChanged(event: UserInfoRefreshEvent) {
        updateData()
    }

    @Subscribe
    fun onDataRefresh(event: DataRefreshEvent) {
        updateData()
    }

    override fun createObserver() {
        // Each block fills only when its key ("all", "bid", "bidder") is present in the result.
        // Its second and third text views get "value" and "newly", so the view order in each
        // layout must match. The blocks are revealed and the loaders hidden even when a key is
        // missing, so that block keeps its old text.
        mViewModel.generalizeDataResult.observe(this) {
            mDatabind.todayLayout.findAllTextView().apply {
                it["all"]?.let {
                    get(1).text = it["value"].toString()
                    get(2).text = it["newly"].toString()
                }
            }
            mDatabind.startLayout.findAllTextView().apply {
                it["bid"]?.let {
                    get(1).text = it["value"].toString()
                    get(2).text = it["newly"].toString()
                }
            }
            mDatabind.biddenLayout.findAllTextView().apply {
                it["bidder"]?.let {
                    get(1).text = it["value"].toString()
                    get(2).text = it["newly"].toString()
                }
            }
            mDatabind.todayLayout.showChildren()
            mDatabind.startLayout.showChildren()
            mDatabind.biddenLayout.showChildren()
            mDatabind.loadingImageView1.visibility = View.GONE
            mDatabind.loadingImageView2.visibility = View.GONE
            mDatabind.loadingImageView3.visibility = View.GONE
        }
        mViewModel.updateInfoResult.observe(this) {
            // Only a successful update triggers a refresh, which reaches this fragment through
            // onDataRefresh.
            if (it is ResultState.Success<*>)
                EventBus.getDefault().post(DataRefreshEvent())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This is paired with the unregister in onDestroyView. EventBus rejects a second register
        // for the same subscriber when the view is recreated.
        EventBus.getDefault().register(this)
        // A null user or an empty keyword shows the "全部" label.
        mDatabind.keywordTextView.text =
            UserInfoManager.getUserInfo()?.keyword.orEmpty().let {
                it.ifEmpty { "全部" }
            }
        mDatabind.keywordTextView.setOnClickListener {
            keywordDialog.show()
        }
        mDatabind.timeTextView.setOnClickListener {
            timePickerDialog.show()
        }
        mDatabind.refreshTextView.setOnClickListener {
            updateData()
        }

        // The blocks stay hidden until the first result arrives, so no placeholder numbers show.
        mDatabind.todayLayout.hideChildren()
        mDatabind.startLayout.hideChildren()
        mDatabind.biddenLayout.hideChildren()
    }

    private fun updateData() {
        // The label is re-read from the stored user info each time, so a keyword saved by the
        // dialog appears on the next load.
        mDatabind.keywordTextView.text =
            UserInfoManager.getUserInfo()?.keyword.orEmpty().let {
                it.ifEmpty { "全部" }
            }
        // The request uses the current dayType. The loaders shown below are only hidden by the
        // generalizeDataResult observer.
        mViewModel.getGeneralizeData(dayType)
        mDatabind.loadingImageView1.visibility = View.VISIBLE
        mDatabind.loadingImageView2.visibility = View.VISIBLE
        mDatabind.loadingImageView3.visibility = View.VISIBLE
    }

    /**
     * This is the first load for the page. initView alone does not request data.
     */
    override fun onViewPagerLazyLoad() {
        updateData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


}
