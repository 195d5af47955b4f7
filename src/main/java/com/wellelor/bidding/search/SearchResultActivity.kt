/*
 * Shows search results for either bid notices or companies, chosen by the SearchType passed in the
 * launch intent under the "searchType" key. initView reads that type first, and the type then
 * decides the list adapter, divider and load-more listener, and whether a search starts at once.
 * Filter state lives in mutable fields: each filter popup updates its fields, resets page to 1 and
 * reloads, and load-more increments page before reloading. The view model publishes results
 * through two LiveData streams whose observers replace the list on page 1 and append on later
 * pages.
 */
package com.wellelor.bidding.search

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.normenex.lib.R
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.ui.BaseLoadMoreAdapter
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.widget.CommonItemDecoration
import com.wellelor.bidding.databinding.ActivitySearchResultBinding
import com.wellelor.bidding.databinding.LayoutOrderEmptyBinding
import com.wellelor.bidding.entity.BidBannerEntity
import com.wellelor.bidding.entity.BiddingEntity
import com.wellelor.bidding.guideb.SearchAdapter
import com.wellelor.bidding.home.BidBannerAdapter
import com.wellelor.bidding.home.BiddingAdapter
import com.wellelor.bidding.home.HomeActivity
import com.wellelor.bidding.search.popup.ModelSelectPopup
import com.wellelor.bidding.search.popup.PriceSelectPopup
import com.wellelor.bidding.search.popup.RegionSelectPopup
import com.wellelor.bidding.search.popup.TimeSelectPopup
import com.wellelor.bidding.search.popup.TypeSelectPopup
import com.wellelor.bidding.util.BiddingSearchUtil
import java.io.File

