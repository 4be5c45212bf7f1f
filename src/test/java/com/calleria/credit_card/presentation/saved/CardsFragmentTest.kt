/*
 * Signs a customer in, puts two saved cards for them straight into the local API server's state,
 * and adds CardsFragment over the account tab's activity. The masked numbers are read from the
 * laid-out list rows. The first row's delete is then tapped and confirmed, and both the server's
 * card list and the rows must drop to the second card. The server state is read and written only
 * while holding its lock.
 */
package com.calleria.credit_card.presentation.saved

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.albevo.core.credit_card.presentation.CreditCardSpec
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.R
import com.calleria.forefront.account.presentation.main.openAccountTab
import com.calleria.forefront.account.presentation.main.settle
import com.calleria.forefront.account.presentation.main.signIn
import localapi.LocalApi
import localapi.SavedCard
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The saved-cards screen (no navigation graph of the app names it, so it is added to the main shell as a
 * fragment): it lists the cards the server holds for the customer, and deleting one after the dialog's
 * confirmation removes it on the server and from the list.
 */
@RunWith(RobolectricTestRunner::class)
class CardsFragmentTest {

    @Test
    fun deletingASavedCardRemovesItOnTheServerAndFromTheList() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        signIn(app, "55567891", "Lina Aziz")
        val server = LocalApi.current!!.state
        // The lock is held because the running local API also uses this state; getOrPut makes the
        // customer's list on first use, and cards keeps that same list for the final check.
        val cards = synchronized(server) {
            // The customer is found by country code plus the number used at sign-in.
            val customer = server.customerByPhone(server.phoneKey("+974", "55567891"))!!
            server.cards.getOrPut(customer.id) { mutableListOf() }.apply {
                add(SavedCard(server.newId(), customer.id, "4111111111111111", "12", "2030", "Lina Aziz"))
                add(SavedCard(server.newId(), customer.id, "5555555555554444", "01", "2031", "Lina Aziz"))
            }
        }
        val activity = openAccountTab(app)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CardsFragment().apply { arguments = bundleOf("spec" to CreditCardSpec(false)) })
            .commitNow()
        settle()

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        fun numbers(): List<String> {
            // Measuring at 1080 wide and laying out makes the RecyclerView create its rows, so
            // childCount counts them.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 4000)
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvCardNumber)!!.text.toString() }
        }
        // Each row shows three masked groups and the last four digits.
        assertEquals(listOf("**** **** **** 1111", "**** **** **** 4444"), numbers())

        list.getChildAt(0).findViewById<View>(R.id.btnDeleteCard)!!.performClick()
        settle()
        // The delete tap only opens a dialog; its positive button performs the removal.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonPositive)!!.performClick()
        settle()
        assertEquals(listOf("4444"), synchronized(server) { cards.map { it.number.takeLast(4) } })
        assertEquals(listOf("**** **** **** 4444"), numbers())
    }
}
