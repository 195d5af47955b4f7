/*
 * A dialog for editing a list of keywords. The list starts from the comma-joined keyword field of
 * the stored user info, and the dialog returns the edited list joined with commas. Keywords are
 * added from the edit text, either by the add button or by the IME done action, and removed by
 * tapping their tag. Each change rebuilds the flow layout's adapter from addedKeywordList. onStart
 * reloads the list from user info every time the dialog is shown, so edits that were never
 * confirmed are dropped, and the dialog itself never writes the keywords back.
 */
package com.wellelor.bidding.home

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.R
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.util.ZZToast
import com.wellelor.bidding.databinding.DialogManagerKeywordBinding
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * onSelectListener receives the final list as one string, e.g. ["a","b"] becomes "a,b".
 */
class ManagerKeywordDialog(context: Context, private val onSelectListener: (keyword: String) -> Unit) : Dialog(context, R.style.Translucent_HALF) {
    private lateinit var mDatabind: DialogManagerKeywordBinding

    //关键词列表
    private val addedKeywordList: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = DialogManagerKeywordBinding.inflate(layoutInflater)
        setContentView(mDatabind.root)
        val window = window
        if (window != null) {
            val params = window.attributes
            // The dialog is 55dp narrower than the app screen width.
            params?.width = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(55f)
            window.attributes = params
        }

        val userInfo = UserInfoManager.getUserInfo()
        // The stored keywords are one comma-joined string, e.g. "a,b" becomes ["a","b"]. An empty
        // string means no keywords.
        val keyword = userInfo?.keyword?.takeIf { it.isNotEmpty() }?.split(",") ?: listOf()
        addedKeywordList.addAll(keyword)
        // The added-keywords section is only made visible here; with no keywords it keeps whatever
        // visibility the layout gives it.
        if (addedKeywordList.isNotEmpty()) {
            mDatabind.addedInfoLayout.visibility = View.VISIBLE
            mDatabind.addedFlowLayout.adapter = AddedKeywordAdapter(addedKeywordList)
        }
        mDatabind.addTextView.setOnClickListener {
            // Input that is only spaces is rejected and the field's hint is shown as a toast.
            // Accepted text is not trimmed, so " a" and "a" count as different keywords.
            if (mDatabind.addEditText.text.isNotEmpty() && mDatabind.addEditText.text.toString().trim().isNotEmpty()) {
                addKeyword(mDatabind.addEditText.text.toString())
                mDatabind.addEditText.setText("")
            } else {
                ZZToast.showInfo(mDatabind.addEditText.hint.toString())
            }
        }

        mDatabind.addEditText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val content = v.text.toString()
                if (content.trim().isNotEmpty()) {
                    addKeyword(content)
                    mDatabind.addEditText.setText("")
                } else {
                    ZZToast.showInfo(mDatabind.addEditText.hint.toString())
                }
            }
            // Returning false lets the default editor action handling still run after a keyword is
            // added.
            false
        }
        // The tapped tag is removed by its text value and not by position. Returning true consumes
        // the click.
        mDatabind.addedFlowLayout.setOnTagClickListener { _, position, _ ->
            removeKeyword(mDatabind.addedFlowLayout.adapter.getItem(position).toString())
            true
        }
        mDatabind.closeImageView.setOnClickListener {
            dismiss()
        }
        mDatabind.cancelButton.setOnClickListener {
            dismiss()
        }
        mDatabind.confirmButton.setOnClickListener {
            if (addedKeywordList.isEmpty()) {
                ZZToast.showInfo("请添加关键词")
                return@setOnClickListener
            } else {
                onSelectListener.invoke(addedKeywordList.joinToString(","))
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // On the first show onCreate has already filled the list before onStart runs, so clearing
        // first keeps the keywords from appearing twice.
        addedKeywordList.clear()
        val userInfo = UserInfoManager.getUserInfo()
        val keyword = userInfo?.keyword?.takeIf { it.isNotEmpty() }?.split(",") ?: listOf()
        addedKeywordList.addAll(keyword)
        if (addedKeywordList.isNotEmpty()) {
            mDatabind.addedInfoLayout.visibility = View.VISIBLE
            mDatabind.addedFlowLayout.adapter = AddedKeywordAdapter(addedKeywordList)
        }
    }

    private fun addKeyword(keyword: String) {
        // Duplicates are found by exact string match and silently ignored.
        if (addedKeywordList.contains(keyword)) return
        mDatabind.addedInfoLayout.visibility = View.VISIBLE
        addedKeywordList.add(keyword)
        // A new adapter is set for every change so that the flow layout redraws all tags from the
        // current list.
        mDatabind.addedFlowLayout.adapter = AddedKeywordAdapter(addedKeywordList)
    }

    private fun removeKeyword(keyword: String) {
        val isRemove = addedKeywordList.contains(keyword)
        if (isRemove) {
            addedKeywordList.remove(keyword)
            mDatabind.addedFlowLayout.adapter = AddedKeywordAdapter(addedKeywordList)
        }
        // The section is hidden again once the last keyword is removed.
        mDatabind.addedInfoLayout.visibility = if (addedKeywordList.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Each tag is a 13sp centred TextView with a delete icon on its right side, which shows that a
     * tap removes it.
     */
    inner class AddedKeywordAdapter(tagList: List<String>) : TagAdapter<String>(tagList) {
        override fun getView(parent: FlowLayout, position: Int, t: String): View {
            val tv = TextView(parent.context)
            tv.text = t
            tv.textSize = 13f
            tv.setTextColor(ColorUtils.getColor(R.color.black63))
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.wellelor.bidding.R.mipmap.icon_keyword_has_add_delete, 0)
            // Tags have a fixed height of 36dp and 10dp right and bottom margins, which space them
            // apart in the flow layout.
            val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(36f))
            layoutParams.also {
                it.rightMargin = SizeUtils.dp2px(10f)
                it.bottomMargin = SizeUtils.dp2px(10f)
            }
            tv.layoutParams = layoutParams
            tv.compoundDrawablePadding = SizeUtils.dp2px(4f)
            tv.gravity = Gravity.CENTER
            tv.setPadding(SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f), 0)
            tv.setBackgroundResource(R.drawable.bg_r5_d8_a30)
            return tv
        }
    }
}
