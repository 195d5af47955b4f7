/*
 * Builds the screen for creating or editing a bidding subscription from a name, a region, up to
 * five keywords and one or more bidding types. An entity passed in through the intent pre-fills
 * the form, and the bidding types are pre-selected once the type list arrives from the view model.
 * Every input change calls checkoutInput, which enables the submit button only when all four parts
 * are filled. Submitting passes the joined values to the view model, and the add or update result
 * observer refreshes or opens the settings screen before closing.
 */
package com.wellelor.bidding.subscribe

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.normenex.lib.R
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.util.ChinaRegionUtil
import com.normenex.lib.util.ZZToast
import com.wellelor.bidding.databinding.ActivityAddSubscribeBinding
import com.wellelor.bidding.entity.SubscribeEntity
import com.wellelor.bidding.entity.SubscribeRefreshEvent
import com.wellelor.bidding.search.popup.RegionSelectPopup
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import me.hgj.jetpackmvvm.ext.view.afterTextChange
import org.greenrobot.eventbus.EventBus

class AddSubscribeActivity : BaseActivity<SubscribeViewModel, ActivityAddSubscribeBinding>() {
    private var subscribeEntity: SubscribeEntity? = null
    private var cityId: String? = null
    private val addedKeywordList = mutableListOf<String>()
    private val typeAdapter = BiddingTypeAdapter()

    /**
     * Built lazily on first tap of the location field. When the picked city has an empty id, the
     * province id is stored instead, so picking a whole province still leaves cityId non-empty for
     * validation.
     */
    private val regionPopup by lazy {
        RegionSelectPopup(this) { province, city ->
            mDatabind.locationTextView.text = province.name + " " + city.name
            cityId = if (city.id.isEmpty()) {
                province.id
            } else {
                city.id
            }
            checkoutInput()
        }
    }

