/*
 * Drives the wallet screens end to end under Robolectric against the in-process local API. Each
 * test signs a customer in, opens the account tab and taps the wallet row, then calls settle after
 * each tap so the server's answers reach the views before the asserts. The transfer test also
 * seeds and reads the server's state directly, locking it around each access. It checks that state
 * as well as the screens.
 */
package com.calleria.forefront.account.presentation.wallet_v2

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.calleria.albevo.AlbevoApplication
import com.calleria.forefront.R
import com.calleria.forefront.account.presentation.main.openAccountTab
import com.calleria.forefront.account.presentation.main.settle
import com.calleria.forefront.account.presentation.main.signIn
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import app.model.WalletListItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import localapi.LocalApi
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The wallet: from the account tab's wallet row, the wallet shows the balance the server holds
 * (a new customer's welcome credit).
 */
@RunWith(RobolectricTestRunner::class)
class WalletJobTest {

    @Test
    fun walletShowsTheServersBalance() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        signIn(app, "55512345", "Maya Haddad")
        val activity = openAccountTab(app)

        activity.findViewById<View>(R.id.walletRow)!!.performClick()
        settle()
        assertEquals("50", activity.findViewById<TextView>(R.id.viewBalance)!!.text.toString())
    }

    @Test
    fun aTransferReachesTheServerAndShowsInTheBalanceAndHistory() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        // The in-process server's state is locked with synchronized around each read and write
        // here, because the server answers on a background thread.
        val st = LocalApi.current!!.state
        // Registers the payee straight in the server state. signIn returns a pair whose first
        // value is the customer. The name set here is the one the history row later shows as "Sent
        // to Omar Saleh".
        val omar = synchronized(st) { st.signIn(st.phoneKey("+974", "55598765")).first.also { it.name = "Omar Saleh" } }
        signIn(app, "55512345", "Maya Haddad")
        val activity = openAccountTab(app)
        activity.findViewById<View>(R.id.walletRow)!!.performClick()
        settle()
        activity.findViewById<View>(R.id.viewTransfer)!!.performClick()
        settle()

        activity.findViewById<TextView>(R.id.fieldNumber)!!.text = "55598765"
        activity.findViewById<TextView>(R.id.fieldAmount)!!.text = "80"
        activity.findViewById<View>(R.id.btnProceed)!!.performClick()
        settle()
        // 80 is more than the 50 welcome credit, so the amount field's helper text shows the
        // not-enough message and nothing is sent.
        assertEquals(app.getString(R.string.qty_no_enough), activity.findViewById<TextInputLayout>(R.id.layoutAmount)!!.helperText)

        activity.findViewById<TextView>(R.id.fieldAmount)!!.text = "20"
        activity.findViewById<View>(R.id.btnProceed)!!.performClick()
        settle()
        // The confirmation dialog's button id comes from the albevo module's resources, hence the
        // fully qualified R.
        ShadowDialog.getLatestDialog()!!.findViewById<View>(com.calleria.albevo.R.id.buttonPositive)!!.performClick()
        settle()
        // The payee gained the 20: 50 welcome credit plus 20 gives 70. The delta absorbs double
        // rounding.
        assertEquals(70.0, synchronized(st) { st.wallet(omar).balance }, 0.001)

        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // The sender's 50 less the 20 sent.
        assertEquals("30", activity.findViewById<TextView>(R.id.viewBalance)!!.text.toString())
        // The history loads as the wallet opens: back to the account tab and in again.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        activity.findViewById<View>(R.id.walletRow)!!.performClick()
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.viewRecycler)!!
        // The adapter's item type is erased at runtime, so this cast cannot be checked.
        @Suppress("UNCHECKED_CAST")
        val rows = (list.adapter as AsyncListDifferDelegationAdapter<WalletListItem>).items.orEmpty()
            .filterIsInstance<WalletListItem.TransactionItem>().map { it.item.name }
        // Newest first: the transfer, then the welcome credit.
        assertEquals(listOf("Sent to Omar Saleh", "Welcome credit"), rows)
    }

    @Test
    fun aTopUpFromThePresetChipReachesTheServer() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        signIn(app, "55512345", "Maya Haddad")
        val activity = openAccountTab(app)
        activity.findViewById<View>(R.id.walletRow)!!.performClick()
        settle()
        activity.findViewById<View>(R.id.viewTopUp)!!.performClick()
        settle()
        // Position 0 is the first preset chip, which fills the amount field with 100.
        activity.findViewById<RecyclerView>(R.id.list)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        assertEquals("100", activity.findViewById<TextView>(R.id.fieldAmount)!!.text.toString())
        activity.findViewById<View>(R.id.btnProceed)!!.performClick()
        settle()
        // The server took the amount (10 to 1000) and asks for a saved card, which this screen's top-up does not send.
        assertEquals("Choose a saved card", ShadowToast.getTextOfLatestToast())
    }
}
