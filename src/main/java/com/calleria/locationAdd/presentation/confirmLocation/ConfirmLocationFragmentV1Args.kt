/*
 * Reads the optional address argument for the confirm-location screen from a navigation Bundle.
 * When the key is absent, the address is null.
 */
package com.calleria.locationAdd.presentation.confirmLocation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.store.Address
import java.io.Serializable

data class ConfirmLocationFragmentV1Args(
        val address: Address? = null
) : NavArgs {
        companion object {
                @JvmStatic
                fun fromBundle(bundle: Bundle): ConfirmLocationFragmentV1Args {
                        // Uses this class's loader so the Bundle can unmarshal the app's Address
                        // type when it reads the value.
                        bundle.classLoader = ConfirmLocationFragmentV1Args::class.java.classLoader
                        val __address : Address?
                        if (bundle.containsKey("address")) {
                                // When the key is present, Address must implement Parcelable or
                                // Serializable; otherwise reading fails with
                                // UnsupportedOperationException.
                                if (Parcelable::class.java.isAssignableFrom(Address::class.java) ||
                                 Serializable::class.java.isAssignableFrom(Address::class.java)) {
                                        // A stored null yields a null address. A value of another
                                        // type would fail this cast.
                                        __address = bundle.get("address") as Address?
                                } else {
                                        throw UnsupportedOperationException(Address::class.java.name +
                                                " must implement Parcelable or Serializable or must" +
                                                " be an Enum.")
                                }
                        } else {
                                __address = null
                        }
                        return ConfirmLocationFragmentV1Args(__address)
                }
        }
}
