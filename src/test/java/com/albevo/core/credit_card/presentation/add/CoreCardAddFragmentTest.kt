/*
 * Drives the real AlbevoApplication under Robolectric against the in-process LocalApi server. Each
 * test sets the remote-config defaults, then openAddCard signs in with that test's own phone
 * number, seeds one saved card on the server and opens the add-card screen through the account
 * tab. enter types a card and presses save, and the test then reads the error text, the field
 * visibility and the server's card list. openAddCard must run first because it sets activity and
 * screen, and server state is read only inside synchronized(server).
 */
package com.albevo.core.credit_card.presentation.add

import android.app.Activity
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
 * Adding a card: from the account's payment methods (cards allowed by the remote config's
 * "android_top_up_wallet" flag) the "add new card" row opens the add-card screen; what the screen or the
 * server refuses is shown and not saved, a valid card is registered on the server and the payment methods
 * list, reloaded on the screen's SAVED_CARD_DATA result, shows it beside the saved one.
 */
@RunWith(RobolectricTestRunner::class)
class CoreCardAddFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
    /**
     * Construction fails if no LocalApi is running, since current is dereferenced with !!.
     */
    private val server = LocalApi.current!!.state
    private lateinit var activity: Activity
    private lateinit var screen: View

    private fun flags(qatariPrefixes: String?) {
        // The Qatari check flag is enabled only when prefixes are passed; with null, its prefix
        // list is empty.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(
            "android_top_up_wallet" to """{"is_enabled":true,"min_version_name":"0.0.0","is_debit_card_enabled":true,"is_ooredoo_enabled":false,"is_credit_card_enabled":true}""",
            "android_is_qatari_card_check_enabled" to """{"is_enabled":${qatariPrefixes != null},"min_version_code":0,"qatari_credit_card_prefixes":"${qatariPrefixes.orEmpty()}","prefix_length":6}"""))
        // The refresh runs on the IO dispatcher. settle() must let it finish, which the next
        // assertion checks.
        val refresh = CoroutineScope(Dispatchers.IO).launch { app.featureManager.refresh() }
        settle()
        assertTrue(refresh.isCompleted)
    }

    @After
    fun restoreFlags() { FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap<String, Any>()) }

    /** Signs in with one saved card, opens payment methods and its "add new card" row; the server's cards. */
    private fun openAddCard(phone: String): MutableList<SavedCard> {
        signIn(app, phone, "Sara Karim")
        // The seed card goes straight into the customer's card list on the server, which is
        // created if absent. That same list is returned, so later size checks see what the app
        // saved.
        val cards = synchronized(server) {
            val customer = server.customerByPhone(server.phoneKey("+974", phone))!!
            server.cards.getOrPut(customer.id) { mutableListOf() }.apply {
                add(SavedCard(server.newId(), customer.id, "4111111111111111", "12", "2030", "Sara Karim"))
            }
        }
        activity = openAccountTab(app)
        activity.findViewById<View>(R.id.paymentMethodsRow)!!.performClick()
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.list)!!
        // Called for its measure and layout, so the rows exist before the last one, the add new
        // card row, is clicked.
        titles(list)
        list.getChildAt(list.childCount - 1).performClick()
        settle()
        // The fragment is found through its own card number field, and its view is kept for enter
        // and error.
        screen = FragmentManager.findFragment<CoreCardAddFragment>(activity.findViewById(R.id.etCardNumber)!!).requireView()
        return cards
    }

    private fun titles(list: RecyclerView): List<String?> {
        // A measure 1080 px wide and up to 4000 px tall lays out the rows; a row without a title
        // view yields null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() }
    }

    private fun enter(number: String) {
        screen.findViewById<EditText>(R.id.etCardNumber)!!.setText(number)
        // Settling after the number lets the screen react to it first, as in the Qatari case where
        // the CVV field is hidden.
        settle()
        screen.findViewById<EditText>(R.id.etExpiryDate)!!.setText("12/30")
        screen.findViewById<EditText>(R.id.etCvv)!!.setText("123")
        screen.findViewById<View>(R.id.btnSave)!!.performClick()
        settle()
    }

    private fun error() = screen.findViewById<TextView>(R.id.tvError)!!.text.toString()

    @Test
    fun aValidCardIsSavedAndListedAndAShortNumberIsRefused() {
        flags(qatariPrefixes = null)
        val cards = openAddCard("55567893")
        // Twelve digits are refused on the screen, and the server still holds only the seeded
        // card.
        enter("411111111111")
        assertEquals("Invalid card number", error())
        assertEquals(1, synchronized(server) { cards.size })

        enter("5555555555554444")
        assertEquals(listOf("1111", "4444"), synchronized(server) { cards.map { it.number.takeLast(4) } })
        val shown = titles(activity.findViewById(R.id.list)!!)
        // Rows show two dots and the last four digits, so both the seeded card and the new card
        // appear after the reload.
        assertTrue(shown.toString(), shown.containsAll(listOf("•• 1111", "•• 4444")))
    }

    @Test
    fun aNumberTheServerRefusesShowsItsMessageAndIsNotSaved() {
        flags(qatariPrefixes = null)
        val cards = openAddCard("55567894")
        // Differs from the seeded number only in its last digit. The server's refusal text is
        // shown and nothing is added.
        enter("4111111111111112")
        assertEquals("The card number is not valid", error())
        assertEquals(1, synchronized(server) { cards.size })
    }

    /** With the Qatari check on, a Qatari debit card's prefix hides expiry and CVV and is not saved; other cards still are. */
    @Test
    fun aQatariDebitCardIsNotSavedButAnotherCardIs() {
        // Prefixes are separated by a comma and a space. The entered number's first six digits,
        // 484783, match the second prefix.
        flags(qatariPrefixes = "419280, 484783")
        val cards = openAddCard("55567895")
        enter("4847831234567890")
        assertEquals(View.GONE, screen.findViewById<View>(R.id.etCvv)!!.visibility)
        assertEquals(1, synchronized(server) { cards.size })

        enter("5555555555554444")
        // A number outside the prefixes brings the CVV field back and is saved beside the seeded
        // card.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.etCvv)!!.visibility)
        assertEquals(listOf("1111", "4444"), synchronized(server) { cards.map { it.number.takeLast(4) } })
    }
}
