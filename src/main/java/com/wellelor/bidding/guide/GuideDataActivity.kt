/*
 * Shows a post-onboarding screen of rolling figures and bidding lists, then routes the user
 * onward. initView labels the header with the user's keywords, fills three stat rows with random
 * numbers, starts a list of generated bidders and asks the view model for the newest bidding
 * items. createObserver feeds those items into biddingAdapter when they arrive. The next button
 * and the back key both finish this screen after opening the next one.
 */
package com.wellelor.bidding.guide

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.example.liangmutian.randomtextviewlibrary.RandomTextView
import com.normenex.lib.R
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.ui.CommonRechargeActivity
import com.normenex.lib.util.StatEvent
import com.normenex.lib.util.UserBehaviorUtil
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.widget.CommonItemDecoration
import com.normenex.lib.widget.findAllTextView
import com.normenex.lib.widget.play
import com.wellelor.bidding.databinding.ActivityGuideDataBinding
import com.wellelor.bidding.home.HomeActivity
import com.wellelor.bidding.recharge.GuideRechargeActivity

import kotlin.random.Random

class GuideDataActivity : BaseActivity<GuideViewModel, ActivityGuideDataBinding>() {

    /**
     * Created with the activity so createObserver can fill it even before initView attaches it to
     * the RecyclerView.
     */
    private val biddingAdapter = GuideBiddingAdapter()

    override fun createObserver() {
        // Each emission replaces the whole list, so the four items requested in initView are not
        // appended to earlier data.
        mViewModel.newestBiddingListResult.observe(this) {
            biddingAdapter.setNewInstance(it.toMutableList())
        }
    }

    /**
     * Source names for getBiddenUserList; each name becomes one generated row, in this order.
     */
    private val usernameList = listOf(
        "快乐的诺",
        "亿美元",
        "路人甲",
        "奋斗才快乐",
        "痞痞的牛牛",
        "路人乙",
        "人生如梦",
        "霸气男人",
        "某",
        "龍藏深泉",
        "向前",
        "示例酒店用品批零店",
        "路人丙",
        "示例用户:建筑工程装修全屋整装",
        "示例LED显示屏  拼接屏",
        "明天会更好",
        "示例消防   10000000000",
        "重新来过"
    )

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.nextTextView.setOnClickListener {
            // The stat is posted before routing, so it is recorded on either branch.
            UserBehaviorUtil.postToService(StatEvent.招标数据引导)
            // When isOpenGuidePay is set the user goes to the recharge page, otherwise straight to
            // HomeActivity; finish() removes this screen on both paths.
            if (UserInfoManager.isOpenGuidePay) {
                CommonRechargeActivity.openActivity("bootpage", GuideRechargeActivity::class.java)
            } else {
                ActivityUtils.startActivity(HomeActivity::class.java)
            }
            finish()
        }
        mDatabind.dataPagImageView.play("招标引导数据.pag", 1)
        // A missing user or keyword falls back to "招标". Example: "a,b,c" becomes "a、b等", and "a,b"
        // becomes "a、b".
        val keyword = UserInfoManager.getUserInfo()?.keyword ?: "招标"
        val splitKeyWords = keyword.split(",")
        val showKeyWords = if (splitKeyWords.size > 2) {
            splitKeyWords.subList(0, 2)
                .joinToString("、") + "等"
        } else {
            splitKeyWords.joinToString("、")
        }
        val yellowColor = Color.parseColor("#FFD800")
        // Only the keyword span gets the yellow color, because setForegroundColor applies to the
        // most recent append.
        mDatabind.searchInfoTextView.text = SpanUtils()
            .append("您的专属")
            .append(showKeyWords)
            .setForegroundColor(yellowColor)
            .append("行业商机已生成")
            .create()

        mDatabind.biddingRecyclerView.adapter = biddingAdapter
        mDatabind.biddingRecyclerView.addItemDecoration(CommonItemDecoration.createVertical(
            ColorUtils.getColor(R.color.colorF3),
            decorationView = object : CommonItemDecoration.DecorationView() {
                override fun getPaddingLeft(position: Int): Int {
                    return SizeUtils.dp2px(13f)
                }

                override fun getPaddingRight(position: Int): Int {
                    return SizeUtils.dp2px(13f)
                }

                override fun getDividerHeight(position: Int): Int {
                    return SizeUtils.dp2px(1f)
                }

                override fun needDrawLine(position: Int): Boolean {
                    return position == 2
                }
            }
        )

        )
        // Each layout must yield at least three TextViews, or indices 1 and 2 throw; index 1
        // rolls, index 2 is set at once.
        val todayData = mDatabind.todayLayout.findAllTextView()
        // Random.nextInt excludes the upper bound, so this rolls to a value from 80000 to 99999.
        randomNumber(todayData[1], 80000, 100000)
        todayData[2].text = getRandomText(10000, 30000)

        val planData = mDatabind.planLayout.findAllTextView()
        randomNumber(planData[1], 40000, 60000)
        planData[2].text = getRandomText(8000, 10000)

        val biddenData = mDatabind.biddenLayout.findAllTextView()
        randomNumber(biddenData[1], 9000, 15000)
        biddenData[2].text = getRandomText(5000, 7000)

        // The bidder list is generated locally, while the bidding list comes from the view model
        // request that follows.
        getBiddenUserList()

        mViewModel.getBiddingListByNewest(1, 4)
    }

    private fun getRandomText(min: Int, max: Int): String {
        // The upper bound is exclusive: (10000, 30000) gives 10000 to 29999.
        return Random.nextInt(min, max).toString()
    }

    private fun randomNumber(textView: TextView, min: Int, max: Int) {
        // Anything other than a RandomTextView is left untouched, so its text stays as the layout
        // set it.
        if (textView is RandomTextView) {
            // The digit count can vary: (9000, 15000) yields either four or five digits, so the
            // offset array below is sized from the string.
            val value = Random.nextInt(min, max).toString()
            // one random scroll offset per digit
            val pianyilians = IntArray(value.length)
            var index = 0
            value.forEach { _ ->
                pianyilians[index++] = Random.nextInt(30, 50)
            }

            textView.text = value
            textView.setPianyilian(pianyilians)
            textView.setMaxLine(30)
            textView.start()
        }
    }

    private fun getBiddenUserList() {
        // Each name gets two random numbers, 1 to 3 and 1 to 19, because both nextInt bounds are
        // exclusive.
        val list = usernameList.map { BiddingUserInfoEntity(Random.nextInt(1, 4), it, Random.nextInt(1, 20)) }
        val userBiddingAdapter = UserBiddingAdapter()
        userBiddingAdapter.setNewInstance(list.toMutableList())
        mDatabind.biddenInfoRecyclerView.apply {
            waitTime = 1500L
            setAdapter(userBiddingAdapter, reverseLayout = false)
            // The list is configured with a 1500 ms waitTime and starts at position 3 instead of
            // 0.
            setPosition(3)
        }
    }

    override fun onBackPressed() {
        // Back opens HomeActivity rather than returning to the previous screen.
        ActivityUtils.startActivity(HomeActivity::class.java)
        finish()
    }
}
