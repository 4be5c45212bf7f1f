package com.albevo.core.credit_card.presentation.add

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.R
import com.calleria.forefront.account.presentation.main.openAccountTab
import com.calleria.forefront.account.presentation.main.settle
import com.calleria.forefront.account.presentation.main.signIn
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import localapi.LocalApi
import localapi.SavedCard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 24, adding a card: from the account's payment methods (cards allowed by the remote config's
 * "android_top_up_wallet" flag) the "add new card" row opens the add-card screen; a number shorter than a
 * card's 16 digits is refused on the screen and nothing reaches the server, a valid card is registered on
 * the server and shows beside the saved one in the payment methods list.
 */
@RunWith(RobolectricTestRunner::class)
class CoreCardAddFragmentTest {

    private fun topUpFlag(cards: Boolean) = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("android_top_up_wallet" to
        """{"is_enabled":$cards,"min_version_name":"0.0.0","is_debit_card_enabled":$cards,"is_ooredoo_enabled":false,"is_credit_card_enabled":$cards}"""))

    @After
    fun restoreFlag() { topUpFlag(false) }

    private fun titles(list: RecyclerView): List<String?> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() }
    }

    @Test
    fun aValidCardIsSavedAndListedAndAShortNumberIsRefused() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        topUpFlag(true)
        val refresh = CoroutineScope(Dispatchers.IO).launch { app.featureManager.refresh() }
        settle()
        assertTrue(refresh.isCompleted)
        signIn(app, "55567893", "Sara Karim")
        val server = LocalApi.current!!.state
        val cards = synchronized(server) {
            val customer = server.customerByPhone(server.phoneKey("+974", "55567893"))!!
            server.cards.getOrPut(customer.id) { mutableListOf() }.apply {
                add(SavedCard(server.newId(), customer.id, "4111111111111111", "12", "2030", "Sara Karim"))
            }
        }
        val activity = openAccountTab(app)
        activity.findViewById<View>(R.id.paymentMethodsRow)!!.performClick()
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.list)!!
        titles(list)
        list.getChildAt(list.childCount - 1).performClick()
        settle()

        val screen = FragmentManager.findFragment<CoreCardAddFragment>(activity.findViewById(R.id.etCardNumber)!!).requireView()
        fun enter(number: String) {
            screen.findViewById<EditText>(R.id.etCardNumber)!!.setText(number)
            screen.findViewById<EditText>(R.id.etExpiryDate)!!.setText("12/30")
            screen.findViewById<EditText>(R.id.etCvv)!!.setText("123")
            screen.findViewById<View>(R.id.btnSave)!!.performClick()
            settle()
        }
        enter("411111111111")
        assertEquals("Invalid card number", screen.findViewById<TextView>(R.id.tvError)!!.text.toString())
        assertEquals(1, synchronized(server) { cards.size })

        enter("5555555555554444")
        assertEquals(listOf("1111", "4444"), synchronized(server) { cards.map { it.number.takeLast(4) } })
        val shown = titles(activity.findViewById(R.id.list)!!)
        assertTrue(shown.toString(), shown.containsAll(listOf("•• 1111", "•• 4444")))
    }
}
