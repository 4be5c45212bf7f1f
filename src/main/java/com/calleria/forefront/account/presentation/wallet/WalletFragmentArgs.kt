/*
 * Builds WalletFragmentArgs from a navigation Bundle, reading the tab stored under the key
 * "wallet_tab". An absent key gives the TOP_UP default, while a key present with a null value
 * throws IllegalArgumentException.
 */
package com.calleria.forefront.account.presentation.wallet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.forefront.account.presentation.wallet.WalletFragment.WalletTab
import java.io.Serializable

data class WalletFragmentArgs(
    val walletTab: WalletTab = WalletTab.TOP_UP
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WalletFragmentArgs {
            // Sets the class loader so the bundle can resolve app classes when it unmarshals the
            // stored value.
            bundle.classLoader = WalletFragmentArgs::class.java.classLoader
            val __walletTab : WalletTab?
            if (bundle.containsKey("wallet_tab")) {
                // Kotlin enums are Serializable, so this check holds for WalletTab.
                if (Parcelable::class.java.isAssignableFrom(WalletTab::class.java) ||
                        Serializable::class.java.isAssignableFrom(WalletTab::class.java)) {
                    __walletTab = bundle.get("wallet_tab") as WalletTab?
                    if (__walletTab == null) {
                        throw IllegalArgumentException("Argument \"wallet_tab\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(WalletTab::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __walletTab = WalletTab.TOP_UP
            }
            return WalletFragmentArgs(__walletTab)
        }
    }
}
