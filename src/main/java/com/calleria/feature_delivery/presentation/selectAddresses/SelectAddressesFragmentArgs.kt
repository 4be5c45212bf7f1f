/*
 * Rebuilds navigation arguments from a Bundle in which the only argument is an optional
 * DeliveryScreenSpec under the "spec" key, defaulting to null.
 */
package com.calleria.feature_delivery.presentation.selectAddresses

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.feature_delivery.DeliveryScreenSpec
import java.io.Serializable

data class SelectAddressesFragmentArgs(
    val spec: DeliveryScreenSpec? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectAddressesFragmentArgs {
            // Setting the class loader lets the bundle unmarshal app-defined classes, which
            // reading the spec needs.
            bundle.setClassLoader(SelectAddressesFragmentArgs::class.java.getClassLoader())
            val spec: com.calleria.feature_delivery.DeliveryScreenSpec?
            if (bundle.containsKey("spec")) {
                // Checks the declared type, not the stored value: if DeliveryScreenSpec is neither
                // Parcelable nor Serializable, reading throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(DeliveryScreenSpec::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeliveryScreenSpec::class.java)) {
                    // A stored null yields null, and a value of another type fails this cast with
                    // ClassCastException.
                    spec = bundle.get("spec") as com.calleria.feature_delivery.DeliveryScreenSpec?
                } else {
                    throw UnsupportedOperationException(DeliveryScreenSpec::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key gives the same result as the default constructor.
                spec = null
            }
            return SelectAddressesFragmentArgs(spec)
        }
    }
}
