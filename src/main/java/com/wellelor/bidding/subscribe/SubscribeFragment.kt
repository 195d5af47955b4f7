/*
 * Shows the user's subscriptions and, for the checked one, a paged list of bidding results
 * narrowed by region, time, type and price filters. The subscription observer picks the checked
 * subscription and starts a load. Each popup callback, pull-to-refresh and item click starts a new
 * load through getSubscribeListBySort. The results observer replaces the list or appends to it
 * depending on page. The filter fields, page and the adapter's checkedSubId are shared state that
 * every load reads.
 */
package com.wellelor.bidding.subscribe

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.R
import com.normenex.lib.base.BaseFragment
import com.normenex.lib.entity.CityEntity
import com.normenex.lib.entity.ProvinceEntity
import com.normenex.lib.widget.CommonItemDecoration
import com.wellelor.bidding.databinding.FragmentSubscribeBinding
import com.wellelor.bidding.databinding.LayoutOrderEmptyBinding
import com.wellelor.bidding.home.BiddingAdapter
import com.wellelor.bidding.search.popup.PriceSelectPopup
import com.wellelor.bidding.search.popup.RegionSelectPopup
import com.wellelor.bidding.search.popup.TimeSelectPopup
import com.wellelor.bidding.search.popup.TypeSelectPopup
import com.wellelor.bidding.util.BiddingSearchUtil

class SubscribeFragment : BaseFragment<SubscribeViewModel, FragmentSubscribeBinding>(),View.OnClickListener {

    /**
     * Built on first use, which is either initView attaching it to the list or the subscription
     * observer reading its data. The top-margin cast only applies when the empty image sits in a
     * LinearLayout; otherwise the margin is left unchanged.
     */
    private val biddingAdapter by lazy {
        BiddingAdapter("subscribe").apply {
            val view = LayoutOrderEmptyBinding.inflate(layoutInflater).apply {
                emptyTextView.text = "暂无数据，刷新试试"
                emptyImageView.layoutParams = emptyImageView.layoutParams.apply {
                    (this as? LinearLayout.LayoutParams)?.topMargin = SizeUtils.dp2px(146f)
                }
            }.root
            setEmptyView(view)
        }
    }

    /**
     * Each popup is created on the first tap of its filter. Its callback stores the chosen values
     * into the filter fields and reloads from page 1.
     */
    private val regionPopup by lazy {
        RegionSelectPopup(requireContext()){ province: ProvinceEntity, city: CityEntity ->
            cityId = city.id.ifEmpty { province.id }
            mDatabind.locationTextView.text = when (city.name) {
                "全部", "市辖区" -> {
                    province.name
                }
                else -> {
                    city.name
                }
            }
            getSubscribeListBySort()
        }
    }
    private val timePopup by lazy {
        TimeSelectPopup(requireContext()){ start: String, end: String, label: String ->
            startDate = start
            endDate = end
            mDatabind.timeTextView.text = label
            getSubscribeListBySort()
        }
    }
    private val typePopup by lazy {
        TypeSelectPopup(requireContext()){ typeId: Int ->
            this.typeId = typeId
            getSubscribeListBySort()
        }
    }
    private val pricePopup by lazy {
        PriceSelectPopup(requireContext()){ start: String, end: String, label: String ->
            startPrice = start
            endPrice = end
            mDatabind.smartSearchTextView.text = label
            page = 1
            getSubscribeListBySort()
        }
    }

    /**
     * The filters keep these starting values until a popup callback overwrites them; every load
     * sends all of them.
     */
    private var typeId = 0
    private var startDate: String? = null
    private var endDate: String? = null
    private val mySubscribeAdapter = MySubscribeAdapter()
    private var page = 1
    private var cityId = "0"
    private var startPrice = "0"
    private var endPrice = "0"

    override fun createObserver() {
        mViewModel.mySubscribeList.observe(this){
            // The checked subscription stays checked while it is in the list (this runs on every
            // resume); else the first one is checked. An empty or null list leaves none checked,
            // so getSubscribeListBySort does nothing until one is picked.
            val lastSubId = mySubscribeAdapter.checkedSubId
            mySubscribeAdapter.checkedSubId = it?.find { s -> s.id == lastSubId }?.id ?: it?.firstOrNull()?.id ?: 0
            mySubscribeAdapter.setNewInstance(it?.toMutableList())
            if (it.isNullOrEmpty()) {
                mDatabind.refreshLayout.root.visibility = View.GONE
                mDatabind.emptyLayout.visibility = View.VISIBLE
            } else {
                mDatabind.refreshLayout.root.visibility = View.VISIBLE
                mDatabind.emptyLayout.visibility = View.GONE
            }
            // Results load while none are shown, and again when the checked subscription changed.
            if ((biddingAdapter.data.isEmpty() || mySubscribeAdapter.checkedSubId != lastSubId) && mySubscribeAdapter.checkedSubId != 0) {
                getSubscribeListBySort()
            }
        }

        // finishRefresh runs for every result, including load-more pages, so a pending
        // pull-to-refresh always ends here.
        mViewModel.biddingListResult.observe(this){
            mDatabind.refreshLayout.listRefreshLayout.finishRefresh()
            // page was set by the request that produced this result, so page 1 replaces the list
            // and later pages append to it.
            if (page == 1) {
                biddingAdapter.setNewInstance(it!!.toMutableList())
            } else {
                biddingAdapter.addData(it!!)
            }
        }
    }

