/*
 * Exercises the search result screen: paging, the keyword box, the time, region, price and type
 * filter popups, entries from keyword and type searches, and company search. Popups are driven
 * through shownPopup and pickInPopup. Results are read as bid ids and checked with settle, so that
 * a late page cannot undo a filtered list. The time and price popups are also built directly with
 * a callback, to check the start, end and label they hand back. BiddingSearchUtil is called
 * directly to check which request parameters it includes or leaves out.
 */
package com.wellelor.bidding.search

import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.normenex.lib.entity.ProvinceEntity
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.BiddingEntity
import com.wellelor.bidding.entity.CompanyEntity
import com.wellelor.bidding.search.popup.PriceSelectPopup
import com.wellelor.bidding.search.popup.TimeSelectPopup
import com.wellelor.bidding.util.BiddingSearchUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

class SearchResultActivityTest : AppTest() {

    private val SearchResultActivity.list get() = findViewById<RecyclerView>(R.id.list_recyclerView)
    private fun SearchResultActivity.bids() = list.rows<BiddingEntity>().map { it.id }
    private fun SearchResultActivity.search(keyword: String) {
        findViewById<EditText>(R.id.search_editText).setText(keyword)
        tap(R.id.search_textView)
    }
    /**
     * settle rather than idleUntil, because the list must stay at these ids while later replies
     * arrive.
     */
    private fun SearchResultActivity.awaitBids(vararg ids: Long) = settle("bids ${ids.toList()}") { bids() == ids.toList() }

    /** Sets the date picker the popup opened from its field [fieldId] to [day] and confirms. */
    private fun pickDate(fieldId: Int, day: LocalDate) {
        shownPopup.tap(fieldId)
        // DatePicker months count from zero, hence monthValue − 1.
        latestDialog!!.findViewById<DatePicker>(com.normenex.lib.R.id.date_picker).updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        latestDialog!!.findViewById<View>(com.normenex.lib.R.id.confirm_button).performClick()
    }

    /**
     * The province row is found by its name rather than by a fixed position.
     */
    private fun pickProvince(name: String) = shownPopup.findViewById<RecyclerView>(R.id.province_recyclerView)
        .let { it.tapRow(it.rows<ProvinceEntity>().indexOfFirst { p -> p.name == name }) }

    /** The screen as the search box opens it: every bid, newest first, a page of ten. */
    private fun openAll() = openSearch(SearchType.NoneSearch).also { a -> settle("first page") { a.bids().size == 10 && a.bids().first() == 1036L } }

    @Test
    fun keywordAndEachFilterNarrowTheSearchToTheMatchingBids() {
        login()
        val a = openAll()
        // Asking for row 10 scrolls past the first page and triggers loading the next.
        a.list.rowAt(10)
        idleUntil("second page") { a.bids().size == 20 }
        // The second page adds ten new bids, with none repeated.
        assertEquals(20, a.bids().distinct().size)

        a.search("绿化")
        // Each filter narrows the last result: the keyword gives 4 bids, the first time preset 3,
        // a city of 广东 2, the third price preset 1, and the first type none.
        a.awaitBids(1013, 1007, 1015, 1024)
        a.tap(R.id.time_layout); pickInPopup(R.id.time_recyclerView, 0)
        a.awaitBids(1013, 1007, 1015)
        a.tap(R.id.location_layout)
        pickProvince("广东")
        pickInPopup(R.id.city_recyclerView, 1)
        a.awaitBids(1013, 1015)
        a.tap(R.id.smart_search_layout); pickInPopup(R.id.time_recyclerView, 2)
        a.awaitBids(1015)
        a.tap(R.id.type_layout)
        idleUntil("bid types") { shownPopup.findViewById<RecyclerView>(R.id.content_recyclerView).rows<Any>().isNotEmpty() }
        pickInPopup(R.id.content_recyclerView, 0)
        a.awaitBids()

        assertEquals(listOf("广州", "近7日", "50-200万"), listOf(R.id.location_textView, R.id.time_textView, R.id.smart_search_textView).map { a.text(it) })
        assertTrue(texts(a.list).contains("暂无数据，刷新试试"))
        // The searched keyword is saved at the head of the history.
        assertEquals("绿化", SearchUtil.getKeywordList().first())
    }

