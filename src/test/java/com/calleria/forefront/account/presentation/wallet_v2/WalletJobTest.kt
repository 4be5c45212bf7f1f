package com.calleria.forefront.account.presentation.wallet_v2

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.calleria.albevo.AlbevoApplication
import com.calleria.forefront.R
import com.calleria.forefront.account.presentation.main.openAccountTab
import com.calleria.forefront.account.presentation.main.settle
import com.calleria.forefront.account.presentation.main.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 23, the wallet: from the account tab's wallet row, the wallet shows the balance the server holds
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
}
