/*
 * Shows a paged list of direct bidding entries, filtered by region and date range, with
 * pull-to-refresh and load-more. The region popup, time popup, refresh and load-more each update
 * the filter fields (page, cityId, startDate, endDate) and then call getDataListBySort. That
 * method builds a filter with BiddingSearchUtil and asks SearchViewModel for the list. Results
 * come back through biddingListResult in createObserver: page 1 replaces the adapter's data, and
 * later pages are appended. The first request is made in onViewPagerLazyLoad.
 */
package com.wellelor.bidding.circle

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.R
import com.normenex.lib.base.BaseFragment
import com.normenex.lib.widget.CommonItemDecoration
import com.wellelor.bidding.databinding.FragmentCircleDirectBinding
import com.wellelor.bidding.databinding.LayoutOrderEmptyBinding
import com.wellelor.bidding.search.SearchViewModel
import com.wellelor.bidding.search.popup.RegionSelectPopup
import com.wellelor.bidding.search.popup.TimeSelectPopup
import com.wellelor.bidding.util.BiddingSearchUtil

class CircleDirectFragment : BaseFragment<SearchViewModel, FragmentCircleDirectBinding>(),
    View.OnClickListener {
    private var endDate: String? = null
    private var startDate: String? = null
    /**
     * Every filter change and every refresh resets this to 1, so the next result replaces the list
     * instead of being appended.
     */
    private var page = 1
    private var provinceId: String = "0"
    /**
     * Stays "0" until a region is picked, and it is the only region value sent in the request.
     */
    private var cityId = "0"

    private var directAdapter = DirectAdapter("direct")

    private val regionPopup: RegionSelectPopup by lazy {
        RegionSelectPopup(requireContext()) { province, city ->
            provinceId = province.id
            // An empty city id falls back to the province id, so choosing a whole province filters
            // by that province. For example, a city id of "" with a province id of "11" gives
            // cityId "11".
            cityId = city.id.ifEmpty {
                province.id
            }
            // For these two city labels the province name is shown instead of the city name.
            mDatabind.locationTextView.text =
                if (city.name == "全部" || city.name == "市辖区") province.name else city.name
            page = 1
            getDataListBySort()
        }
    }
    private val timePopup: TimeSelectPopup by lazy {
        TimeSelectPopup(requireContext()) { start, end, name ->
            startDate = start
            endDate = end
            page = 1
            mDatabind.timeTextView.text = name
            getDataListBySort()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.locationTextView.setOnClickListener(this)
        mDatabind.timeTextView.setOnClickListener(this)

        mDatabind.listLayout.listRefreshLayout.setOnRefreshListener {
            page = 1
            getDataListBySort()
        }

        mDatabind.listLayout.listRecyclerView.adapter = directAdapter
        mDatabind.listLayout.listRecyclerView.addItemDecoration(
            CommonItemDecoration.createVertical(
                ColorUtils.getColor(R.color.colorF3), -1,
                object : CommonItemDecoration.DecorationView() {
                    private val padding = SizeUtils.dp2px(16f)

                    override fun getDividerHeight(position: Int): Int = SizeUtils.dp2px(1f)

                    override fun getPaddingLeft(position: Int): Int = padding

                    override fun getPaddingRight(position: Int): Int = padding

                    // No divider is drawn under the adapter's last row.
                    override fun needDrawLine(position: Int): Boolean =
                        position != directAdapter.itemCount - 1
                }
            ))

        val emptyBinding = LayoutOrderEmptyBinding.inflate(layoutInflater)
        emptyBinding.emptyTextView.text = "暂无数据，刷新试试"
        val emptyIcon = emptyBinding.emptyImageView
        val emptyLayoutParams = emptyIcon.layoutParams
        if (emptyLayoutParams is LinearLayout.LayoutParams) {
            emptyLayoutParams.topMargin = SizeUtils.dp2px(146f)
        }
        emptyIcon.layoutParams = emptyLayoutParams
        val emptyView = emptyBinding.root
        directAdapter.setEmptyView(emptyView)
        // The empty view stays hidden until the first result arrives, so the no-data text does not
        // show during the initial load.
        directAdapter.isUseEmpty = false
        directAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page number is increased before the request, so page > 1 makes the observer
            // append the result.
            page++
            getDataListBySort()
        }
    }

    override fun onViewPagerLazyLoad() {
        getDataListBySort()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.wellelor.bidding.R.id.location_textView -> {
                // The popup opens and the tapped label is marked selected right away, before any
                // choice is made.
                regionPopup.show(v)
                sortSelected(mDatabind.locationTextView)
            }
            com.wellelor.bidding.R.id.time_textView -> {
                timePopup.show(v)
                sortSelected(mDatabind.timeTextView)
            }
        }
    }

    private fun sortSelected(sortTextView: TextView) {
        arrayListOf<TextView>().apply {
            add(mDatabind.locationTextView)
            add(mDatabind.timeTextView)
        }.forEach {
            // Only the passed text view ends up selected; the other one is cleared.
            it.isSelected = it == sortTextView
        }
    }

    private fun getDataListBySort() {
        val biddingFilter = BiddingSearchUtil.getDirectBidding(page, cityId, startDate, endDate)
        mViewModel.getBiddingListBySubscribe(biddingFilter)
    }

    override fun createObserver() {
        mViewModel.biddingListResult.observe(this) {
            mDatabind.listLayout.listRefreshLayout.finishRefresh()
            directAdapter.isUseEmpty = true
            // The value of page at the time the result arrives decides between replacing and
            // appending. This relies on page having been set before the request was made.
            if (page == 1) {
                directAdapter.setNewInstance(it.toMutableList())
            } else {
                directAdapter.addData(it)
            }
        }
    }
}
