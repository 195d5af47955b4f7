/*
 * Shows the home screen: a paged bidding list under a header that holds config-driven banners,
 * quick-search shortcuts and a three-page tab pager. The list is loaded through BidViewModel;
 * createObserver decides from `page` whether results replace or extend the adapter. The header is
 * built only when the lazy-load callback runs, and any later banner rebuild goes through the
 * stored header binding. Location is picked in LocationChooseActivity via an activity-result
 * launcher, then saved, written to the shared `cityId` and used to reload page 1. EventBus
 * registration in initView is paired with unregistration in onDestroyView.
 */
package com.wellelor.bidding.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.R
import com.normenex.lib.base.BaseFragment
import com.normenex.lib.entity.ProvinceEntity
import com.normenex.lib.ui.YicFragmentAdapter
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.util.UserInfoUpdatedEvent
import com.normenex.lib.util.ZZWebImage
import com.normenex.lib.widget.CommonItemDecoration
import com.wellelor.bidding.databinding.FragmentHomeBinding
import com.wellelor.bidding.databinding.ItemHomeBidHeaderBinding
import com.wellelor.bidding.entity.BidBannerEntity
import com.wellelor.bidding.entity.BiddingEntity
import com.wellelor.bidding.search.SearchResultActivity
import com.wellelor.bidding.search.SearchType
import com.wellelor.bidding.subscribe.SubscribeInfoActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@SuppressLint("MissingInflatedId", "SetTextI18n")
class HomeFragment : BaseFragment<BidViewModel, FragmentHomeBinding>() {

    /**
     * Stays null until onViewPagerLazyLoad builds the header, so an updateHeaderBanner call before
     * then changes no banner.
     */
    private var headerBinding: ItemHomeBidHeaderBinding? = null

    private val biddingAdapter = BiddingAdapter("home")

    /**
     * Last requested page; 1 means the next result replaces the list, anything higher appends to
     * it.
     */
    private var page = 1

    companion object {
        /**
         * Tab titles, index-aligned with the three pager fragments created in initHeaderView.
         */
        private val SEARCH_PURPOSE = arrayOf("数据概括", "数据分析", "数据对比")

        /**
         * Read by LocationChooseActivity to preselect a province; the setter posts
         * DataRefreshEvent on every assignment, even when the value is unchanged.
         */
        var cityId = ""
            set(value) {
                field = value
                EventBus.getDefault().post(DataRefreshEvent())
            }
    }

