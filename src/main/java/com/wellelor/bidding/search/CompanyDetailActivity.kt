/*
 * Shows a company detail screen. The launcher checks the id and a click limit before starting it
 * with extras, and initView paints the header from any passed CompanyEntity before asking the view
 * model for full details. When companyInfoResult arrives, createObserver re-renders the header and
 * builds fresh adapters for the recent-bidding, forecast and engineer lists. Store and monitor
 * taps flip their selection at once, and the observers flip it back when the view model reports
 * false, so each toggle must be paired with exactly one request.
 */
package com.wellelor.bidding.search

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PhoneUtils
import com.gyf.immersionbar.ImmersionBar
import com.normenex.lib.base.BaseActivity
import com.wellelor.bidding.databinding.ActivityCompanyDetailBinding
import com.wellelor.bidding.entity.CompanyEntity
import com.wellelor.bidding.entity.ForecastEntity
import com.wellelor.bidding.entity.LastBiddingEntity
import com.wellelor.bidding.entity.PreviewEntity
import com.wellelor.bidding.entity.EngineerEntity
import com.wellelor.bidding.subscribe.SubscribeDetailActivity
import com.wellelor.bidding.util.UserClickUtil

class CompanyDetailActivity : BaseActivity<CompanyViewModel, ActivityCompanyDetailBinding>() {

    companion object {
        /**
         * Returns early for an id of 0, the same default initView falls back to; otherwise the
         * screen only starts when UserClickUtil.checkLimit(source) returns true, so a refused
         * check drops the navigation without feedback.
         */
        fun openActivity(companyId: Long, source: String, companyEntity: CompanyEntity? = null) {
            if (companyId == 0L) {
                return
            }
            if (UserClickUtil.checkLimit(source)) {
                val extras = bundleOf()
                extras.putLong("companyId", companyId)
                // The optional entity lets the header show before the detail request returns;
                // putSerializable requires CompanyEntity to be Serializable.
                companyEntity?.let { extras.putSerializable("companyInfo", it) }
                ActivityUtils.startActivity(extras, CompanyDetailActivity::class.java)
            }
        }
    }

    /**
     * Stays 0 when the intent carries no id, because the intent read uses the current value as its
     * default.
     */
    private var companyId: Long = 0
    private var companyName = ""

