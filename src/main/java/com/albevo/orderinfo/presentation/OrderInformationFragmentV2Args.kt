/*
 * Rebuilds the navigation argument that holds an order id from a Bundle, and throws
 * IllegalArgumentException when the required orderId key is absent.
 */
package com.albevo.orderinfo.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderInformationFragmentV2Args(
    val orderId: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderInformationFragmentV2Args {
            bundle.classLoader = OrderInformationFragmentV2Args::class.java.classLoader
            val __orderId : Int
            // The key is checked first because getInt returns 0 for a missing key, which would
            // hide its absence.
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getInt("orderId")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return OrderInformationFragmentV2Args(__orderId)
        }
    }
}
