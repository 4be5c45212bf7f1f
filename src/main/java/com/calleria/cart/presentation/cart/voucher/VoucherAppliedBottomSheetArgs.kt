/*
 * Rebuilds the voucher-applied bottom sheet's arguments from a navigation Bundle: a nullable
 * description, a required personal-voucher flag and an optional merchant. fromBundle reads each
 * key in turn and builds the data class only after all three are read, so a missing required key
 * throws before any object exists.
 */
package com.calleria.cart.presentation.cart.voucher

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.core.merchant.entity.Merchant
import java.io.Serializable

data class VoucherAppliedBottomSheetArgs(
    val description: String?,
    val hasPersonalVouchers: Boolean,
    val merchant: Merchant? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VoucherAppliedBottomSheetArgs {
            // The class loader is set before any read so that a merchant value, if present, can be
            // unparcelled with this module's classes.
            bundle.classLoader = VoucherAppliedBottomSheetArgs::class.java.classLoader
            val __description : String?
            if (bundle.containsKey("description")) {
                // The key must exist, but its value may be null, in which case description stays
                // null.
                __description = bundle.getString("description")
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            val __hasPersonalVouchers : Boolean
            if (bundle.containsKey("hasPersonalVouchers")) {
                __hasPersonalVouchers = bundle.getBoolean("hasPersonalVouchers")
            } else {
                throw IllegalArgumentException("Required argument \"hasPersonalVouchers\" is missing and does not have an android:defaultValue")
            }
            val __merchant : Merchant?
            if (bundle.containsKey("merchant")) {
                if (Parcelable::class.java.isAssignableFrom(Merchant::class.java) ||
                    Serializable::class.java.isAssignableFrom(Merchant::class.java)) {
                    __merchant = bundle.get("merchant") as Merchant?
                } else {
                    throw UnsupportedOperationException(Merchant::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing merchant key is not an error; it becomes null, like the constructor
                // default.
                __merchant = null
            }
            return VoucherAppliedBottomSheetArgs(__description, __hasPersonalVouchers, __merchant)
        }
    }
}
