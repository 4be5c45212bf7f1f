/*
 * Reads the promo detail sheet's single launcher argument out of a navigation Bundle. The launcher
 * is required in two ways: the key must be present and its value must not be null, and failing
 * either check throws IllegalArgumentException before the data class is built.
 */
package com.calleria.cart.presentation.cartPromoDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

internal data class CartPromoBannerDetailBottomSheetArgs(
    val launcher: CartBannerPromoDetailLauncher
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CartPromoBannerDetailBottomSheetArgs {
            bundle.classLoader = CartPromoBannerDetailBottomSheetArgs::class.java.classLoader
            val __launcher : CartBannerPromoDetailLauncher?
            if (bundle.containsKey("launcher")) {
                // The value is cast only if the launcher class is Parcelable or Serializable at
                // runtime; otherwise a present key still leads to UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(CartBannerPromoDetailLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(CartBannerPromoDetailLauncher::class.java)) {
                    __launcher = bundle.get("launcher") as CartBannerPromoDetailLauncher?
                } else {
                    throw UnsupportedOperationException(CartBannerPromoDetailLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return CartPromoBannerDetailBottomSheetArgs(__launcher)
        }
    }
}
