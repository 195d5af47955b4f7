/*
 * Lists information entries page by page. Pull-to-refresh resets to page 1, load-more advances the
 * page, and one observer places each result by the current page. While the view exists, the
 * fragment listens on EventBus for like changes from the detail screen and updates the matching
 * row's like state and count in place.
 */
package com.wellelor.bidding.circle

import android.os.Bundle
import android.widget.LinearLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.R
import com.normenex.lib.base.BaseFragment
import com.normenex.lib.databinding.LayoutNormalRecyclerWithRefreshBinding
import com.normenex.lib.widget.CommonItemDecoration
import com.wellelor.bidding.databinding.LayoutOrderEmptyBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CircleInformationFragment: BaseFragment<CircleViewModel, LayoutNormalRecyclerWithRefreshBinding>() {

    private val informationAdapter = InformationAdapter()
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this)

        mDatabind.listRecyclerView.adapter = informationAdapter
        mDatabind.listRecyclerView.addItemDecoration(
            CommonItemDecoration.createVertical(
                ColorUtils.getColor(R.color.divider),
                decorationView = object: CommonItemDecoration.DecorationView() {
                    override fun getDividerHeight(position: Int): Int {
                        return SizeUtils.dp2px(10f)
                    }

                    override fun needDrawLine(position: Int): Boolean {
                        // Skips the line under the last row.
                        return informationAdapter.itemCount - 1 != position
                    }

                }
            )
        )

        informationAdapter.loadMoreModule.setOnLoadMoreListener {
            // page moves before the request, so the observer sees the page being loaded.
            page++
            mViewModel.getInformationList(page)
        }
        informationAdapter.setEmptyView(LayoutOrderEmptyBinding.inflate(layoutInflater).apply {
            emptyTextView.text = "暂无数据，刷新试试"
            emptyImageView.layoutParams = emptyImageView.layoutParams.apply {
                if (this is LinearLayout.LayoutParams) {
                    topMargin = SizeUtils.dp2px(146f)
                }
            }
        }.root)
        // Kept off until the first result, so the empty view does not show while the first page is
        // still loading.
        informationAdapter.isUseEmpty = false
        informationAdapter.setOnItemClickListener { _, _, position ->
            val entity = informationAdapter.getItem(position)
            // The view count is raised locally, so the row shows the visit without reloading the
            // list.
            entity.viewNum += 1
            informationAdapter.notifyItemChanged(position)
            CircleInformationDetailActivity.openActivity(entity.id)
        }

        mDatabind.listRefreshLayout.setOnRefreshListener {
            page = 1
            mViewModel.getInformationList(page)
        }
    }

    override fun onViewPagerLazyLoad() {
        mViewModel.getInformationList(1)
    }

    override fun createObserver() {
        mViewModel.informationListResult.observe(this) {
            mDatabind.listRefreshLayout.finishRefresh()
            informationAdapter.isUseEmpty = true
            // The observer reads the current page, so refresh and load-more share one result
            // stream. A failed page keeps the list shown, and a failed later page is asked again.
            if (it == null) {
                if (page > 1) {
                    // For example, a failed page 3 sets page back to 2, so the next load-more asks
                    // for 3 again.
                    page--
                    informationAdapter.loadMoreModule.loadMoreFail()
                } else {
                    // shows the empty view when nothing has loaded yet
                    informationAdapter.notifyDataSetChanged()
                }
            } else if (page == 1) {
                // A mutable copy is handed over because later pages are appended to the adapter's
                // list.
                informationAdapter.setNewInstance(it.toMutableList())
            } else {
                informationAdapter.addData(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * No thread mode is set, so EventBus delivers the event on the thread that posted it.
     */
    @Subscribe
    fun onLikeChanged(event: InformationLikeChangedEvent) {
        informationAdapter.data.forEachIndexed { index, entity ->
            if (entity.id == event.getId()) {
                // Liked is stored as 1 and not liked as 2, matching the detail screen, which
                // treats 1 as liked.
                entity.isLike = if (event.isLike()) 1 else 2
                if (event.isLike()) {
                    entity.likeNum++
                } else {
                    entity.likeNum--
                }
                informationAdapter.notifyItemChanged(index)
                // Only the first entry with the event's id is updated.
                return@onLikeChanged
            }
        }
    }

}
