/*
 * Lets the user build a list of keywords by typing them, tapping suggestions or removing added
 * tags, and sends that list when the next button is tapped. addedKeywordList drives everything:
 * addKeyword and removeKeyword change it, rebuild the flow layout's tag adapter from it and call
 * updateNextButton. Suggestions come from KeywordViewModel, loaded on lazy load and on refresh,
 * and fill a separate adapter whose item clicks go through addKeyword. getSelectData joins the
 * list with commas under the key keyword.
 */
package com.wellelor.bidding.guide

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normenex.lib.R
import com.normenex.lib.guide.GuideBaseFragment
import com.normenex.lib.guide.NextEvent
import com.normenex.lib.util.ZZToast
import com.wellelor.bidding.databinding.FragmentGuideAddKeywordBinding
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import org.greenrobot.eventbus.EventBus

class GuideKeywordFragment :
    GuideBaseFragment<KeywordViewModel, FragmentGuideAddKeywordBinding>() {

    /**
     * Holds keywords in insertion order without exact duplicates and feeds the tag adapter, the
     * button state and getSelectData.
     */
    private val addedKeywordList = mutableListOf<String>()
    private val suggestKeywordAdapter = SuggestKeywordAdapter()

    /**
     * 创建liveData观察者
     */
    override fun createObserver() {
        // Both observers replace the same adapter data, so whichever result arrives last is what
        // the user sees.
        mViewModel.suggestKeywordListResult.observe(this, Observer {
            suggestKeywordAdapter.setNewInstance(it.toMutableList())
        })

        mViewModel.hotSearchListResult.observe(this, Observer {
            suggestKeywordAdapter.setNewInstance(it.toMutableList())
        })
    }

    override fun getSelectData(): Map<String, Any?> {
        return mapOf(
            Pair(
                "keyword",
                addedKeywordList.joinToString(",")
            )
        )
    }

    override fun getTitleCharSequence(): CharSequence {
        return "选择你的关键词"
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Posts a NextEvent on the default EventBus with the current keyword map and burialId.
        mDatabind.nextTextView.setOnClickListener {
            EventBus.getDefault().post(
                NextEvent(
                    getSelectData(), burialId
                )
            )
        }

        mDatabind.addTextView.setOnClickListener {
            // The raw text, not the trimmed one, is added, so a leading or trailing space makes a
            // keyword distinct from the same word without it.
            if (mDatabind.addEditText.text.isNotEmpty()
                && mDatabind.addEditText.text.toString().trim().isNotEmpty()
            ) {
                addKeyword(mDatabind.addEditText.text.toString())
                mDatabind.addEditText.setText("")
            } else {
                ZZToast.showInfo(mDatabind.addEditText.hint.toString())
            }

        }
        mDatabind.addEditText.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    val inputText = v.text.toString()
                    // Like the add button, this path refuses a keyword of spaces only.
                    if (inputText.trim().isNotEmpty()) {
                        addKeyword(inputText)
                        mDatabind.addEditText.setText("")
                    } else {
                        ZZToast.showInfo(mDatabind.addEditText.hint.toString())
                    }
                    // Returning false leaves the done action to the default handling after the
                    // keyword is taken.
                    false
                }
                else -> {
                    false
                }
            }
        }
        mDatabind.suggestRecyclerView.apply {
            adapter = suggestKeywordAdapter
        }
        // Removal goes by the tag's text, which matches a list entry because tags are built from
        // the same strings; returning true marks the click as consumed.
        mDatabind.addedFlowLayout.setOnTagClickListener { _, position, _ ->
            removeKeyword(mDatabind.addedFlowLayout.adapter.getItem(position).toString())
            true
        }

        mDatabind.refreshTextView.setOnClickListener {
            mViewModel.getSuggestKeyword()
        }

    }

    override fun onViewPagerLazyLoad() {
        mViewModel.getSuggestKeyword()
    }

    private fun addKeyword(keyword: String) {
        // Exact-match check: tapping the same suggestion twice or typing an existing word adds
        // nothing and leaves the button state as it was.
        if (addedKeywordList.contains(keyword)) return
        mDatabind.addedInfoLayout.isVisible = true
        addedKeywordList.add(keyword)
        // A new adapter is set instead of notifying the old one, so the whole tag layout is
        // rebuilt from the list.
        mDatabind.addedFlowLayout.adapter = AddedKeywordAdapter(addedKeywordList)
        updateNextButton()
    }

    private fun updateNextButton() {
        if (addedKeywordList.isEmpty()) {
            mDatabind.confirmLayout.setShadowColor(Color.TRANSPARENT)
            mDatabind.nextTextView.isEnabled = false
        } else {
            mDatabind.confirmLayout.setShadowColor(Color.parseColor("#70007AFF"))
            mDatabind.nextTextView.isEnabled = true
        }
    }

    private fun removeKeyword(keyword: String) {
        if (addedKeywordList.contains(keyword)) {
            addedKeywordList.remove(keyword)
            mDatabind.addedFlowLayout.adapter = AddedKeywordAdapter(addedKeywordList)
        }
        // Visibility and button state are refreshed even when the keyword was not in the list.
        mDatabind.addedInfoLayout.isVisible = addedKeywordList.isNotEmpty()
        updateNextButton()
    }

    /**
     * tag view adapter
     */
    inner class AddedKeywordAdapter(tagList: MutableList<String>) :
        TagAdapter<String>(tagList) {

        /**
         * Builds each tag in code as a 36dp-high text with a trailing delete icon and 10dp right
         * and bottom margins, so the whole tag is what the click listener removes.
         */
        override fun getView(parent: FlowLayout, position: Int, t: String): View {
            val view = TextView(parent.context)
            view.text = t
            view.textSize = 13f
            view.setTextColor(ColorUtils.getColor(R.color.black63))
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.wellelor.bidding.R.mipmap.icon_keyword_has_add_delete, 0)
            view.layoutParams =
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    SizeUtils.dp2px(36f)
                ).apply {
                    this.rightMargin = SizeUtils.dp2px(10f)
                    this.bottomMargin = SizeUtils.dp2px(10f)
                }
            view.compoundDrawablePadding = SizeUtils.dp2px(4f)
            view.gravity = Gravity.CENTER
            view.setPadding(SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f), 0)
            view.setBackgroundResource(R.drawable.bg_r5_d8_a30)
            return view
        }

    }

    /**
     * 猜你想搜索adapter
     */
    inner class SuggestKeywordAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(com.wellelor.bidding.R.layout.item_guide_suggest_keyword) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getView<TextView>(com.wellelor.bidding.R.id.name_textView)
                .let {
                    it.text = item
                    // Clicking a suggestion adds it as it is; duplicates are ignored by
                    // addKeyword.
                    it.setOnClickListener {
                        addKeyword(item)
                    }
                }
        }
    }


}