    @Test
    fun withTheNetworkDownTheTypeFilterListsNoTypesAndItsConfirmOnlyCloses() {
        guest()
        val a = openAll()
        // Dropping the type endpoint makes its request fail.
        BackendServer.drop("/api/bid/yic/type")
        // Any exception reaching the uncaught handler counts as a crash, and there must be none.
        assertEquals(emptyList<Throwable>(), crashes {
            a.tap(R.id.type_layout)
            settle("no types") { shownPopup.findViewById<RecyclerView>(R.id.content_recyclerView).rows<Any>().isEmpty() }
            shownPopup.tap(R.id.confirm_textView)
        })
        // Confirm still closes the popup.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.isShowing)
    }

    @Test
    fun entriesFromAKeywordOrATypeSearchAtOnce() {
        guest()
        val k = openSearch(SearchType.KeywordSearch("废物回收"))
        // A keyword entry fills the box and searches at once.
        assertEquals("废物回收", k.text(R.id.search_editText))
        k.awaitBids(1014, 1022, 1038)
        val t = openSearch(SearchType.TypeSearch(SearchType.TypeSearch.中标))
        t.awaitBids(1003, 1034, 1015, 1010, 1018, 1031, 1038, 1023, 1027)
        // A type entry lists only bids of that type.
        assertTrue(t.list.rows<BiddingEntity>().all { it.typeName == "中标" })
    }

    @Test
    fun regionPicksAWholeProvinceItsOnlyCityOrTheWholeCountry() {
        guest()
        val a = openAll()
        // Row 0 of the city list stands for the whole province; for 全国 it stands for the whole
        // country.
        fun pick(province: String) {
            a.tap(R.id.location_layout)
            pickProvince(province)
            pickInPopup(R.id.city_recyclerView, 0)
        }
        pick("重庆")
        a.awaitBids(1029, 1030, 1031, 1032)
        assertEquals("重庆", a.text(R.id.location_textView))
        pick("广东")
        a.awaitBids(1013, 1014, 1017, 1015, 1018, 1016, 1019, 1020)
        assertEquals("广东", a.text(R.id.location_textView))
        pick("全国")
        // Choosing 全国 clears the region and brings back the unfiltered first page.
        settle("all bids") { a.bids().size == 10 && a.bids().first() == 1036L }
        assertEquals("全国", a.text(R.id.location_textView))
    }

    @Test
    fun customDatesFromThePickerBoundTheSearchOnlyWhenBothAreSet() {
        guest()
        val a = openAll()
        val today = LocalDate.now()
        a.tap(R.id.time_layout)
        pickDate(R.id.start_time_textView, today.minusDays(10))
        pickDate(R.id.end_time_textView, today.minusDays(5))
        shownPopup.tap(R.id.confirm_textView)
        // With both ends set, the search is bounded to bids between 10 and 5 days ago and labelled
        // as custom.
        a.awaitBids(1037, 1004, 1026, 1010, 1018, 1031, 1016, 1038)
        assertEquals("自定义", a.text(R.id.time_textView))

        a.tap(R.id.time_layout)
        // Row 4 is the unbounded preset. A start date alone does not bound the search, so the
        // label stays the preset's.
        shownPopup.findViewById<RecyclerView>(R.id.time_recyclerView).tapRow(4)
        pickDate(R.id.start_time_textView, today.minusDays(10))
        shownPopup.tap(R.id.confirm_textView)
        settle("all bids") { a.bids().size == 10 && a.bids().first() == 1036L }
        assertEquals("全部", a.text(R.id.time_textView))
    }

    @Test
    fun timePresetsEndTodayAndStartWhereTheirLabelsSay() {
        guest()
        val a = openSearch(SearchType.NoneSearch)
        var got: List<String>? = null
        val popup = TimeSelectPopup(a) { start, end, label -> got = listOf(start, end, label) }
        val today = LocalDate.now()
        // Gives the last day of the month before the month that is [months] months back: on the
        // 15th of month M, months=2 gives the last day of month M−3.
        fun monthEndBefore(months: Long) = today.minusMonths(months).withDayOfMonth(1).minusDays(1)
        // Preset rows 0 to 4 in order; the all preset gives empty start and end.
        listOf(
            listOf(today.minusDays(6), today, "近7日"), listOf(today.minusDays(29), today, "近一个月"),
            listOf(monthEndBefore(2), today, "近三个月"), listOf(monthEndBefore(5), today, "近半年"), listOf("", "", "全部"),
        ).forEachIndexed { i, expected ->
            popup.show(a.findViewById(R.id.time_layout))
            pickInPopup(R.id.time_recyclerView, i)
            // The callback delivers start, end and label, and dates are compared as their strings.
            assertEquals(expected.map { it.toString() }, got)
        }
    }