    override fun onFragmentRefresh() {
        super.onFragmentRefresh()
        // The list comes back through mySubscribeList, whose observer decides whether results must
        // be reloaded.
        mViewModel.getMySubscribe()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.titleTextView.text = "我的订阅"
        mDatabind.bidSettingTextView.setOnClickListener(this)
        mDatabind.subscribeNowTextView.setOnClickListener(this)
        mDatabind.locationLayout.setOnClickListener(this)
        mDatabind.timeLayout.setOnClickListener(this)
        mDatabind.typeLayout.setOnClickListener(this)
        mDatabind.smartSearchLayout.setOnClickListener(this)

        // Location is the filter tab highlighted before any tab is tapped.
        mDatabind.locationTextView.isSelected = true

        mDatabind.mySubscribeRecyclerView.adapter = mySubscribeAdapter
        mySubscribeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mySubscribeAdapter.getItem(position)
            // position of the previously checked subscription, -1 if none
            val old = if (mySubscribeAdapter.checkedSubId != 0) {
                mySubscribeAdapter.data.indexOfFirst { subscribe -> mySubscribeAdapter.checkedSubId == subscribe.id }
            } else -1
            mySubscribeAdapter.checkedSubId = item.id
            mySubscribeAdapter.notifyItemChanged(old)
            mySubscribeAdapter.notifyItemChanged(position)
            getSubscribeListBySort()
        }

        mDatabind.refreshLayout.run {
            listRefreshLayout.setOnRefreshListener {
                // This reload skips the loading dialog because the refresh header already shows
                // progress.
                getSubscribeListBySort(showLoading = false)
            }
            listRecyclerView.adapter = biddingAdapter
            listRecyclerView.addItemDecoration(CommonItemDecoration.createVertical(ColorUtils.getColor(R.color.colorF3), decorationView = object :
                CommonItemDecoration.DecorationView() {

                // No divider is drawn under the last row.
                override fun needDrawLine(position: Int) = position != biddingAdapter.itemCount - 1

                override fun getDividerHeight(position: Int) = SizeUtils.dp2px(1f)

                override fun getPaddingLeft(position: Int) = padding

                override fun getPaddingRight(position: Int) = padding

                // This is initialized when the object is built, before any padding getter can be
                // called, so its place after the getters is harmless.
                private val padding = SizeUtils.dp2px(16f)
            }))
            biddingAdapter.loadMoreModule.setOnLoadMoreListener {
                // ++page raises the field first, and getSubscribeListBySort stores the same value
                // back. The result observer then appends instead of replacing.
                getSubscribeListBySort(++page, false)
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view returns before any branch runs.
        when (v?.id ?: return) {
            com.wellelor.bidding.R.id.bid_setting_textView -> {
                ActivityUtils.startActivity(SubscribeSettingActivity::class.java)
            }
            com.wellelor.bidding.R.id.subscribe_now_textView -> {
                ActivityUtils.startActivity(AddSubscribeActivity::class.java)
            }
            com.wellelor.bidding.R.id.location_layout -> {
                regionPopup.show(v)
                sortSelected(mDatabind.locationTextView)
            }
            com.wellelor.bidding.R.id.time_layout -> {
                timePopup.show(v)
                sortSelected(mDatabind.timeTextView)
            }
            com.wellelor.bidding.R.id.type_layout -> {
                typePopup.show(v)
                sortSelected(mDatabind.typeTextView)
            }
            com.wellelor.bidding.R.id.smart_search_layout -> {
                pricePopup.show(v)
                sortSelected(mDatabind.smartSearchTextView)
            }
        }
    }

    private fun sortSelected(sortTextView: TextView) {
        arrayListOf(mDatabind.locationTextView, mDatabind.timeTextView, mDatabind.typeTextView, mDatabind.smartSearchTextView).forEach {
            // Reference equality leaves exactly one of the four tabs highlighted: the one just
            // tapped.
            it.isSelected = (it === sortTextView)
        }
    }

    private fun getSubscribeListBySort(page: Int = 1, showLoading: Boolean = true) {
        // page is stored before the guard, so it resets even when no load is sent.
        this.page = page
        // With no subscription checked there is nothing to query, and the result list keeps what
        // it last showed.
        if (mySubscribeAdapter.checkedSubId == 0) {
            return
        }
        mViewModel.getBiddingListBySubscribe(
            BiddingSearchUtil.getBiddingBySubscribe(page, mySubscribeAdapter.checkedSubId, cityId, startDate, endDate, startPrice = startPrice, endPrice = endPrice, typeId = typeId),
            showLoading
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // biddingAdapter belongs to the fragment, which can outlive its view, so release is called
        // when the view is torn down.
        biddingAdapter.release()
    }
}
