/*
 * Rebuilds the delivery detail screen's arguments from a Bundle, which must hold one required
 * spec. fromBundle sets the bundle's class loader to this class's loader before reading, so the
 * stored spec can be unmarshalled into app classes. It throws IllegalArgumentException when the
 * "spec" key is missing or holds null. It throws UnsupportedOperationException when the spec type
 * is neither Parcelable nor Serializable. No default value is ever substituted.
 */
package com.calleria.feature_delivery.presentation.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.feature_delivery.DeliveryDetailSpec
import java.io.Serializable

data class DeliveryDetailFragmentArgs(
    val spec: DeliveryDetailSpec
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryDetailFragmentArgs {
            bundle.classLoader = DeliveryDetailFragmentArgs::class.java.classLoader
            val __spec : DeliveryDetailSpec?
            if (bundle.containsKey("spec")) {
                // This check runs on the declared class, not on the stored value, so it gives the
                // same answer for every bundle.
                if (Parcelable::class.java.isAssignableFrom(DeliveryDetailSpec::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeliveryDetailSpec::class.java)) {
                    // If a value of another type is stored under "spec", this cast throws
                    // ClassCastException.
                    __spec = bundle.get("spec") as DeliveryDetailSpec?
                } else {
                    throw UnsupportedOperationException(DeliveryDetailSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null passes the containsKey check and is
                // rejected here.
                if (__spec == null) {
                    throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            return DeliveryDetailFragmentArgs(__spec)
        }
    }
}
