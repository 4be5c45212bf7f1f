/*
 * A fragment with no view of its own that forwards to the wallet destination as soon as its view
 * is requested.
 */
package com.calleria.forefront.account.presentation.wallet_v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.navigateTo

class WalletContainerFragment : BaseFragment(0) {

    override val loading: Boolean
        get() = toolbarVisible

    private var toolbarVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ProfileScreenComponentHolder).accountComponent.injectWalletContainerFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        findNavController() navigateTo WalletNavigation.toWallet()
        // Returning null leaves this fragment with no view.
        return null
    }

}
