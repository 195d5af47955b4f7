/*
 * Drives the add and edit subscription screen through its views, then checks what reaches the
 * server's subscription store and the settings list. The private extension helpers find the submit
 * button and the type list, and read the tag texts of a flow layout; typeKeyword fills the keyword
 * box and taps the add button. awaitForm has to run before any tap. The type rows and suggestion
 * tags load asynchronously, and the steps below index into them. Each test logs in before it
 * launches, and the row access, region picking and server reads come from SubscribeKit.
 */
package com.wellelor.bidding.subscribe

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.SubscribeEntity
import com.zhy.view.flowlayout.TagFlowLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class AddSubscribeActivityTest : AppTest() {
    private val AddSubscribeActivity.submit get() = findViewById<View>(R.id.immediately_subscribe_textView)
    private val AddSubscribeActivity.types get() = findViewById<RecyclerView>(R.id.type_recyclerView)
    /**
     * Casts each child of the flow layout to TextView and returns their texts in child order, so
     * assertions compare tags in the order they are shown.
     */
    private fun AddSubscribeActivity.tags(id: Int) = findViewById<TagFlowLayout>(id).let { f -> (0 until f.childCount).map { (f.getChildAt(it) as TextView).text.toString() } }
    private fun AddSubscribeActivity.typeKeyword(word: String) {
        findViewById<EditText>(R.id.add_editText).setText(word)
        tap(R.id.add_textView)
    }
    private fun AddSubscribeActivity.awaitForm() {
        // Both conditions are needed because types and suggestions arrive separately. Tapping a
        // type row or a suggestion before its list is filled would find no row.
        idleUntil("types and suggestions") { types.rows<Any>().isNotEmpty() && tags(R.id.suggest_flowLayout).isNotEmpty() }
    }

    @Test
    fun aNewSubscriptionIsSavedAndListed() {
        login()
        val settings = launch(SubscribeSettingActivity::class.java)
        settings.findViewById<View>(R.id.title_layout).tapText("添加")
        // The form is taken as the activity the settings screen started, so finishing it returns
        // to the settings list that is checked at the end.
        val a = startedActivity(settings, AddSubscribeActivity::class.java)
        a.awaitForm()
        a.findViewById<EditText>(R.id.name_editText).setText("广州绿化")
        // Picking city row 1 of the province is what gives cityId 440100 in the stored record and
        // "广东 广州" in the list row.
        a.tap(R.id.location_textView); pickRegion("广东", 1)
        a.typeKeyword("绿化")
        // A tapped suggestion is appended after the typed keyword, so the saved keyword list is
        // [绿化, 建筑] in entry order.
        a.findViewById<View>(R.id.suggest_flowLayout).tapText("建筑")
        // Type row 0 yields typeIds "4", and the title radio button yields searchType 2 in the
        // record compared below.
        a.types.rowAt(0).performClick()
        a.tap(R.id.title_radioButton)
        assertTrue(a.submit.isEnabled)
        a.submit.performClick()

        idleUntil("saved") { serverSubs().isNotEmpty() }
        // Only keys the form sets are compared, because other fields in the stored map are
        // filtered out. keyword is stored as a list, while the settings row shows it joined as
        // "绿化,建筑".
        assertEquals(mapOf("name" to "广州绿化", "cityId" to "440100", "keyword" to listOf("绿化", "建筑"), "typeIds" to "4", "searchType" to 2),
            serverSubs()[0].filterKeys { it in setOf("name", "cityId", "keyword", "typeIds", "searchType") })
        idleUntil("toast") { ShadowToast.getTextOfLatestToast() == "添加订阅成功" }
        assertTrue(a.isFinishing)
        val list = settings.findViewById<RecyclerView>(R.id.subscribe_setting_recyclerView)
        idleUntil("listed") { list.rows<SubscribeEntity>().size == 1 }
        assertTrue(texts(list.rowAt(0)).containsAll(listOf("广州绿化", "广东 广州", "绿化,建筑")))
    }

    @Test
    fun submitNeedsNameRegionKeywordsAndATypeAndKeepsAtMostFiveKeywords() {
        login()
        val a = launch(AddSubscribeActivity::class.java)
        a.awaitForm()
        // Nothing is filled yet. Each later step adds one requirement, and submit enables only
        // once name, region, a type and a keyword are all present.
        assertFalse(a.submit.isEnabled)
        a.findViewById<EditText>(R.id.name_editText).setText("项目")
        a.tap(R.id.location_textView); pickRegion("全国")
        assertFalse(a.submit.isEnabled)
        a.types.rowAt(1).performClick()
        assertFalse(a.submit.isEnabled)
        a.typeKeyword("道路")
        assertTrue(a.submit.isEnabled)
        assertTrue(a.findViewById<View>(R.id.push_data_textView).isShown)

        // Tapping the selected type row again deselects it, leaving no type, so submit turns
        // disabled again.
        a.types.rowAt(1).performClick()
        assertFalse(a.submit.isEnabled)

        // Blank input shows the hint toast and adds no tag.
        a.typeKeyword("   ")
        assertEquals("请输入关键词，如：工程、设备", ShadowToast.getTextOfLatestToast())
        // Six keywords are entered but only the first five are kept. The sixth is dropped and the
        // counter reads 5/5.
        listOf("道路", "管网", "堤防", "交通", "监理", "绿化").forEach { a.typeKeyword(it) }
        assertEquals(listOf("道路", "管网", "堤防", "交通", "监理"), a.tags(R.id.added_flowLayout))
        assertEquals("关键词(5/5)*", a.text(R.id.keyword_number_textView))
        // Tapping an added tag removes it, and the other four keep their order.
        a.findViewById<View>(R.id.added_flowLayout).tapText("管网")
        assertEquals(listOf("道路", "堤防", "交通", "监理"), a.tags(R.id.added_flowLayout))
        listOf("道路", "堤防", "交通", "监理").forEach { a.findViewById<View>(R.id.added_flowLayout).tapText(it) }
        // Once every tag is removed, the added-tags area is no longer shown.
        assertFalse(a.findViewById<View>(R.id.added_info_layout).isShown)
    }

    @Test
    fun editingPrefillsTheSubscriptionAndSavesTheChanges() {
        login()
        // Seeds known values for each prefilled control: two keywords, types 4 and 7, city 440100
        // and searchType 2.
        addSubscription("旧名", "绿化,道路", typeIds = "4,7", cityId = "440100", searchType = 2)
        val settings = launch(SubscribeSettingActivity::class.java)
        val list = settings.findViewById<RecyclerView>(R.id.subscribe_setting_recyclerView)
        idleUntil("listed") { list.rows<SubscribeEntity>().size == 1 }
        list.rowAt(0).tap(R.id.edit_layout)
        val a = startedActivity(settings, AddSubscribeActivity::class.java)
        a.awaitForm()
        assertEquals("旧名", a.findViewById<EditText>(R.id.name_editText).text.toString())
        assertEquals(listOf("绿化", "道路"), a.tags(R.id.added_flowLayout))
        assertTrue(a.findViewById<RadioButton>(R.id.title_radioButton).isChecked)
        assertEquals("修改订阅", a.text(R.id.immediately_subscribe_textView))
        // Rows 0 and 1 are selected and row 2 is not, matching typeIds "4,7", since row 0 is type
        // 4 and row 1 is type 7.
        assertEquals(listOf(true, true, false), (0..2).map { a.types.rowAt(it).findViewById<View>(R.id.bid_type_textView).isSelected })
        assertEquals("广东 广州", a.text(R.id.location_textView))

        a.findViewById<EditText>(R.id.name_editText).setText("新名")
        a.tap(R.id.all_radioButton)
        // Deselecting row 0 drops type 4 and leaves typeIds "7", and the all radio button gives
        // searchType 1.
        a.types.rowAt(0).performClick()
        a.submit.performClick()
        idleUntil("saved") { serverSubs()[0]["name"] == "新名" }
        // The server still holds one record, so the edit replaced the old one instead of adding a
        // second.
        assertEquals(listOf(1, "7", 1), serverSubs().let { listOf(it.size, it[0]["typeIds"], it[0]["searchType"]) })
        idleUntil("list reloaded") { list.rows<SubscribeEntity>().singleOrNull()?.name == "新名" }
    }
}
