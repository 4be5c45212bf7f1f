/*
 * Rebuilds the fragment's required integer amount from its navigation argument Bundle, and fails
 * fast when the key is absent.
 */
package com.calleria.forefront.account.presentation.paymentMethods

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountChoosePaymentFragmentArgs(
    val amount: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountChoosePaymentFragmentArgs {
            bundle.setClassLoader(AccountChoosePaymentFragmentArgs::class.java.classLoader)
            val __amount : Int
            // containsKey is checked first because getInt returns 0 for a missing key, which could
            // not be told apart from a real zero amount.
            if (bundle.containsKey("amount")) {
                __amount = bundle.getInt("amount")
            } else {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }
            return AccountChoosePaymentFragmentArgs(__amount)
        }
    }
}
