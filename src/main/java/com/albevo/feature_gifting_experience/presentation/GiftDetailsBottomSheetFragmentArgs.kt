/*
 * Rebuilds the gift details sheet's navigation arguments from a Bundle. It succeeds only when the
 * bundle holds a non-null GiftScreenInput under the "giftScreenInput" key and that type is
 * Parcelable or Serializable, and it throws in every other case.
 */
package com.albevo.feature_gifting_experience.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.albevo.feature_gifting_experience_contract.GiftScreenInput
import java.io.Serializable

data class GiftDetailsBottomSheetFragmentArgs(
    val giftScreenInput: GiftScreenInput
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): GiftDetailsBottomSheetFragmentArgs {
            var giftScreenInput: GiftScreenInput?
            bundle.setClassLoader(GiftDetailsBottomSheetFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("giftScreenInput")) {
                // The check runs on the declared class, so even a present key fails here if
                // GiftScreenInput is neither type.
                if (Parcelable::class.java.isAssignableFrom(GiftScreenInput::class.java) || Serializable::class.java.isAssignableFrom(GiftScreenInput::class.java)) {
                    giftScreenInput = bundle.get("giftScreenInput") as GiftScreenInput?
                    if (giftScreenInput != null) {
                        return GiftDetailsBottomSheetFragmentArgs(giftScreenInput)
                    }
                    // A present key mapped to null ends here, apart from the missing-key error
                    // below.
                    throw IllegalArgumentException("Argument \"giftScreenInput\" is marked as non-null but was passed a null value.")
                }
                throw UnsupportedOperationException(GiftScreenInput::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            throw IllegalArgumentException("Required argument \"giftScreenInput\" is missing and does not have an android:defaultValue")
        }
    }
}
