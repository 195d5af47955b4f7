/*
 * Checks the invoice form's validation for each title type and invoice type, then a complete
 * submission against BackendServer's order record. submit resets the toast record before clicking,
 * so the returned text belongs to that click, or is null if none was shown. Choosing a unit title
 * reveals the unit block, and choosing a special invoice hides the title choice. The order's
 * invoiceStatus must stay at 1 through every rejected submit and become 2 once one passes.
 */
package com.wellelor.bidding.user.order

import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import com.wellelor.bidding.user.buy
import com.wellelor.bidding.user.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ApplyInvoiceActivityTest : AppTest() {

    @Test
    fun eachTitleTypeAsksForItsRequiredFields() {
        val phone = login().phone!!
        buy("2")
        // buy leaves exactly one order for this phone; single() fails otherwise.
        val orderId = BackendServer.orders(phone).single()["orderId"] as Long
        val form = launch(ApplyInvoiceActivity::class.java, Intent().putExtra("orderId", orderId))
        fun field(id: Int) = form.findViewById<EditText>(id)
        fun submit(): String? {
            ShadowToast.reset()
            form.findViewById<View>(R.id.apply_textView).performClick()
            idle()
            return ShadowToast.getTextOfLatestToast()
        }
        // person: title and email
        assertEquals("请输入发票抬头", submit())
        field(R.id.title_editText).setText("某某建设有限公司")
        // With only a title filled, the email is the next field asked for.
        assertEquals("请输入接收发票的邮箱", submit())
        // unit: the tax number too, in the unit block that now shows
        form.findViewById<View>(R.id.title_unit_radioButton).performClick()
        assertTrue(form.findViewById<View>(R.id.unit_info_layout).isShown)
        field(R.id.email_editText).setText("fp@example.com")
        // After switching to a unit title, the tax number is required even with title and email
        // filled.
        assertEquals("请输入单位税号", submit())
        // a special invoice is for units only: the title choice goes, the unit block stays
        form.findViewById<View>(R.id.title_person_radioButton).performClick()
        assertFalse(form.findViewById<View>(R.id.unit_info_layout).isShown)
        form.findViewById<View>(R.id.type_special_radioButton).performClick()
        assertFalse(form.findViewById<View>(R.id.title_layout).isShown)
        assertTrue(form.findViewById<View>(R.id.unit_info_layout).isShown)
        assertEquals("请输入单位税号", submit())
        // None of the rejected submits changed the order.
        assertEquals(1, BackendServer.orders(phone).single()["invoiceStatus"])

        field(R.id.number_editText).setText("91110105MA0000001X")
        submit()
        // Applying completes asynchronously, so the wait is on the server's status, not on the
        // toast.
        idleUntil("applied") { BackendServer.orders(phone).single()["invoiceStatus"] == 2 }
        val invoice = BackendServer.orders(phone).single()["invoice"] as Map<*, *>
        // The special type and unit header both come out as 2, against 1 and 1 for the personal
        // ordinary invoice in InvoiceListActivityTest.
        assertEquals(listOf(2L, 2L, "91110105MA0000001X"), listOf("invoiceType", "invoiceHeader", "taxNumber").map { invoice[it] })
    }
}
