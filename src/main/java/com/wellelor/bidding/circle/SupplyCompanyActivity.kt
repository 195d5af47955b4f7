/*
 * Searches and pages through a list of supply-chain companies, filtered by keyword, sort order,
 * region, industry and registered-capital range. Each filter lives in a field of the activity. The
 * search box and four lazily built dialogs write those fields, reset page to 1 and call
 * loadingDataList, which packs every field into one request map for SearchViewModel. Results come
 * back through companyListResult, where page decides whether the adapter list is replaced or
 * extended. The industry tree is fetched only when its filter is first tapped, and its arrival
 * opens the industry dialog.
 */
package com.wellelor.bidding.circle

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.dialog.LocationPickerDialog
import com.normenex.lib.dialog.OnTextPickListener
import com.normenex.lib.dialog.TextPickerDialog
import com.normenex.lib.util.ChinaRegionUtil
import com.normenex.lib.widget.CommonItemDecoration
import com.wellelor.bidding.R
import com.wellelor.bidding.databinding.ActivitySupplyCompanyBinding
import com.wellelor.bidding.databinding.LayoutOrderEmptyBinding
import com.wellelor.bidding.entity.BiddingIndustryEntity
import com.wellelor.bidding.entity.CompanyEntity
import com.wellelor.bidding.search.SearchCompanyAdapter
import com.wellelor.bidding.search.SearchViewModel

