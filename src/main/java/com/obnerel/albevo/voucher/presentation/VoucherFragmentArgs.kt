/*
 * Wraps the single required navigation argument spec and rebuilds it from a Bundle. It throws
 * IllegalArgumentException if the key is absent or holds null.
 */
package com.obnerel.albevo.voucher.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnerel.albevo.voucher.contract.VoucherScreenSpec
import java.io.Serializable

data class VoucherFragmentArgs(
    val spec: com.obnerel.albevo.voucher.contract.VoucherScreenSpec
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VoucherFragmentArgs {
            // Sets the class loader before reading so the bundle can unparcel the app's own
            // VoucherScreenSpec subclasses.
            bundle.classLoader = VoucherFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("spec")) {
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(VoucherScreenSpec::class.java) &&
                !Serializable::class.java.isAssignableFrom(VoucherScreenSpec::class.java)
            ) {
                throw UnsupportedOperationException(
                    VoucherScreenSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The nullable cast lets a stored null reach the elvis branch and its specific message
            // instead of failing inside the cast.
            val spec = bundle.get("spec") as VoucherScreenSpec?
                ?: throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
            return VoucherFragmentArgs(spec)
        }
    }
}
