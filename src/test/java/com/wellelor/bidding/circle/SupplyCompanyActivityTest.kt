/*
 * Narrows the supplier search step by step. It applies a keyword, then industry and region wheel
 * dialogs, then a custom capital range and a preset one. After each step it checks the names
 * listed and the filter label shown. The local shown helper waits for an exact, ordered list of
 * names, so calling it with no names waits for an empty list.
 */
package com.wellelor.bidding.circle

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.CompanyEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SupplyCompanyActivityTest : AppTest() {

    @Test
    fun theSupplierSearchNarrowsByKeywordIndustryRegionAndCapital() {
        login()
        val screen = launch(SupplyCompanyActivity::class.java) // the search box opens it without a keyword
        val list = screen.findViewById<RecyclerView>(com.normenex.lib.R.id.list_recyclerView)
        fun label(id: Int) = screen.findViewById<TextView>(id).text.toString()
        fun shown(vararg names: String) = idleUntil(names.joinToString()) { list.items.map { (it as CompanyEntity).name } == names.toList() }
        settle()
        // Without a keyword nothing is asked for, so after settle the list is still empty.
        assertTrue("nothing is listed before a keyword", list.items.isEmpty())

        // onEditorAction with IME_ACTION_SEARCH runs the search the way the keyboard's search key
        // would.
        screen.findViewById<EditText>(R.id.search_editText).apply { setText("软件") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shown("深圳鹏安网络安全技术有限公司", "北京智源数科信息技术有限公司", "广州云帆软件科技有限公司")

        tapText(screen.window.decorView, "行业")
        // This waits until the latest dialog is an IndustrySelectDialog that is showing, before
        // its wheels are read.
        idleUntil("industry wheels") { latestDialog is IndustrySelectDialog && latestDialog!!.isShowing }
        // The first wheel picks the industry and the second picks its sub-industry. The label then
        // shows only the second choice.
        wheels(latestDialog!!.window!!.decorView).let { wheelTo(it[0], "信息技术"); wheelTo(it[1], "软件开发") }
        latestDialog!!.findViewById<View>(com.normenex.lib.R.id.confirm_button).performClick()
        shown("北京智源数科信息技术有限公司", "广州云帆软件科技有限公司")
        assertEquals("软件开发", label(R.id.industry_search_textView))

        tapText(screen.window.decorView, "地区")
        wheels(latestDialog!!.window!!.decorView).let { wheelTo(it[0], "广东"); wheelTo(it[1], "广州") }
        latestDialog!!.findViewById<View>(com.normenex.lib.R.id.confirm_button).performClick()
        shown("广州云帆软件科技有限公司")
        assertEquals("广东 广州", label(R.id.location_textView))

        tapText(screen.window.decorView, "注册资本")
        // A range of 1500 to 3000 matches no remaining supplier, so the list empties and the label
        // reads 自定义.
        latestDialog!!.findViewById<EditText>(R.id.start_time_textView).setText("1500")
        latestDialog!!.findViewById<EditText>(R.id.end_time_textView).setText("3000")
        latestDialog!!.findViewById<View>(R.id.confirm_button).performClick()
        shown()
        assertEquals("自定义", label(R.id.capital_textView))
        assertTrue("暂无数据，刷新试试" in texts(list))

        // The capital label now reads 自定义, so that is the text tapped to reopen the dialog.
        tapText(screen.window.decorView, "自定义")
        tapRow(latestDialog!!.findViewById(R.id.time_recyclerView), "500-1000万")
        latestDialog!!.findViewById<View>(R.id.confirm_button).performClick()
        shown("广州云帆软件科技有限公司")
        assertEquals("500-1000万", label(R.id.capital_textView))
    }
}
