/*
 * Rebuilds the order tracking web view's navigation arguments from a Bundle. Both trackingHash and
 * finishActivity must be present, and trackingHash must also be non-null; otherwise an
 * IllegalArgumentException naming the argument is thrown.
 */
package com.calleria.feature_delivery.presentation.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderTrackingWebViewFragmentArgs(
    val trackingHash: String,
    val finishActivity: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderTrackingWebViewFragmentArgs {
            // The class loader is set before any read so that the Bundle's values are unparcelled
            // with this class's loader.
            bundle.classLoader = OrderTrackingWebViewFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("trackingHash")) {
                throw IllegalArgumentException("Required argument \"trackingHash\" is missing and does not have an android:defaultValue")
            }
            // The key can exist but hold null, so the non-null check is needed after containsKey.
            val trackingHash = bundle.getString("trackingHash") ?: throw IllegalArgumentException("Argument \"trackingHash\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("finishActivity")) {
                throw IllegalArgumentException("Required argument \"finishActivity\" is missing and does not have an android:defaultValue")
            }
            // The containsKey check above matters because getBoolean returns false for a missing
            // key.
            return OrderTrackingWebViewFragmentArgs(trackingHash, bundle.getBoolean("finishActivity"))
        }
    }

}
