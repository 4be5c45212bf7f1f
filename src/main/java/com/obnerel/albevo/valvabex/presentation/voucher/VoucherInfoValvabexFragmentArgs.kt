/*
 * Rebuilds the voucher info screen's navigation arguments from a Bundle, where a "spec" entry
 * holding a non-null VoucherInfoValvabexScreenSpec is required. Each failure case throws instead
 * of returning partial arguments.
 */
package com.obnerel.albevo.valvabex.presentation.voucher

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnerel.albevo.valvabex.presentation.voucher.contract.VoucherInfoValvabexScreenSpec
import java.io.Serializable

data class VoucherInfoValvabexFragmentArgs(
    val spec: VoucherInfoValvabexScreenSpec
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VoucherInfoValvabexFragmentArgs {
            // Sets the Bundle's class loader to this class's loader, so the stored spec can be
            // unparcelled with this module's classes.
            bundle.classLoader = VoucherInfoValvabexFragmentArgs::class.java.classLoader
            val __spec : VoucherInfoValvabexScreenSpec?
            if (bundle.containsKey("spec")) {
                // This checks the declared spec type, not the stored value, so a type that is
                // neither Parcelable nor Serializable fails here even when the key exists.
                if (Parcelable::class.java.isAssignableFrom(VoucherInfoValvabexScreenSpec::class.java) || Serializable::class.java.isAssignableFrom(VoucherInfoValvabexScreenSpec::class.java)) {
                    __spec = bundle.get("spec") as VoucherInfoValvabexScreenSpec?
                } else {
                    throw UnsupportedOperationException(VoucherInfoValvabexScreenSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is still rejected, because spec is
                // non-null.
                if (__spec == null) {
                    throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a missing key fails.
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            return VoucherInfoValvabexFragmentArgs(__spec)
        }
    }
}