    override fun onBeforeInit() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()
    }

    override fun createObserver() {
        // If the settings screen is not already in the back stack it is started; otherwise a
        // refresh event is posted so the open instance reloads. Either way this screen then
        // finishes.
        mViewModel.addSubscribeResult.observe(this) {
            ZZToast.showOk("添加订阅成功")
            if (!ActivityUtils.isActivityExistsInStack(SubscribeSettingActivity::class.java)) {
                ActivityUtils.startActivity(SubscribeSettingActivity::class.java)
            } else {
                EventBus.getDefault().post(SubscribeRefreshEvent())
            }

            finish()
        }

        mViewModel.updateSubscribeResult.observe(this) {
            EventBus.getDefault().post(SubscribeRefreshEvent())
            ZZToast.showOk("修改订阅成功")
            finish()
        }

        mViewModel.hotSearchListResult.observe(this) {
            mDatabind.suggestFlowLayout.adapter = SuggestTagAdapter(it)
        }

        // Pre-selection runs before setNewInstance so the first bind already shows the checks.
        // Types match when their id string appears in the comma-split typeIds, so "3,7" selects
        // the types with ids 3 and 7.
        mViewModel.biddingTypeListResult.observe(this) {
            // 处理初始化传入的属性
            subscribeEntity?.let { s ->
                val typeIds = s.typeIds.split(",")
                typeAdapter.selectList.addAll(it.filter { i ->
                    i.id.toString() in typeIds
                })

                checkoutInput()
            }
            typeAdapter.setNewInstance(it.toMutableList())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.titleTextView.text = "添加订阅"

        intent?.let {
            // From API 33 on, the typed overload of getSerializableExtra is used; older versions
            // fall back to the untyped call with a nullable cast.
            subscribeEntity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("subscribe", SubscribeEntity::class.java)
            } else {
                it.getSerializableExtra("subscribe") as SubscribeEntity?
            }
        }

        // Edit mode: the keyword list is filled directly here rather than through addKeyword, so
        // the count label, adapter and visibility are set by hand.
        subscribeEntity?.let {
            mDatabind.nameEditText.setText(it.name)
            cityId = it.cityId
            val city = ChinaRegionUtil.getCityById(it.cityId)
            if (city != null) {
                mDatabind.locationTextView.text = "${city.province} ${city.name}"
            }

            addedKeywordList.addAll(it.keyword)
            mDatabind.keywordNumberTextView.text = showKeyNumber(addedKeywordList.size)
            mDatabind.addedFlowLayout.adapter = AddedKeywordAdapter(addedKeywordList)
            mDatabind.addedInfoLayout.isVisible = addedKeywordList.isNotEmpty()

            // searchType 2 maps to the title radio button, matching addSubscribeData, which sends
            // 1 when the all button is checked and 2 otherwise.
            mDatabind.titleRadioButton.isChecked = it.searchType == 2
            mDatabind.immediatelySubscribeTextView.text = "修改订阅"
        }

        mDatabind.refreshTextView.setOnClickListener {
            mViewModel.getHotSearch()
        }

        mDatabind.addedFlowLayout.setOnTagClickListener { _, position, _ ->
            removeKeyword(mDatabind.addedFlowLayout.adapter.getItem(position).toString())
            true
        }

        mDatabind.suggestFlowLayout.setOnTagClickListener { _, position, _ ->
            addKeyword(mDatabind.suggestFlowLayout.adapter.getItem(position).toString())
            true
        }

        mDatabind.addTextView.setOnClickListener {
            // Text made only of whitespace is rejected here and the field hint is shown as a toast
            // instead.
            if (!mDatabind.addEditText.text.isEmpty() && mDatabind.addEditText.text.toString().trim().isNotEmpty()) {
                addKeyword(mDatabind.addEditText.text.toString())
                mDatabind.addEditText.setText("")
            } else {
                ZZToast.showInfo(mDatabind.addEditText.hint.toString())
            }
        }

        mDatabind.addEditText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val s = v.text.toString()
                if (s.isNotEmpty()) {
                    addKeyword(s)
                    mDatabind.addEditText.setText("")
                } else {
                    ZZToast.showInfo(mDatabind.addEditText.hint.toString())
                }
            }
            // Returning false leaves the IME's default handling of the action in place.
            false
        }

        mDatabind.nameEditText.afterTextChange {
            checkoutInput()
        }

        mDatabind.locationTextView.setOnClickListener {
            regionPopup.show(it)
        }

        mDatabind.typeRecyclerView.adapter = typeAdapter

        // Each tap toggles the tapped type in or out of selectList, redraws only that row and
        // re-runs validation.
        typeAdapter.setOnItemClickListener { _, _, position ->
            val t = typeAdapter.getItem(position)

            if (typeAdapter.selectList.contains(t)) {
                typeAdapter.selectList.remove(t)
            } else {
                typeAdapter.selectList.add(t)
            }
            typeAdapter.notifyItemChanged(position)

            checkoutInput()
        }

        mDatabind.immediatelySubscribeTextView.setOnClickListener {
            addSubscribeData()
        }

        // Runs once before any data loads so the submit button starts in the right enabled state.
        checkoutInput()

        getInitData()
    }

    private fun getInitData() {
        mViewModel.getHotSearch()
        mViewModel.getBiddingType()
    }

    private fun addKeyword(keyword: String) {
        // Duplicates and any keyword past the fifth are ignored silently. A new adapter is set on
        // each change so the flow layout redraws from the shared list.
        if (keyword !in addedKeywordList && addedKeywordList.size < 5) {
            mDatabind.addedInfoLayout.visibility = View.VISIBLE
            addedKeywordList.add(keyword)
            mDatabind.keywordNumberTextView.text = showKeyNumber(addedKeywordList.size)
            mDatabind.addedFlowLayout.adapter = AddedKeywordAdapter(addedKeywordList)

            checkoutInput()
        }
    }

    private fun removeKeyword(keyword: String) {
        // The count label, visibility and validation are refreshed even when the keyword was not
        // in the list.
        if (addedKeywordList.contains(keyword)) {
            addedKeywordList.remove(keyword)

            mDatabind.addedFlowLayout.adapter = AddedKeywordAdapter(addedKeywordList)
        }
        mDatabind.keywordNumberTextView.text = showKeyNumber(addedKeywordList.size)
        mDatabind.addedInfoLayout.isVisible = addedKeywordList.isNotEmpty()
        checkoutInput()
    }

    private fun showKeyNumber(number: Int): SpannableStringBuilder {
        // For 3 keywords this yields "关键词(3/5)*", and the red colour applies only to the trailing
        // asterisk, the last appended segment.
        return SpanUtils()
            .append("关键词(")
            .append(number.toString())
            .append("/5)")
            .append("*").setForegroundColor(Color.RED)
            .create()
    }

    private fun checkoutInput(): Boolean {
        // All four conditions must hold: a non-empty name, a non-empty cityId, at least one
        // keyword and at least one selected type. The same flag toggles the preview layout, the
        // push data text and the submit button.
        val r =
            mDatabind.nameEditText.text.isNotEmpty() && !cityId.isNullOrEmpty() && addedKeywordList.isNotEmpty() && typeAdapter.selectList.isNotEmpty()

        if (r) {
            mDatabind.pushPreviewLayout.isEnabled = true
            mDatabind.pushDataTextView.visibility = View.VISIBLE
            mDatabind.immediatelySubscribeTextView.isEnabled = true
        } else {
            mDatabind.pushPreviewLayout.isEnabled = false
            mDatabind.pushDataTextView.visibility = View.GONE
            mDatabind.immediatelySubscribeTextView.isEnabled = false
        }

        return r
    }

    private fun addSubscribeData() {
        // cityId!! relies on checkoutInput having enabled the button only when cityId is
        // non-empty. The id is null when no entity was passed in.
        mViewModel.addOrUpdateSubscribe(
            mDatabind.nameEditText.text.toString(),
            cityId!!,
            addedKeywordList.joinToString(","),
            if (mDatabind.allRadioButton.isChecked) 1 else 2,
            typeAdapter.selectList.joinToString(",") {
                it.id.toString()
            },
            subscribeEntity?.id
        )
    }

    /**
     * Each tag is a TextView with a delete icon on the right. Tapping anywhere on the tag removes
     * it through the flow layout's click listener set in initView.
     */
    inner class AddedKeywordAdapter(tagList: List<String>) : TagAdapter<String>(tagList) {
        override fun getView(parent: FlowLayout, position: Int, t: String): View {
            val view = TextView(parent.context)

            view.text = t
            view.textSize = 13f
            view.setTextColor(ColorUtils.getColor(R.color.black63))
            view.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                com.wellelor.bidding.R.mipmap.icon_keyword_has_add_delete,
                0
            )

            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                SizeUtils.dp2px(32f)
            )
            layoutParams.rightMargin = SizeUtils.dp2px(10f)
            layoutParams.bottomMargin = SizeUtils.dp2px(10f)
            view.layoutParams = layoutParams

            view.compoundDrawablePadding = SizeUtils.dp2px(4f)
            view.gravity = Gravity.CENTER
            view.setPadding(SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f), 0)

            view.setBackgroundResource(R.drawable.bg_r5_d8_a30)

            return view
        }
    }

    companion object {
        /**
         * The "subscribe" extra is added only when an entity is given, so a call with no argument
         * opens an empty form. The key matches the one read in initView.
         */
        fun openActivity(subscribeEntity: SubscribeEntity? = null) {
            ActivityUtils.startActivity(bundleOf().apply {
                subscribeEntity?.let {
                    putSerializable("subscribe", it)
                }
            }, AddSubscribeActivity::class.java)
        }
    }
}