class SearchResultActivity : BaseActivity<SearchViewModel, ActivitySearchResultBinding>(),
    View.OnClickListener {


    /**
     * Sent with every request; set from the edit box on search, or from a KeywordSearch launch
     * type.
     */
    private var keyword = ""
    /**
     * 1-based page shared by both request paths. The observers compare it to 1 to choose between
     * replacing and appending, so every new query must reset it before requesting.
     */
    private var page = 1
    private var cityId = "0"
    private var startDate: String? = null
    private var endDate: String? = null
    private var startPrice: String = "0"
    private var endPrice: String = "0"
    private var searchMode = 1
    private var searchContent = 1
    private var typeSearch = 0
    /**
     * Stays NoneSearch when the intent carries no usable type. The lazy adapter and initView both
     * read it, so it must be set before either uses it.
     */
    private var searchType: SearchType = SearchType.NoneSearch
    private var industryId = 0

    //附加标签
    private var extraLabel = 0
    private val companyAdapter: SearchCompanyAdapter by lazy {
        SearchCompanyAdapter()
    }
    /**
     * The choice is made on first access and fixed for the activity's life: GuideSearch gets
     * SearchAdapter, every other type gets BiddingAdapter. It is first touched in initView after
     * searchType is read, so an earlier access would lock in the NoneSearch choice.
     */
    private val biddingAdapter: BaseLoadMoreAdapter<BiddingEntity> by lazy {
        if (searchType is SearchType.GuideSearch) {
            SearchAdapter()
        } else {
            BiddingAdapter("search")
        }
    }

    private val regionPopup by lazy {
        // Falls back to the province id when the city id is empty, e.g. city id "" with province
        // id "11" gives cityId "11". The label shows the province name when the city name is
        // either of the two listed names, otherwise the city name.
        RegionSelectPopup(this) { province, city ->
            cityId = city.id.ifEmpty { province.id }
            mDatabind.locationTextView.text =
                if (city.name != "全部" && city.name != "市辖区") city.name else province.name
            page = 1
            getDataListBySort()
        }
    }
    private val timePopup by lazy {
        // Start and end go into the request; the third value is used only as the label text.
        TimeSelectPopup(this) { start, end, date ->
            startDate = start
            endDate = end
            page = 1
            mDatabind.timeTextView.text = date
            getDataListBySort()
        }
    }
    private val typePopup by lazy {
        // Unlike the other popups it leaves its label unchanged and only stores the chosen type
        // id.
        TypeSelectPopup(this) {
            typeSearch = it
            page = 1
            getDataListBySort()
        }
    }

    private val modelPopup by lazy {
        ModelSelectPopup(this) { model, content ->
            searchMode = model
            searchContent = content
            page = 1
            getDataListBySort()
        }
    }

    /**
     * Opened from the smart search layout; it stores the price bounds as strings and writes its
     * label into smartSearchTextView.
     */
    private val pricePopup by lazy {
        PriceSelectPopup(this) { start, end, price ->
            startPrice = start
            endPrice = end
            mDatabind.smartSearchTextView.text = price
            page = 1
            getDataListBySort()
        }
    }


    override fun onBeforeInit() {
        ImmersionBar.with(this).transparentStatusBar()
            .statusBarDarkFont(true)
            .keyboardEnable(true, 32)
            .init()
    }

    /**
     * Each delivery ends the pull-to-refresh animation, whichever page it carries.
     */
    override fun createObserver() {
        // Page 1 replaces the company list and later pages append. The same batch, minus entries
        // with an empty phone, is then joined as one name,legalPerson,phone line per company and
        // written to company.csv in the cache directory with append false, so the file holds only
        // the latest page.
        mViewModel.companyListResult.observe(this) {
            mDatabind.refreshLayout.listRefreshLayout.finishRefresh()
            if (page == 1) {
                companyAdapter.setNewInstance(it.toMutableList())
            } else {
                companyAdapter.addData(it)
            }
            val filter = it.filter { entity -> entity.phone.isNotEmpty() }
            val result =
                filter.joinToString("\n") { company -> "${company.name},${company.legalPerson},${company.phone}" }
            val file = File(cacheDir, "company.csv")
            FileIOUtils.writeFileFromString(file, result, false)
        }

        // Same replace-or-append rule as the company stream, based on the page value at delivery
        // time.
        mViewModel.biddingListResult.observe(this) {
            mDatabind.refreshLayout.listRefreshLayout.finishRefresh()

            if (page == 1) {
                biddingAdapter.setNewInstance(it.toMutableList())
            } else {
                biddingAdapter.addData(it)
            }

        }
    }

    /**
     * The order matters: searchType is read and applied before the list is configured, because the
     * adapter branch and the lazy biddingAdapter both depend on it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.titleTextView.text = "标讯查询"
        intent?.let {
            // The typed getSerializableExtra exists only from API 33; older versions use the
            // untyped call with a safe cast.
            val serializableExtra: SearchType? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("searchType", SearchType::class.java)
            } else {
                it.getSerializableExtra("searchType") as? SearchType
            }
            // When the extra is missing or of another type, searchType stays NoneSearch and
            // initWithType is skipped.
            if (serializableExtra != null){
                searchType = serializableExtra
                initWithType(searchType)
            }
        }
        mDatabind.locationLayout.setOnClickListener(this)
        mDatabind.timeLayout.setOnClickListener(this)
        mDatabind.typeLayout.setOnClickListener(this)
        mDatabind.smartSearchLayout.setOnClickListener(this)
        // Location is the highlighted filter label before any popup is opened.
        mDatabind.locationTextView.isSelected = true
        mDatabind.searchEditText.let {
            // Returning false leaves the action unconsumed. Empty keywords are still searched but
            // are not passed to SearchUtil.addKeyword.
            it.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = it.text.toString()
                    if (keyword.isNotEmpty()) {
                        SearchUtil.addKeyword(keyword)
                    }
                    KeyboardUtils.hideSoftInput(it)
                    search()
                }
                false
            }
        }
        // Same steps as the keyboard search action, triggered by the search text button.
        mDatabind.searchTextView.setOnClickListener {
            keyword = mDatabind.searchEditText.text.toString()
            if (keyword.isNotEmpty()) {
                SearchUtil.addKeyword(keyword)
            }
            KeyboardUtils.hideSoftInput(mDatabind.searchEditText)
            search()
        }

        mDatabind.refreshLayout.apply {
            listRecyclerView.apply {
                // This branch is chosen once. Company search keeps the company adapter, a 10dp
                // divider and a load-more listener that requests the next company page.
                if (searchType is SearchType.CompanySearch) {
                    addItemDecoration(CommonItemDecoration.createVertical(Color.parseColor("#B3F3F3F3"), decorationView = object : CommonItemDecoration.DecorationView() {
                        override fun getDividerHeight(position: Int): Int {
                            return SizeUtils.dp2px(10f)
                        }
                    })
                    )
                    companyAdapter.loadMoreModule.setOnLoadMoreListener {
                        page++
                        getCompanyList()
                    }
                    // The empty view's image is pushed down 146dp only when its layout params are
                    // LinearLayout params; other params are set back unchanged.
                    val emptyView = LayoutOrderEmptyBinding.inflate(layoutInflater)
                    emptyView.emptyTextView.text = "暂无数据，刷新试试"
                    emptyView.emptyImageView.let {
                        val layoutParams = emptyView.emptyImageView.layoutParams
                        if (layoutParams is LinearLayout.LayoutParams) {
                            layoutParams.topMargin = SizeUtils.dp2px(146f)
                        }
                        it.layoutParams = layoutParams
                    }
                    companyAdapter.setEmptyView(emptyView.root)
                    adapter = companyAdapter
                } else {
                    // GuideSearch lists get no divider; the others get a 1dp line inset 16dp on
                    // both sides.
                    if (searchType !is SearchType.GuideSearch) {
                        addItemDecoration(CommonItemDecoration.createVertical(ColorUtils.getColor(R.color.colorF3), decorationView = object : CommonItemDecoration.DecorationView() {
                            private val padding = SizeUtils.dp2px(16f)
                            override fun getDividerHeight(position: Int): Int {
                                return SizeUtils.dp2px(1f)
                            }

                            override fun getPaddingLeft(position: Int): Int {
                                return padding
                            }

                            override fun getPaddingRight(position: Int): Int {
                                return padding
                            }

                            override fun needDrawLine(position: Int): Boolean {
                                // The last row gets no divider line.
                                return position != biddingAdapter.itemCount - 1
                            }

                        })
                        )
                    }
                    // Load-more raises page before reloading with the current filters, so the
                    // observer appends instead of replacing.
                    biddingAdapter.loadMoreModule.setOnLoadMoreListener {
                        page++
                        getDataListBySort()
                    }
                    val emptyView = LayoutOrderEmptyBinding.inflate(layoutInflater)
                    emptyView.emptyTextView.text = "暂无数据，刷新试试"
                    emptyView.emptyImageView.let {
                        val layoutParams = emptyView.emptyImageView.layoutParams
                        if (layoutParams is LinearLayout.LayoutParams) {
                            layoutParams.topMargin = SizeUtils.dp2px(146f)
                        }
                        it.layoutParams = layoutParams
                    }
                    biddingAdapter.setEmptyView(emptyView.root)
                    adapter = biddingAdapter
                }
            }
            // Pull-to-refresh reruns the search from page 1 without the loading indicator; the
            // observer's finishRefresh stops the spinner.
            listRefreshLayout.setOnRefreshListener {
                search(false)
            }
        }
        // Back always finishes this screen and first starts HomeActivity when none is in the task
        // stack, so back never leaves the app without the home screen.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //如果栈中没有HomeActivity，则先启动HomeActivity
                if (!ActivityUtils.isActivityExistsInStack(HomeActivity::class.java)) {
                    ActivityUtils.startActivity(HomeActivity::class.java)
                }
                finish()
            }

        })

        // Banner entries come from the init config as a list; any other value leaves the banner
        // empty.
        val bannerList = mutableListOf<BidBannerEntity>()
        val bannerData = UserInfoManager.getInitConfig("client.search.company.banner")
        if (bannerData is List<*>) {
            bannerList.addAll(bannerData.map {
                // Each element must be a Map or the cast throws; a missing key turns into the text
                // "null" through toString.
                val bidBanner = it as Map<*, *>
                BidBannerEntity(bidBanner["image"].toString(), bidBanner["page"].toString())
            })
        }
        mDatabind.searchBanner.let {
            it.adapter = BidBannerAdapter(bannerList)
            it.isAutoLoop(true)
        }

        // Company search waits for the user to enter a keyword, so only the other types load on
        // open.
        if (searchType !is SearchType.CompanySearch) {
            search()
        }

    }

    /**
     * Only sets fields and views. It runs before listeners and adapters are set up, so it must not
     * trigger a request itself.
     */
    private fun initWithType(searchType: SearchType) {
        when (searchType) {
            is SearchType.KeywordSearch -> {
                mDatabind.searchEditText.setText(searchType.keyword)
                keyword = searchType.keyword
            }
            SearchType.NoneSearch -> {}
            is SearchType.CompanySearch -> {
                mDatabind.titleLayout.titleTextView.text = "企业查询"
                mDatabind.conditionLayout.visibility = View.GONE
                // The keyboard is shown 200ms later, once the edit box can take focus.
                mDatabind.searchEditText.postDelayed({
                    KeyboardUtils.showSoftInput(mDatabind.searchEditText)
                }, 200)
            }

            is SearchType.TypeSearch -> {
                // The launch type id becomes the type filter sent with each bidding request.
                typeSearch = searchType.type
            }

            is SearchType.GuideSearch -> {
                typeSearch = SearchType.TypeSearch.招标
            }
        }
    }


    /**
     * Each filter layout opens its popup anchored to the clicked view and highlights that filter's
     * label.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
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

    /**
     * Exactly one of the four labels ends up selected: the one passed in.
     */
    private fun sortSelected(sortTextView: TextView) {
        listOf(mDatabind.locationTextView, mDatabind.timeTextView, mDatabind.typeTextView, mDatabind.smartSearchTextView).forEach {
            it.isSelected = it == sortTextView
        }
    }

    /**
     * Builds the request from the current field values, so callers must update the fields and page
     * first. The loading indicator is off by default, which keeps load-more and popup reloads
     * quiet.
     */
    private fun getDataListBySort(showLoading: Boolean = false) {
        val filters = BiddingSearchUtil.getBiddingBySearch(
            page,
            keyword = keyword,
            cityIds = cityId,
            startDate = startDate,
            endDate = endDate,
            startPrice = startPrice,
            endPrice = endPrice,
            searchMode = searchMode,
            searchContent = searchContent,
            typeId = typeSearch,
            industryId = industryId,
            extraLabel = extraLabel
        )
        mViewModel.getBiddingListBySubscribe(filters, showLoading)
    }

    /**
     * Company search sends only the page and keyword; the filter fields are not used.
     */
    private fun getCompanyList(showLoading: Boolean = false) {
        mViewModel.getCompanyList(page, keyword, showLoading = showLoading)
    }

    /**
     * Starts a new query: page goes back to 1, then the request path is chosen by searchType, so
     * the observer replaces the list.
     */
    private fun search(isShowLoading: Boolean = true) {
        page = 1
        if (searchType is SearchType.CompanySearch) {
            getCompanyList(isShowLoading)
        } else {
            getDataListBySort(isShowLoading)
        }

    }

    /**
     * Only a BiddingAdapter gets release called; SearchAdapter has no such step here.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (biddingAdapter is BiddingAdapter) {
            (biddingAdapter as BiddingAdapter).release()
        }
    }

    companion object {
        /**
         * Puts the type under the same "searchType" key that initView reads back as a Serializable
         * extra.
         */
        fun openActivity(searchType: SearchType) {
            ActivityUtils.startActivity( bundleOf("searchType" to searchType),SearchResultActivity::class.java)
        }
    }

}
