/*
 * Checks that a paid order appears in the invoice list with the 申请开票 link, and that applying
 * through the form updates both the list row and the server's order. Buying goods "2" yields one
 * row named 年度会员 at 398. Tapping the status opens ApplyInvoiceActivity, where a personal title and
 * an email are enough. The list row then changes to 已申请 and the form closes.
 */
package com.wellelor.bidding.user.order

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.user.buy
import com.wellelor.bidding.user.column
import com.wellelor.bidding.user.idle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class InvoiceListActivityTest : AppTest() {

    @Test
    fun paidOrderGetsAnInvoiceApplication() {
        val phone = login().phone!!
        val tradeNo = buy("2")
        val screen = launch(InvoiceListActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.list_recyclerView)
        // The list loads asynchronously; the wait ends once the single row shows the apply link.
        idleUntil("paid order") { list.column(R.id.status_textView) == listOf("申请开票") }
        assertEquals(listOf("订单编号:$tradeNo"), list.column(R.id.order_number_textView))
        assertEquals(listOf("年度会员"), list.column(R.id.goods_name_TextView))
        assertEquals(listOf("398"), list.column(R.id.price_textView))

        // Tapping the status text, not the whole row, opens the form.
        list.getChildAt(0).findViewById<View>(R.id.status_textView).performClick()
        val form = startedActivity(screen, ApplyInvoiceActivity::class.java)
        form.findViewById<EditText>(R.id.title_editText).setText("李四")
        form.findViewById<EditText>(R.id.email_editText).setText("lisi@example.com")
        form.findViewById<View>(R.id.apply_textView).performClick()
        // The list row updates while the form is still on top.
        idleUntil("applied") { list.column(R.id.status_textView) == listOf("已申请") }
        assertEquals("申请成功，请留意邮箱", ShadowToast.getTextOfLatestToast())
        val invoice = BackendServer.orders(phone).single()["invoice"] as Map<*, *>
        // A personal ordinary invoice records type 1 and header 1, with the title and email as
        // typed.
        assertEquals(listOf(1L, 1L, "李四", "lisi@example.com"), listOf("invoiceType", "invoiceHeader", "titleName", "contactMailbox").map { invoice[it] })
        // The form finishes itself after a successful application.
        idleUntil("form closed") { form.isFinishing }
    }
}
