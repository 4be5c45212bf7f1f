/*
 * Wraps one TransactionStatusBehavior as navigation arguments and rebuilds it from a Bundle. A
 * missing "behavior" key, a null value, or a behavior type that is neither Parcelable nor
 * Serializable each throws. Equality, hashing and the text form all delegate to the wrapped
 * behavior.
 */
package com.calleria.ui.screen.transaction_status

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class TransactionStatusBottomSheetArgs(
    val behavior: TransactionStatusBehavior,
) : NavArgs {

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionStatusBottomSheetArgs {
            // The class loader must be set before reading, so that Parcelable values of app
            // classes can be unmarshalled from the bundle.
            bundle.setClassLoader(TransactionStatusBottomSheetArgs::class.java.classLoader)
            if (!bundle.containsKey("behavior")) {
                throw IllegalArgumentException("Required argument \"behavior\" is missing and does not have an android:defaultValue")
            }
            val behavior: TransactionStatusBehavior?
            if (Parcelable::class.java.isAssignableFrom(TransactionStatusBehavior::class.java) ||
                Serializable::class.java.isAssignableFrom(TransactionStatusBehavior::class.java)
            ) {
                behavior = bundle.get("behavior") as TransactionStatusBehavior?
            } else {
                throw UnsupportedOperationException(TransactionStatusBehavior::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is rejected here, apart from a missing key,
            // because the property is non-null.
            if (behavior == null) {
                throw IllegalArgumentException("Argument \"behavior\" is marked as non-null but was passed a null value.")
            }
            return TransactionStatusBottomSheetArgs(behavior)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two args are equal only when their behaviors are equal. The shown behaviors are data
        // classes, so this compares their field values.
        if (other?.javaClass != javaClass) return false

        other as TransactionStatusBottomSheetArgs
        return behavior == other.behavior
    }

    override fun hashCode(): Int {
        return behavior.hashCode()
    }

    override fun toString(): String {
        return "TransactionStatusBottomSheetArgs(behavior=$behavior)"
    }
}
