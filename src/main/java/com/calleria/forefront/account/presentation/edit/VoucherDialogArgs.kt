/*
 * Rebuilds the voucher dialog's navigation arguments from a Bundle. The voucher is required and
 * non-null, while isArabic is optional and falls back to false when its key is absent.
 */
package com.calleria.forefront.account.presentation.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.store.ProfileVoucher
import java.io.Serializable

data class VoucherDialogArgs(
    val voucher: ProfileVoucher,
    val isArabic: Boolean = false
) : NavArgs {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): VoucherDialogArgs {
            bundle.classLoader = VoucherDialogArgs::class.java.classLoader
            val _voucher : ProfileVoucher?
            if (bundle.containsKey("voucher")) {
                // The voucher can only travel in a Bundle if its class is Parcelable or
                // Serializable; any other type fails with UnsupportedOperationException before the
                // value is read.
                if (Parcelable::class.java.isAssignableFrom(ProfileVoucher::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProfileVoucher::class.java)) {
                    _voucher = bundle.get("voucher") as ProfileVoucher?
                } else {
                    throw UnsupportedOperationException(ProfileVoucher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing key.
                if (_voucher == null) {
                    throw IllegalArgumentException("Argument \"voucher\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"voucher\" is missing and does not have an android:defaultValue")
            }

            val _isArabic : Boolean?
            if (bundle.containsKey("isArabic")) {
                // getBoolean is only reached when the key exists, so the default of false below
                // covers absent keys.
                _isArabic = bundle.getBoolean("isArabic")
            } else {
                _isArabic = false
            }
            return VoucherDialogArgs(voucher = _voucher, isArabic = _isArabic)
        }
    }
}
