/*
 * Supplies the top-up view model by ignoring the requested class and returning whatever the
 * fragment's injected provider creates.
 */
package com.calleria.forefront.account.presentation.wallet.top_up

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    private val fragment: WalletTopUpFragment
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        fragment.viewModelProvider.get() as T
}
