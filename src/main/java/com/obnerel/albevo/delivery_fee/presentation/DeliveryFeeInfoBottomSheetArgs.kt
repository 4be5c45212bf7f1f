/*
 * Rebuilds a DeliveryFeeInfoBottomSheetArgs from a navigation Bundle that must carry a non-null
 * "spec" entry. fromBundle checks that the key is present, then that the type can be serialized,
 * then that the value is not null. It throws on each failure before it builds the args.
 */
package com.obnerel.albevo.delivery_fee.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import java.io.Serializable

data class DeliveryFeeInfoBottomSheetArgs(val spec: DeliveryFeeInfoScreenSpec) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryFeeInfoBottomSheetArgs {
            // The class loader is set first so the Bundle can unmarshal the spec's class when it
            // is read below.
            bundle.classLoader = DeliveryFeeInfoBottomSheetArgs::class.java.classLoader
            val spec: DeliveryFeeInfoScreenSpec?
            if (!bundle.containsKey("spec")) {
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            // Only Parcelable or Serializable types can be stored in a Bundle, so any other type
            // fails here even when the key exists.
            if (Parcelable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java) || Serializable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
                spec = bundle.get("spec") as DeliveryFeeInfoScreenSpec?
                if (spec == null) {
                    throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(DeliveryFeeInfoScreenSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return DeliveryFeeInfoBottomSheetArgs(spec)
        }
    }
}
