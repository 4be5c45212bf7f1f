/*
 * Rebuilds this screen's navigation arguments from a Bundle. The single required entry is
 * "addressType". A missing key, a null value or an AddressType class that is neither Parcelable
 * nor Serializable each ends in an exception instead of a partial result.
 */
package com.calleria.feature_delivery.presentation.lastAddresses

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.feature_delivery.domain.entity.AddressType
import java.io.Serializable

data class SelectUsedAddressesFragmentArgs(
    val addressType: AddressType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectUsedAddressesFragmentArgs {
            // The class loader is set before any value is read so that a stored Parcelable or
            // Serializable value can be restored using this module's classes.
            bundle.setClassLoader(SelectUsedAddressesFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("addressType")) {
                throw IllegalArgumentException("Required argument \"addressType\" is missing and does not have an android:defaultValue")
            }
            // The check looks at the class itself, not at the value in the bundle. If it failed,
            // it would fail for every bundle. Enums are Serializable, so an enum passes.
            if (!Parcelable::class.java.isAssignableFrom(AddressType::class.java) &&
                !Serializable::class.java.isAssignableFrom(AddressType::class.java)
            ) {
                throw UnsupportedOperationException(AddressType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but mapped to null reaches the elvis and throws. A non-null
            // value of another type throws ClassCastException at the cast.
            val addressType = bundle.get("addressType") as AddressType?
                ?: throw IllegalArgumentException("Argument \"addressType\" is marked as non-null but was passed a null value.")
            return SelectUsedAddressesFragmentArgs(addressType)
        }
    }
}
