/*
 * Lets a fragment hide the keyboard and then, after a short wait, navigate to the transaction
 * status screen for the given behavior.
 */
package com.calleria.forefront.account.presentation.wallet_v2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.calleria.forefront.ToTransactionStatusDirections
import com.calleria.ui.screen.transaction_status.TransactionStatusBehavior
import com.calleria.utils.hideKeyboard
import com.calleria.utils.navigateTo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

interface TransactionStatusDelegate {

    val rootView: View

    fun Fragment.showTransactionStatusDialog(behavior: TransactionStatusBehavior) {
        rootView.hideKeyboard()
        lifecycleScope.launch {
            // Navigation runs 500 ms after the keyboard is hidden. If the fragment is destroyed
            // during the wait, lifecycleScope cancels the coroutine and no navigation happens.
            delay(500L)
            findNavController() navigateTo ToTransactionStatusDirections.create(behavior)
        }
    }

}
