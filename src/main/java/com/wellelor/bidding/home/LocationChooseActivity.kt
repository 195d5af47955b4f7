/*
 * Lists regions and their provinces for picking a location, preselecting the one whose id matches
 * HomeFragment.cityId. Choosing a province returns it to the caller as the "province" extra with
 * RESULT_OK and closes the screen.
 */
package com.wellelor.bidding.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.widget.CommonItemDecoration
import com.wellelor.bidding.R
import com.wellelor.bidding.databinding.ActivityLocationChooseBinding

class LocationChooseActivity : BaseActivity<LocationViewModel, ActivityLocationChooseBinding>() {

    /**
     * The click callback receives the chosen province; finishing right after setResult delivers it
     * to HomeFragment's launcher.
     */
    private val regionAdapter = RegionAdapter({
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("province", it)
        })
        finish()
    })

    @SuppressLint("MissingInflatedId")
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.titleTextView.text = "城市选择"
        mDatabind.titleLayout.backTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_activity_close, 0, 0, 0)
        mDatabind.choiceRecyclerView.apply {
            adapter = regionAdapter
            addItemDecoration(CommonItemDecoration.createVertical(Color.parseColor("#80EDEDED"),
                decorationView = object : CommonItemDecoration.DecorationView() {
                    override fun needDrawLine(position: Int): Boolean = position != regionAdapter.itemCount - 1
                }))
        }
        mViewModel.regionList.toMutableList().apply {
            forEach {
                // Every region is scanned, so if several provinces share the id the last match
                // stays selected; with no match the selection is left as is.
                it.provinceList.firstOrNull { it.id == HomeFragment.cityId }?.let { province ->
                    regionAdapter.selectRegion = province
                }
            }
        }.also {
            regionAdapter.setNewInstance(it)
        }
    }

    override fun createObserver() {
    }
}