    override fun createObserver() {
        // One observer serves refresh, location change and load-more, told apart only by the
        // current `page`.
        mViewModel.newestBiddingListResult.observe(this) {
            mDatabind.listRefreshLayout.finishRefresh()
            if (page == 1) {
                biddingAdapter.setList(it.toMutableList())
                // For non-VIP users with the config flag set, a sample item read from assets is
                // pinned at position 0; setList just replaced the list, so each page-1 load adds
                // exactly one copy.
                if (!UserInfoManager.isVip() && UserInfoManager.getInitConfig("client.limited.exemption.enable") == true){
                    val sampleBidding = GsonUtils.fromJson(
                        ResourceUtils.readAssets2String("default_free_bid.json"),
                        BiddingEntity::class.java
                    )
                    biddingAdapter.addData(0, sampleBidding)
                }
            } else {
                biddingAdapter.addData(it)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        mDatabind.listRecyclerView.adapter = biddingAdapter
        // 1dp divider inset 16dp on both sides, skipped after the adapter's last position.
        mDatabind.listRecyclerView.addItemDecoration(
            CommonItemDecoration.createVertical(ColorUtils.getColor(R.color.colorF3), -1, object : CommonItemDecoration.DecorationView() {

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
                    return position != biddingAdapter.itemCount - 1
                }
            })
        )
        mDatabind.listRefreshLayout.setOnRefreshListener {
            page = 1
            mViewModel.getBiddingListByNewest(page)
        }
        // Pre-increment, so the first load-more after a refresh requests page 2.
        biddingAdapter.loadMoreModule.setOnLoadMoreListener {
            mViewModel.getBiddingListByNewest(++page)
        }
        // This assignment already posts a DataRefreshEvent through the setter.
        cityId = mViewModel.getLocationId()
        mDatabind.locationTextView.text = mViewModel.getLocation()
        // Reads the "province" extra that LocationChooseActivity puts in its RESULT_OK intent.
        val launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // API 33+ has the typed getSerializableExtra overload; older versions use the
                    // untyped call with a cast.
                    val entity: ProvinceEntity? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.data?.getSerializableExtra(
                            "province",
                            ProvinceEntity::class.java
                        )
                    } else {
                        result.data?.getSerializableExtra("province") as ProvinceEntity?
                    }
                    // A cancelled pick or missing extra leaves location and list untouched;
                    // otherwise the id is persisted, copied to `cityId` (posting the event) and
                    // the list restarts at page 1.
                    if (entity != null) {
                        mDatabind.locationTextView.text = entity.name
                        BidViewModel.saveLocation(entity.id)
                        cityId = entity.id
                        page = 1
                        mViewModel.getBiddingListByNewest(1)
                    }
                }
            }
        mDatabind.locationTextView.setOnClickListener {
            // Custom enter animation with no exit animation for this fragment.
            val options = ActivityOptionsCompat.makeCustomAnimation(
                requireContext(),
                R.anim.dialog_enter_anim, 0
            )
            launcher.launch(Intent(requireContext(), LocationChooseActivity::class.java), options)
        }
    }

    /**
     * User info can change VIP status, which drives both the pinned sample item and the banner
     * filter, so both are rebuilt.
     */
    @Subscribe
    fun onUserRefresh(event: UserInfoUpdatedEvent) {
        page = 1
        mViewModel.getBiddingListByNewest(page)
        updateHeaderBanner()
    }

    /**
     * A new header view is inflated and attached here, not in initView, so hot search and the
     * first list page load only when this callback runs.
     */
    override fun onViewPagerLazyLoad() {
        val headerBinding = ItemHomeBidHeaderBinding.inflate(layoutInflater)
        initHeaderView(headerBinding)
        biddingAdapter.addHeaderView(headerBinding.root)

        mViewModel.getHotSearch()
        mViewModel.getBiddingListByNewest(1)
    }

    override fun onFragmentRefresh() {
        super.onFragmentRefresh()
        // With no stored user info, the avatar and name views keep their current content.
        UserInfoManager.getUserInfo()?.apply {
            ZZWebImage.display(
                mDatabind.avatarImageView,
                avatar,
                R.mipmap.icon_default_avatar
            )
            mDatabind.nameTextView.text = name ?: "游客"
        }
    }

    /**
     * A missing or non-list banner config still sets an adapter, just with an empty list.
     */
    private fun updateHeaderBanner(){
        val banners = ArrayList<BidBannerEntity>()
        // VIP users only see banners flagged with vip_show
        (UserInfoManager.getInitConfig("client.home.banner") as? List<*>)?.filter { any ->
            if (UserInfoManager.isVip())
                (any as Map<*, *>)["vip_show"] as Boolean? == true
            else
                true
        }?.map {
            val map = it as Map<*, *>
            // A missing key becomes the string "null" through toString on a null value.
            BidBannerEntity(image = map["image"].toString(), page = map["page"].toString())
        }?.let {
            banners.addAll(it)
        }
        headerBinding?.homeBanner?.apply {
            setAdapter(BidBannerAdapter(banners))
            isAutoLoop(true)
        }
    }

    private fun initHeaderView(binding: ItemHomeBidHeaderBinding) {
        this.headerBinding = binding

        updateHeaderBanner()

        binding.typeSearchLayout.forEach {
            // The click action is chosen by the child's position in the layout, not by view id.
            val index = binding.typeSearchLayout.indexOfChild(it)
            it.setOnClickListener {
                // Children 0 to 3 open a type search with fixed type codes, child 4 opens
                // subscriptions, and any later child behaves like child 0.
                when (index) {
                    0 -> {
                        SearchResultActivity.openActivity(SearchType.TypeSearch(4))
                    }
                    1 -> {
                        SearchResultActivity.openActivity(SearchType.TypeSearch(7))
                    }
                    2 -> {
                        SearchResultActivity.openActivity(SearchType.TypeSearch(2))
                    }
                    3 -> {
                        SearchResultActivity.openActivity(SearchType.TypeSearch(1))
                    }
                    4 -> { // 我的订阅
                        ActivityUtils.startActivity(SubscribeInfoActivity::class.java)
                    }
                    else -> {
                        SearchResultActivity.openActivity(SearchType.TypeSearch(4))
                    }
                }
            }
        }

        val adapter = object: CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return SEARCH_PURPOSE.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                return object : ClipPagerTitleView(context) {

                    override fun onSelected(index: Int, totalCount: Int) {
                        super.onSelected(index, totalCount)
                        // Mirrors the tab state onto the view's selected flag so selector-based
                        // styling follows it.
                        isSelected = true
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        super.onDeselected(index, totalCount)
                        isSelected = false
                    }

                }.apply {
                    text = SEARCH_PURPOSE[index]
                    setClipColor(ColorUtils.getColor(R.color.black66))
                    setTextColor(Color.WHITE)
                    // Tapping a title only moves the pager; the page-change listener below then
                    // moves the indicator.
                    setOnClickListener {
                        binding.homeViewPager.currentItem = index
                    }
                }
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // Line height of 32dp with a radius of half of it draws a pill behind the
                    // title rather than an underline.
                    val lineHeight = SizeUtils.dp2px(32f).toFloat()
                    setLineHeight(lineHeight)
                    roundRadius = lineHeight / 2
                    setColors(Color.WHITE)
                }
            }
        }
        binding.homeTab.navigator = CommonNavigator(requireContext()).apply {
            // Adjust mode spreads the titles evenly across the navigator width.
            isAdjustMode = true
            setAdapter(adapter)
        }
        val fragmentList: MutableList<Fragment> = mutableListOf(
            GeneralizeFragment(),
            AnalyseFragment(),
            ContrastFragment()
        )
        // Keeps all three pages alive instead of recreating them when swiping.
        binding.homeViewPager.offscreenPageLimit = fragmentList.size
        binding.homeViewPager.adapter = YicFragmentAdapter(childFragmentManager, fragmentList)
        // Forwards every pager event to the tab indicator so it tracks swipes as well as taps.
        binding.homeViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.homeTab.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.homeTab.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.homeTab.onPageScrollStateChanged(state)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the EventBus register in initView; without unregistering, events would still
        // reach a fragment whose view is gone.
        biddingAdapter.release()
        EventBus.getDefault().unregister(this)
    }

}
