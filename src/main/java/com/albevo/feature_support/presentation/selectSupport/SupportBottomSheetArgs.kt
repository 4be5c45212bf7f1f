/*
 * Rebuilds the support bottom sheet's navigation arguments from a Bundle, and orderId is required.
 */
package com.albevo.feature_support.presentation.selectSupport

import android.os.Bundle
import androidx.navigation.NavArgs

data class SupportBottomSheetArgs(
    val orderId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SupportBottomSheetArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = SupportBottomSheetArgs::class.java.classLoader
            val __orderId : Int?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getInt("orderId")
            } else {
                // If the key is absent, this fails here instead of letting getInt return its
                // default of 0 as if it were a real order id.
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return SupportBottomSheetArgs(__orderId)
        }
    }
}
