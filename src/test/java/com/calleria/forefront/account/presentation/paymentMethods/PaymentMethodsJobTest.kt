package com.calleria.forefront.account.presentation.paymentMethods

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calleria.albevo.AlbevoApplication
import com.calleria.forefront.R
import com.calleria.forefront.account.presentation.main.openAccountTab
import com.calleria.forefront.account.presentation.main.settle
import com.calleria.forefront.account.presentation.main.signIn
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import localapi.LocalApi
import localapi.SavedCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Payment methods: a signed-in customer with two cards saved on the server opens the account tab's
 * payment methods; the screen lists the server's payment types and both cards (last four digits), and the
 * confirm button shows only once a card is chosen. Cards pay for top-ups only where the remote config's
 * "android_top_up_wallet" flag allows them (off in the code's defaults); the remote-config stand-in serves it.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsJobTest {

    private fun topUpFlag(cards: Boolean) = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("android_top_up_wallet" to
        """{"is_enabled":$cards,"min_version_name":"0.0.0","is_debit_card_enabled":$cards,"is_ooredoo_enabled":false,"is_credit_card_enabled":$cards}"""))

    @After
    fun restoreFlag() { topUpFlag(false) }

    @Test
    fun paymentMethodsListTheCustomersSavedCards() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        topUpFlag(true)
        // The feature manager's refresh, as the app's start runs it (remote config answers on the main looper).
        val refresh = CoroutineScope(Dispatchers.IO).launch { app.featureManager.refresh() }
        settle()
        assertTrue(refresh.isCompleted)
        signIn(app, "55567890", "Omar Nasser")
        val server = LocalApi.current!!.state
        synchronized(server) {
            val customer = server.customerByPhone(server.phoneKey("+974", "55567890"))!!
            server.cards.getOrPut(customer.id) { mutableListOf() }.apply {
                add(SavedCard(server.newId(), customer.id, "4111111111111111", "12", "2030", "Omar Nasser"))
                add(SavedCard(server.newId(), customer.id, "5555555555554444", "01", "2031", "Omar Nasser"))
            }
        }
        val activity = openAccountTab(app)
        activity.findViewById<View>(R.id.paymentMethodsRow)!!.performClick()
        settle()

        val list = activity.findViewById<RecyclerView>(R.id.list)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() }
        assertTrue(titles.toString(), titles.contains("•• 1111"))
        assertTrue(titles.toString(), titles.contains("•• 4444"))
        val confirm = activity.findViewById<View>(R.id.confirmBtn)!!
        assertFalse(confirm.isShown)

        list.getChildAt(titles.indexOf("•• 4444")).findViewById<View>(R.id.card)!!.performClick()
        settle()
        assertEquals(View.VISIBLE, confirm.visibility)
    }
}
