/*
 * Lets implementing classes open the transaction status screen from a Fragment after a short
 * pause.
 */
package com.calleria.cart.presentation.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.calleria.ui.screen.transaction_status.TransactionStatusBehavior
import com.calleria.utils.NavigationUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

interface CheckoutTransactionStatusDelegate {

    fun Fragment.showTransactionStatusDialog(behavior: TransactionStatusBehavior) {

        // Running in the fragment's lifecycleScope cancels this coroutine if the fragment is
        // destroyed during the delay, so no navigation follows.
        lifecycleScope.launch {
            // Wait briefly before opening the transaction status screen
            delay(500)
            NavigationUtils.navigate(
                findNavController(),
                CheckoutFragmentDirections.transactionStatus(behavior)
            )
        }
    }
}
