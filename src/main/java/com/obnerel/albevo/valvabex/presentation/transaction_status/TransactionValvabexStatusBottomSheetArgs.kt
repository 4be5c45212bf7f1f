/*
 * Turns a navigation Bundle into a typed holder for its single required "behavior" argument.
 * fromBundle checks that the key is present, that the declared type can be stored in a Bundle, and
 * that the stored value is non-null. If any of these checks fails, it throws instead of returning.
 */
package com.obnerel.albevo.valvabex.presentation.transaction_status

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class TransactionValvabexStatusBottomSheetArgs(
    val behavior: TransactionValvabexSuccessStatusBehavior
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: android.os.Bundle): TransactionValvabexStatusBottomSheetArgs {
            // Sets the class loader on the bundle so a parcelled value is recreated with the
            // classes this type's loader can see.
            bundle.classLoader = TransactionValvabexStatusBottomSheetArgs::class.java.classLoader
            val __behavior : TransactionValvabexSuccessStatusBehavior?
            if (bundle.containsKey("behavior")) {
                if (Parcelable::class.java.isAssignableFrom(TransactionValvabexSuccessStatusBehavior::class.java) ||
                    Serializable::class.java.isAssignableFrom(TransactionValvabexSuccessStatusBehavior::class.java)) {
                    // A non-null value of some other type makes this cast throw
                    // ClassCastException, while a stored null passes the cast and is rejected just
                    // below.
                    __behavior = bundle.get("behavior") as TransactionValvabexSuccessStatusBehavior?
                    if (__behavior == null) {
                        throw IllegalArgumentException("Argument " +
                                "\"behavior\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(TransactionValvabexSuccessStatusBehavior::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // No default is defined for this argument, so a bundle without the key cannot
                // produce an instance.
                throw IllegalArgumentException("Required argument \"behavior\" is missing and " +
                        "does not have an android:defaultValue")
            }

            return TransactionValvabexStatusBottomSheetArgs(__behavior)
        }
    }

}