class SupplyCompanyActivity : BaseActivity<SearchViewModel, ActivitySupplyCompanyBinding>(),
    View.OnClickListener {

    /**
     * Stays 0 until the industry dialog reports a choice, and is sent as is in every request.
     */
    private var industryOne = 0
    private var industryTwo = 0

    companion object {
        /**
         * The keyword travels under the "keyword" extra that initView reads. The empty default
         * makes the screen open with the keyboard up and no request sent.
         */
        fun openActivity(keyword: String = "") {
            ActivityUtils.startActivity(
                bundleOf(
                    "keyword" to keyword
                ), SupplyCompanyActivity::class.java
            )
        }
    }

    /**
     * Page numbers are 1-based. Filter changes, searches and pull-to-refresh reset page to 1 so
     * the observer replaces the list, while load-more increments it so results are appended.
     */
    var page = 1
    /**
     * Holds the picker position plus one, so the first entry, at position 0, gives 1, the same as
     * the starting value.
     */
    var sort = 1
    private var keyword = ""
    private var provinceId = ""
    private var cityId = ""
    private var areaId = ""
    private var startRegisterPrice = ""
    private var endRegisterPrice = ""
    private val industryList = arrayListOf<BiddingIndustryEntity>()

    private val companyAdapter = SearchCompanyAdapter()

    private val sortDialog by lazy {
        TextPickerDialog(this).apply {
            setTextList(
                listOf(
                    "智能排序", "注册资本从高到低", "注册资本从低到高", "成立时间从早到晚", "成立时间从晚到早"
                )
            )
            setTitleText("排序")
            setTextPickListener(object : OnTextPickListener {
                override fun onText(text: String, position: Int): Boolean {
                    mDatabind.smartSearchTextView.text = text
                    sort = position + 1
                    page = 1
                    loadingDataList()
                    return true
                }
            })
        }
    }

    private val locationDialog by lazy {
        LocationPickerDialog(this) { province, city, area ->
            provinceId = province.id
            cityId = city.id
            // A pick without an area sends an empty areaId, which leaves the filter at city level.
            areaId = area?.id ?: ""
            mDatabind.locationTextView.text =
                ChinaRegionUtil.getShowName(provinceId, cityId, areaId)
            page = 1
            loadingDataList()
        }
    }

    private val industryDialog by lazy {
        IndustrySelectDialog(this, industryList) { one, two ->
            industryOne = one
            industryTwo = two
            // Looks up the second-level name inside the matching first-level entry. If either id
            // is not found, the label gets null.
            mDatabind.industrySearchTextView.text =
                industryList.firstOrNull { it.id == industryOne }?.children?.firstOrNull { it.id == industryTwo }?.name
            page = 1
            loadingDataList()
        }
    }

    private val priceDialog by lazy {
        PriceSelectDialog(this) { startPrice, endPrice, content ->
            startRegisterPrice = startPrice
            endRegisterPrice = endPrice
            mDatabind.capitalTextView.text = content
            page = 1
            loadingDataList()
        }
    }

    override fun createObserver() {
        mViewModel.companyListResult.observe(this) { items: List<CompanyEntity> ->
            mDatabind.listLayout.listRefreshLayout.finishRefresh()
            // Re-enables the empty view that initView disabled, so it can only appear once a real
            // response, even an empty one, has arrived.
            companyAdapter.isUseEmpty = true
            // Page 1 replaces the whole list. Any later page appends, so page must be set before
            // the request that produced these items.
            if (page == 1) {
                companyAdapter.setList(items)
            } else {
                companyAdapter.addData(items)
            }
        }
        mViewModel.industryListResult.observe(this) { items: List<BiddingIndustryEntity> ->
            industryList.clear()
            industryList.addAll(items)
            // The dialog was built around industryList. Because it is lazy, its first creation
            // happens here, after the list has been filled.
            industryDialog.show()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra keeps the field's empty default.
        keyword = intent?.getStringExtra("keyword") ?: keyword
        mDatabind.titleLayout.titleTextView.text = "供应链企业"
        mDatabind.searchEditText.setText(keyword)
        mDatabind.smartSearchLayout.setOnClickListener(this)
        mDatabind.industrySearchLayout.setOnClickListener(this)
        mDatabind.locationLayout.setOnClickListener(this)
        mDatabind.capitalLayout.setOnClickListener(this)

        mDatabind.listLayout.listRecyclerView.adapter = companyAdapter
        mDatabind.listLayout.listRecyclerView.addItemDecoration(
            CommonItemDecoration.createVertical(
                Color.parseColor("#B3F3F3F3"), 0,
                object : CommonItemDecoration.DecorationView() {
                    override fun getDividerHeight(position: Int) = SizeUtils.dp2px(10f)
                })
        )
        mDatabind.listLayout.listRefreshLayout.setOnRefreshListener {
            page = 1
            // Pull-to-refresh shows its own indicator, so the loading overlay is skipped.
            loadingDataList(showLoading = false)
        }
        companyAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page is advanced before the request, so the response is treated as an append.
            page++
            loadingDataList(showLoading = false)
        }
        LayoutOrderEmptyBinding.inflate(layoutInflater).apply {
            emptyTextView.text = "暂无数据，刷新试试"
            emptyImageView.layoutParams =
                emptyImageView.layoutParams.apply {
                    (this as? LinearLayout.LayoutParams)?.topMargin = SizeUtils.dp2px(146f)
                }
        }.root.also {
            companyAdapter.setEmptyView(it)
        }
        // Keeps the empty view hidden before the first response, so no "no data" hint flashes
        // while nothing has been requested.
        companyAdapter.isUseEmpty = false
        mDatabind.searchEditText.setOnEditorActionListener { v, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = v.text.toString()
                KeyboardUtils.hideSoftInput(v)
                page = 1
                loadingDataList()
            }
            // Returning false leaves the key event to the editor's default handling, even after a
            // search.
            false
        }
        if (keyword.isEmpty()) {
            // Posted so the keyboard is requested after the edit text is attached and can take
            // focus.
            mDatabind.searchEditText.post {
                KeyboardUtils.showSoftInput(mDatabind.searchEditText)
            }
        } else {
            loadingDataList()
        }
    }


    /**
     * Every request carries all filters at once, and unset ones go as "" or 0. For example, after
     * picking the second sort entry and scrolling once, selfSort is 2 and page is 2, always with
     * size 10.
     */
    private fun loadingDataList(showLoading: Boolean = true) {
        val param = mutableMapOf(
            "opScope" to keyword,
            "selfSort" to sort,
            "provinceId" to provinceId,
            "cityId" to cityId,
            "areaId" to areaId,
            "minRegisterAmount" to startRegisterPrice,
            "maxRegisterAmount" to endRegisterPrice,
            "industryOne" to industryOne,
            "industryTwo" to industryTwo,
            "page" to page,
            "size" to 10,
        )
        mViewModel.getCompanyList(param, showLoading)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.smart_search_layout -> {
                sortDialog.show()
            }

            R.id.location_layout -> {
                locationDialog.show()
            }

            R.id.industry_search_layout -> {
                // The first tap only triggers the fetch. The dialog then opens from the
                // industryListResult observer, and later taps reuse the cached list.
                if (industryList.isEmpty()) {
                    mViewModel.getIndustryList()
                } else {
                    industryDialog.show()
                }
            }

            R.id.capital_layout -> {
                priceDialog.show()
            }
        }
    }
}
