/*
 * Shows the user's profile page: avatar, ID, VIP status, follow, browse and subscribe counts, and
 * a list of function entries. Cached info from UserInfoManager is drawn first, then the view model
 * fetches fresh info, which is saved back to UserInfoManager and redrawn, while a separate stats
 * result fills the three counters. The fragment registers with EventBus in initView and
 * unregisters in onDestroyView, and each UserInfoRefreshEvent triggers another user-info fetch.
 * Function-list taps are routed by the entry's display name, while the header and counter layouts
 * share one click handler that sends logged-out users to login first.
 */
package com.wellelor.bidding.user

import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.normenex.lib.base.BaseFragment
import com.normenex.lib.entity.UserInfoEntity
import com.normenex.lib.event.UserInfoRefreshEvent
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.util.WechatShareUtil
import com.normenex.lib.util.WechatUtil
import com.normenex.lib.util.ZZWebImage
import com.brirarel.verify.LoginUtil
import com.wellelor.bidding.R
import com.wellelor.bidding.databinding.FragmentUserBinding
import com.wellelor.bidding.subscribe.SubscribeSettingActivity
import com.wellelor.bidding.user.focus.MyFocusActivity
import com.wellelor.bidding.user.order.InvoiceListActivity
import com.wellelor.bidding.util.UserClickUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UserFragment : BaseFragment<UserViewModel, FragmentUserBinding>(), View.OnClickListener {

    private val functionAdapter = UserFunctionAdapter()

    override fun createObserver() {

        // Saving before updateView matters: updateView reads VIP state and vipName from
        // UserInfoManager rather than from the passed entity, so it must see the fresh copy.
        mViewModel.userInfoResult.observe(this) {
            UserInfoManager.saveUserInfo(it)
            updateView(it)
        }

        mViewModel.userInfoStatResult.observe(this) {
            updateStatView(it)
        }

    }

    /**
     * Missing keys fall back to "0"; for example, a map holding only followTotal=3 shows 3, 0 and
     * 0.
     */
    private fun updateStatView(statMap: Map<String, Int>) {
        mDatabind.numberFocusTextView.text = statMap["followTotal"]?.toString() ?: "0"
        mDatabind.numberBrowseTextView.text = statMap["footTotal"]?.toString() ?: "0"
        mDatabind.numberSubscribeTextView.text = statMap["subTotal"]?.toString() ?: "0"

    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)

        //功能列表
        mDatabind.functionRecyclerView.adapter = functionAdapter

        //选项点击
        functionAdapter.setOnItemClickListener { _, _, i ->
            when (functionAdapter.getItem(i).name) {
                "发票申请" -> {
                    ActivityUtils.startActivity(InvoiceListActivity::class.java)
                }
                "分享" -> {
                    // The share link comes from the client.center.share.url init-config entry.
                    WechatShareUtil.shareHtml(
                        requireContext(),
                        "开始招标", "这里有最新最全的标讯，快来看看吧",
                        UserInfoManager.getInitConfig("client.center.share.url").toString()
                    )
                }
                "设置" -> {
                    ActivityUtils.startActivity(SettingActivity::class.java)
                }
                "关于我们" -> {
                    ActivityUtils.startActivity(AboutUsActivity::class.java)
                }
                "在线客服" -> {
                    // Nothing opens when no service info is stored; otherwise its cropid and url
                    // entries are handed to WechatUtil.openService.
                    UserInfoManager.getWxServiceInfo()?.apply {
                        WechatUtil.openService(
                            requireContext(),
                            this["cropid"].toString(),
                            this["url"].toString()
                        )
                    }
                }
                "我的报告" -> {
                    ActivityUtils.startActivity(ReportListActivity::class.java)
                }
            }
        }

        mDatabind.openVipImageView.setOnClickListener {
            UserClickUtil.checkLimit("center")
        }

        //vip是否开启
        mDatabind.vipInfoLayout.visibility = if (UserInfoManager.isOpenPay) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // All four layouts go through this fragment's onClick, which checks login before
        // dispatching by view ID.
        mDatabind.userInfoLayout.setOnClickListener(this)
        mDatabind.focusLayout.setOnClickListener(this)
        mDatabind.browseLayout.setOnClickListener(this)
        mDatabind.subscribeLayout.setOnClickListener(this)
    }

    override fun onFragmentRefresh() {
        super.onFragmentRefresh()
        // Refresh reloads only the counters; user info is fetched on lazy load and on
        // UserInfoRefreshEvent.
        mViewModel.getUserInfoStat()
    }

    override fun onViewPagerLazyLoad() {
        //选项列表
        val list = arrayListOf(
            UserFunctionEntity(
                "发票申请", R.mipmap.icon_user_invoice
            )
            , UserFunctionEntity(
                "在线客服", R.mipmap.icon_user_online_service
            ), UserFunctionEntity(
                "关于我们", R.mipmap.icon_user_about_us
            ), UserFunctionEntity(
                "分享", R.mipmap.icon_user_share
            ), UserFunctionEntity(
                "我的报告", R.mipmap.icon_user_report
            ), UserFunctionEntity(
                "设置", R.mipmap.icon_user_setting
            )
        )
        // These names are the exact keys the item-click handler in initView matches on, so
        // renaming an entry here without changing its branch there leaves the tap doing nothing.
        functionAdapter.setNewInstance(list)

        // Cached info is drawn at once so the header is filled while getUserInfo() runs; its
        // result then redraws through the observer.
        UserInfoManager.getUserInfo()?.apply {
            updateView(this)
        }

        mViewModel.getUserInfo()

    }

    override fun onClick(v: View?) {
        //判断登录状态
        if (!UserInfoManager.isLogin()) {
            // Logged-out users go to login, and none of the target screens opens.
            LoginUtil.startLogin()
            return
        }

        when (v?.id) {
            R.id.user_info_layout -> {
                ActivityUtils.startActivity(UserInfoActivity::class.java)
            }

            R.id.focus_layout -> {
                ActivityUtils.startActivity(MyFocusActivity::class.java)
            }

            R.id.browse_layout -> {
                ActivityUtils.startActivity(MyFootActivity::class.java)
            }

            R.id.subscribe_layout -> {
                ActivityUtils.startActivity(SubscribeSettingActivity::class.java)
            }

        }
    }

    private fun updateView(userInfo: UserInfoEntity) {
        ZZWebImage.display(
            mDatabind.avatarImageView, userInfo.avatar,
            com.normenex.lib.R.mipmap.icon_default_avatar
        )

        mDatabind.userIdTextView.text = "ID:${userInfo.userId}"

        // VIP state comes from UserInfoManager, not from userInfo, so the stored copy decides
        // which texts and badge are shown.
        if (UserInfoManager.isVip()) {
            mDatabind.vipHintTextView.text = UserInfoManager.getUserInfo()?.vipName
            mDatabind.openVipImageView.setImageResource(R.mipmap.icon_user_is_vip)
            mDatabind.vipEquityTextView.text = "${UserInfoManager.getUserInfo()?.vipName}，尊享多项权益"
        } else {
            mDatabind.vipHintTextView.text = "开通VIP会员，享专属特权"
            mDatabind.openVipImageView.setImageResource(R.mipmap.icon_user_open_vip)
            mDatabind.vipEquityTextView.text = "查看全部招标详情，尊享多项权益"
        }

        // userCartTextView is shown only while logged in.
        mDatabind.userCartTextView.visibility = if (UserInfoManager.isLogin()) {
            View.VISIBLE
        } else {
            View.GONE
        }

    }

    /**
     * Every UserInfoRefreshEvent posted on the default bus triggers a fresh fetch while this
     * fragment is registered.
     */
    @Subscribe
    fun needRefreshUser(event: UserInfoRefreshEvent) {
        mViewModel.getUserInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call in initView, so each new view can register again.
        EventBus.getDefault().unregister(this)
    }


}
