/*
 * Shows a full-width dialog with an auto-looping banner of ad entries. Each entry is a string map
 * whose "title" value is shown as the text. A page-change callback converts the banner's looped
 * page position back to a list index, which drives the indicator and the title. The dialog cannot
 * be cancelled; it closes only through its close button or its button that opens the recharge
 * screen.
 */
package com.wellelor.bidding.home

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2
import com.normenex.lib.R
import com.normenex.lib.ui.CommonRechargeActivity
import com.wellelor.bidding.databinding.DialogHomeAdBinding
import com.wellelor.bidding.recharge.RechargeActivity
import com.youth.banner.util.BannerUtils

class HomeAdDialog(context: Context, private val bannerList: List<Map<String, String>>) :
    Dialog(context, R.style.Translucent_HALF) {
    private lateinit var binding: DialogHomeAdBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogHomeAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            val params = attributes  //获取dialog 布局参数（大小，位置）
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params
        }
        // Back presses and outside taps do not close the dialog; only the two buttons call
        // dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        binding.bannerIndicator.setUp(bannerList.size)
        // Hands the adapter mutable copies of the maps, so the adapter's list is separate from
        // bannerList.
        binding.adBanner.setAdapter(AdBannerAdapter(bannerList.map { it.toMutableMap() }.toMutableList()))
        binding.adBanner.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The looping banner adds extra page positions; getRealPosition converts the
                // position to an index within bannerList before the indicator or title uses it.
                val realPosition =
                    BannerUtils.getRealPosition(true, position, bannerList.size)
                binding.bannerIndicator.onPageScrolled(
                    realPosition,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                val realPosition =
                    BannerUtils.getRealPosition(true, position, bannerList.size)
                binding.bannerIndicator.onPageSelected(realPosition)
                binding.titleTextView.text = bannerList[realPosition]["title"]
            }
        })

        // Sets the first title before any page callback fires, which requires bannerList to have
        // at least one entry.
        binding.titleTextView.text = bannerList[0]["title"]
        binding.closeImageView.setOnClickListener {
            this.dismiss()
        }
        binding.openVipImageView.setOnClickListener {
            // Opens the recharge screen through CommonRechargeActivity with the "update_ad" key,
            // then closes the dialog.
            CommonRechargeActivity.openActivity("update_ad", RechargeActivity::class.java)
            this.dismiss()
        }
        binding.adBanner.isAutoLoop(true)
        binding.adBanner.start()
    }
}
