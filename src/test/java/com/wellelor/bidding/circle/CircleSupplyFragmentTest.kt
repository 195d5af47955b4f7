/*
 * Follows the 供应链 page as a VIP user. It checks the ranked list of seven supply circles and opens
 * one circle's suppliers in SupplyCompanyActivity. It then re-sorts them through the 智能排序 wheel
 * dialog and opens the company detail from the first row.
 */
package com.wellelor.bidding.circle

import android.view.View
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.CompanyEntity
import com.wellelor.bidding.search.CompanyDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class CircleSupplyFragmentTest : AppTest() {

    @Test
    fun rankedSupplyCirclesOpenTheirSuppliersWhichSortAndLeadToACompanysDetail() {
        vip()
        val (home, page) = circlePage<CircleSupplyFragment>("供应链")
        val circles = listIn(page)
        idleUntil("supply circles") { circles.items.size == 7 }
        assertEquals(listOf("建筑施工供应链圈", "信息化供应链圈", "市政工程供应链圈", "园林绿化供应链圈"), column(circles, R.id.name_textView, 4))
        // The third row shows its rank as an image, while the fourth shows the number 4 as text.
        assertEquals(View.VISIBLE, row(circles, 2).findViewById<View>(R.id.rank_imageView).visibility)
        assertEquals("4", row(circles, 3).text(R.id.rank_textView))
        assertEquals("共1045家企业", row(circles, 1).text(R.id.total_textView).replace("< >", "")) // SpanUtils spaces

        tapRow(circles, "信息化供应链圈")
        val search = startedActivity(home, SupplyCompanyActivity::class.java)
        val companies = search.findViewById<androidx.recyclerview.widget.RecyclerView>(com.normenex.lib.R.id.list_recyclerView)
        idleUntil("its suppliers") { companies.items.size == 3 }
        assertEquals(listOf("深圳鹏安网络安全技术有限公司", "北京智源数科信息技术有限公司", "广州云帆软件科技有限公司"), column(companies, R.id.name_textView, 3))

        tapText(search.window.decorView, "智能排序")
        // The sort dialog holds a single wheel. It is turned to 注册资本从低到高 and confirmed, which puts
        // the three suppliers in reverse order.
        wheelTo(wheels(latestDialog!!.window!!.decorView).single(), "注册资本从低到高")
        latestDialog!!.findViewById<View>(com.normenex.lib.R.id.confirm_button).performClick()
        idleUntil("capital low to high") { (companies.items.first() as CompanyEntity).name == "广州云帆软件科技有限公司" }
        assertEquals(listOf("广州云帆软件科技有限公司", "北京智源数科信息技术有限公司", "深圳鹏安网络安全技术有限公司"), column(companies, R.id.name_textView, 3))
        assertEquals("注册资本从低到高", search.findViewById<android.widget.TextView>(R.id.smart_search_textView).text.toString())

        row(companies, 0).performClick()
        // After sorting, the first row is company 6, passed on as companyId.
        assertEquals(6L, startedActivity(search, CompanyDetailActivity::class.java).intent.getLongExtra("companyId", 0))
    }
}