    override fun onBeforeInit() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
    }

    override fun createObserver() {
        // Every result rebuilds all sections, so server values replace any header values taken
        // from the intent extra.
        mViewModel.companyInfoResult.observe(this) {
            updateCompanyBase(it.company)
            updateCompanyPreview(it.preview)
            updateInfoLast(it.infoLastList)
            updateForecast(it.forecast)
            updateEngineer(it.project)
        }

        // On failure, undo the selection toggled when the user tapped
        mViewModel.storeResult.observe(this) {
            if (!it) {
                mDatabind.storeTextView.isSelected = !mDatabind.storeTextView.isSelected
            }
        }
        // Same rollback as for store, but the label text is also reset so it matches the restored
        // selection.
        mViewModel.monitoringResult.observe(this) {
            if (!it) {
                mDatabind.monitoringTextView.isSelected = !mDatabind.monitoringTextView.isSelected
                mDatabind.monitoringTextView.setText(
                    if (mDatabind.monitoringTextView.isSelected) "监控中" else "监控"
                )
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        intent?.let {
            companyId = it.getLongExtra("companyId", companyId)
            // Android 13 (API 33) added the typed getSerializableExtra. Older versions use the
            // untyped call with a safe cast, so a value of the wrong type becomes null and the
            // header waits for the network result.
            val companyInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("companyInfo", CompanyEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializableExtra("companyInfo") as? CompanyEntity
            }
            if (companyInfo != null) {
                updateCompanyBase(companyInfo)
            }
        }

        mDatabind.titleLayout.titleTextView.text = "企业详情"
        mDatabind.storeLayout.setOnClickListener {
            // Toggled before the request so the tap shows immediately. Example: unselected, tap
            // makes it selected, storeResult false makes it unselected again.
            mDatabind.storeTextView.isSelected = !mDatabind.storeTextView.isSelected
            mViewModel.storeCompany(companyId)
        }
        mDatabind.monitoringLayout.setOnClickListener {
            mDatabind.monitoringTextView.isSelected = !mDatabind.monitoringTextView.isSelected
            mDatabind.monitoringTextView.text = if (mDatabind.monitoringTextView.isSelected) "监控中" else "监控"
            mViewModel.monitorCompany(companyId)
        }
        mViewModel.getCompanyDetail(companyId)
    }

    private fun updateCompanyBase(companyInfo: CompanyEntity) {
        companyName = companyInfo.name
        mDatabind.nameTextView.text = companyInfo.name
        mDatabind.phoneTextView.text = "电话：${companyInfo.phone}"
        mDatabind.addressTextView.text = "地址：${companyInfo.address}"
        mDatabind.emailTextView.text = "邮箱：${companyInfo.email}"
        // Only the value 1 counts as collected or monitored; any other value shows as unselected.
        mDatabind.storeTextView.isSelected = companyInfo.isCollect == 1
        mDatabind.monitoringTextView.isSelected = companyInfo.isMonitor == 1
        mDatabind.monitoringTextView.text = if (companyInfo.isMonitor == 1) "监控中" else "监控"
    }

    private fun updateCompanyPreview(preview: PreviewEntity) {
        mDatabind.numberProjectTextView.text = "${preview.projectNum}个"
        mDatabind.numberMoneyTextView.text = preview.projectAmount
        mDatabind.numberSupplyTextView.text = "${preview.supplierNum}个"
        mDatabind.numberContactTextView.text = "${preview.contactsNum}个"
    }

    private fun updateInfoLast(lastBiddings: List<LastBiddingEntity>) {
        val infoLastRecyclerView = mDatabind.infoLastRecyclerView
        // A new adapter is created on each result, so the expand state and click listeners of an
        // earlier result are not carried over.
        val lastBidAdapter = LastBidAdapter().apply {
            setNewInstance(lastBiddings.toMutableList())
            setOnItemClickListener { _, _, position ->
                val lastBidModel = getItem(position)
                SubscribeDetailActivity.openActivity(lastBidModel.id, "company.bidding")
            }
        }
        // With 4 or more bids the more button appears, and tapping it sets isExpand on the adapter
        // and hides the button. With 3 or fewer its visibility is left as the layout or an earlier
        // call set it.
        if (lastBiddings.size > 3) {
            mDatabind.moreBidTextView.visibility = View.VISIBLE
            mDatabind.moreBidTextView.setOnClickListener {
                lastBidAdapter.isExpand = true
                it.visibility = View.GONE
            }
        }
        infoLastRecyclerView.adapter = lastBidAdapter
    }

    private fun updateForecast(forecasts: List<ForecastEntity>) {
        val forecastRecyclerView = mDatabind.forecastRecyclerView
        val forecastAdapter = ForecastAdapter().apply {
            setNewInstance(forecasts.toMutableList())
            setOnItemClickListener { _, _, position ->
                val forecastModel = getItem(position)
                // Forecast items open the same detail screen as recent bids, with the same source
                // tag.
                SubscribeDetailActivity.openActivity(forecastModel.id, "company.bidding")
            }
        }
        forecastRecyclerView.adapter = forecastAdapter
    }

    private fun updateEngineer(engineers: List<EngineerEntity>) {
        val engineerRecyclerView = mDatabind.engineerRecyclerView
        val engineerAdapter = EngineerAdapter().apply {
            setNewInstance(engineers.toMutableList())
            setOnItemClickListener { _, _, position ->
                val engineerModel = getItem(position)
                // Tapping an engineer opens the dialer with that engineer's telephone value.
                PhoneUtils.dial(engineerModel.telephone)
            }
        }
        engineerRecyclerView.adapter = engineerAdapter
    }
}
