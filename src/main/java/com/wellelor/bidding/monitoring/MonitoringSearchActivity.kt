/*
 * Lets the user search company suggestions by keyword and shows the results in a paged list.
 * Pressing search on the keyboard stores the keyword, resets page to 1 and asks the view model for
 * that page. Scrolling to the end increments page and asks again with the same keyword. Results
 * come back through the view model's LiveData observer, which reads the shared page field to
 * decide whether to replace the list or append to it.
 */
package com.wellelor.bidding.monitoring

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.R
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.widget.CommonItemDecoration
import com.wellelor.bidding.databinding.ActivityMonitoringSearchBinding

class MonitoringSearchActivity : BaseActivity<MonitoringViewModel, ActivityMonitoringSearchBinding>() {
    private val searchAdapter = SuggestionAdapter()
    private var page = 1
    private var keyword = ""

    override fun createObserver() {
        mViewModel.suggestionCompanyListResult.observe(this) {
            // The page field is read when a result arrives, not when it was requested, so it must
            // still hold the requested page; a null result on any page after the first throws at
            // the !! below.
            if (page == 1) {
                searchAdapter.setList(it)
            } else {
                searchAdapter.addData(it!!)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.titleTextView.text = "添加监控"

        mDatabind.searchEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(v)
                search(v.text.toString())
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }

        mDatabind.searchRecyclerView.adapter = searchAdapter
        searchAdapter.addHeaderView(View(this))

        // Reuses the stored keyword: after searching "abc", the first load-more requests page 2
        // for "abc".
        searchAdapter.loadMoreModule.setOnLoadMoreListener {
            page++
            getSearchList()
        }

        mDatabind.searchRecyclerView.addItemDecoration(
            CommonItemDecoration.createVertical(
                ColorUtils.getColor(R.color.divider), 0,
                object : CommonItemDecoration.DecorationView() {
                    // Converted to pixels once when the decoration is built, so every position
                    // gets the same 10dp gap.
                    private val dividerHeight = SizeUtils.dp2px(10F)
                    override fun getDividerHeight(position: Int): Int = dividerHeight
                }
            )
        )
    }

    private fun search(keyword: String) {
        this.page = 1
        this.keyword = keyword
        getSearchList()
    }

    private fun getSearchList() {
        mViewModel.getSuggestionCompanyList(page, keyword)
    }
}
