/*
 * Rebuilds the promo bottom sheet's arguments from a navigation Bundle. fromBundle sets the class
 * loader, requires the "merchantPromoData" key, checks that MerchantPromoDialogData is Parcelable
 * or Serializable, then casts the stored value and wraps it.
 */
package com.calleria.merchantPage.presentation.commerce

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Navigation arguments carrying the [MerchantPromoDialogData] for the merchant promo bottom sheet
 */
data class MerchantPromoBottomSheetArgs(
    val merchantPromoData: MerchantPromoDialogData
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): MerchantPromoBottomSheetArgs {
            // The class loader is set before any read so the stored object can be restored with
            // this app's classes.
            bundle.classLoader = MerchantPromoBottomSheetArgs::class.java.classLoader
            if (!bundle.containsKey("merchantPromoData")) {
                throw IllegalArgumentException("Required argument \"merchantPromoData\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(MerchantPromoDialogData::class.java) && !Serializable::class.java.isAssignableFrom(
                    MerchantPromoDialogData::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    "${MerchantPromoDialogData::class.java.name}" +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null throws here; a value of another type fails the
            // cast with ClassCastException.
            val merchantPromoData = bundle["merchantPromoData"] as MerchantPromoDialogData?
                ?: throw IllegalArgumentException("Argument \"merchantPromoData\" is marked as non-null but was passed a null value.")

            return MerchantPromoBottomSheetArgs(merchantPromoData)
        }
    }
}
