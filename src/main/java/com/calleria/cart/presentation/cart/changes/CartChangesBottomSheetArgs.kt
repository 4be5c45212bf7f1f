/*
 * Builds the sheet's arguments from a Bundle for navArgs(), requiring a non-null
 * CartChangesLauncher stored under the key "launcher".
 */
package com.calleria.cart.presentation.cart.changes

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class CartChangesBottomSheetArgs(
    val launcher: CartChangesLauncher
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CartChangesBottomSheetArgs {
            // Sets the class loader before reading so the Parcelable launcher can be unmarshalled.
            bundle.setClassLoader(CartChangesBottomSheetArgs::class.java.classLoader)
            if (!bundle.containsKey("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            if (
                !Parcelable::class.java.isAssignableFrom(CartChangesLauncher::class.java)
                && !Serializable::class.java.isAssignableFrom(CartChangesLauncher::class.java)
            ) {
                throw UnsupportedOperationException(
                    CartChangesLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A missing key and a null value throw separate IllegalArgumentExceptions, and the
            // cast fails if the stored value is of another type.
            return CartChangesBottomSheetArgs(
                bundle.get("launcher") as CartChangesLauncher?
                    ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