    @Test
    fun priceChoicesBecomeMoneyBoundsOnlyWithAnUpperBound() {
        guest()
        val a = openSearch(SearchType.NoneSearch)
        var got: List<String>? = null
        val popup = PriceSelectPopup(a) { start, end, label -> got = listOf(start, end, label) }
        val anchor = a.findViewById<View>(R.id.smart_search_layout)
        popup.show(anchor); shownPopup.tap(R.id.confirm_textView)
        // Confirming with no choice gives zeros and the all label.
        assertEquals(listOf("0", "0", "全部"), got)
        popup.show(anchor); pickInPopup(R.id.time_recyclerView, 5)
        // Row 5 gives the bounds 1000 and 1000000 with its own label.
        assertEquals(listOf("1000", "1000000", "1000万以上"), got)
        popup.show(anchor)
        shownPopup.findViewById<EditText>(R.id.start_time_textView).setText("100")
        shownPopup.findViewById<EditText>(R.id.end_time_textView).setText("300")
        shownPopup.tap(R.id.confirm_textView)
        // With no preset picked, typed bounds are used and labelled as custom.
        assertEquals(listOf("100", "300", "自定义"), got)
        popup.show(anchor)
        shownPopup.findViewById<RecyclerView>(R.id.time_recyclerView).tapRow(2)
        shownPopup.findViewById<EditText>(R.id.start_time_textView).setText("100")
        shownPopup.tap(R.id.confirm_textView)
        // With a preset picked, typing only a start keeps the preset's 50 and 200.
        assertEquals(listOf("50", "200", "50-200万"), got)

        // A start price alone adds no money bounds, an empty keyword adds no keyword key, and
        // dates are left out when not given.
        assertEquals(
            mapOf("page" to 1, "size" to 10, "cityIds" to "0", "searchMode" to 1, "searchContent" to 1, "industryId" to 0, "extraLabel" to 0),
            BiddingSearchUtil.getBiddingBySearch(1, "", startPrice = "100"),
        )
        // When all are given, keyword, city, dates, both money bounds and typeId appear, and page
        // is passed through as given.
        assertEquals(
            mapOf("page" to 2, "size" to 10, "keyword" to "绿化", "cityIds" to "440100", "startDate" to "2024-01-01", "endDate" to "2024-02-01",
                "minMoney" to "0", "maxMoney" to "50", "searchMode" to 1, "searchContent" to 1, "typeId" to 7, "industryId" to 0, "extraLabel" to 0),
            BiddingSearchUtil.getBiddingBySearch(2, "绿化", "440100", "2024-01-01", "2024-02-01", "0", "50", typeId = 7),
        )
    }

    @Test
    fun companySearchWaitsForAKeywordAndListsTheCompaniesFound() {
        login()
        val a = openSearch(SearchType.CompanySearch)
        // Company search retitles the screen and hides the filter bar.
        assertEquals("企业查询", a.text(R.id.title_textView))
        assertEquals(View.GONE, a.findViewById<View>(R.id.condition_layout).visibility)
        val companies = { a.list.rows<CompanyEntity>().map { it.id } }
        // The list stays empty until a keyword is entered.
        settle("no search before a keyword") { companies().isEmpty() }

        a.search("广州") // companies of any district
        // Three companies match, in this order.
        settle("companies") { companies() == listOf(5L, 6L, 21L) }
        assertTrue(texts(a.list.rowAt(0)).containsAll(listOf("广州穗城绿化园林有限公司", "梁志强", "2009-06-30")))
        // Scrolling to row 3, past the last one, asks for more; the adapter reports the end and
        // the list keeps its three.
        a.list.rowAt(3)
        settle("no second page") { (a.list.adapter as SearchCompanyAdapter).loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertEquals(listOf(5L, 6L, 21L), companies())

        a.search("不存在的企业")
        settle("empty") { companies().isEmpty() }
        assertTrue(texts(a.list).contains("暂无数据，刷新试试"))
    }
}
