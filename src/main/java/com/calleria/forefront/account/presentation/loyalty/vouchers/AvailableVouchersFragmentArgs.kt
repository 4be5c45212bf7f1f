/*
 * Builds the typed argument holder from a navigation Bundle, requiring a non-null "spec" entry.
 */
package com.calleria.forefront.account.presentation.loyalty.vouchers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class AvailableVouchersFragmentArgs(
    val spec: AvailableVouchersSpec
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AvailableVouchersFragmentArgs {
            // The Bundle needs the app's class loader to unparcel AvailableVouchersSpec and the
            // Voucher objects inside it.
            bundle.classLoader = AvailableVouchersFragmentArgs::class.java.classLoader
            val __spec : AvailableVouchersSpec?
            if (bundle.containsKey("spec")) {
                // AvailableVouchersSpec implements Parcelable, so this check passes and the else
                // branch is not taken for this type.
                if (Parcelable::class.java.isAssignableFrom(AvailableVouchersSpec::class.java) ||
                    Serializable::class.java.isAssignableFrom(AvailableVouchersSpec::class.java)) {
                    __spec = bundle.get("spec") as AvailableVouchersSpec?
                } else {
                    throw UnsupportedOperationException(AvailableVouchersSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (__spec == null) {
                    throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a Bundle without "spec" throws.
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            return AvailableVouchersFragmentArgs(__spec)
        }
    }
}
