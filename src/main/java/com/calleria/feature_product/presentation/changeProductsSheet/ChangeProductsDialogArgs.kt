/*
 * Rebuilds the change-products dialog's navigation arguments from a Bundle, requiring a non-null
 * ChangeProductDialogSpec stored under the key "spec".
 */
package com.calleria.feature_product.presentation.changeProductsSheet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import java.io.Serializable

public data class ChangeProductsDialogArgs(
    public val spec: ChangeProductDialogSpec
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ChangeProductsDialogArgs {
            // Sets the class loader before reading so the Bundle can unmarshal the spec with this
            // module's classes.
            bundle.classLoader = ChangeProductsDialogArgs::class.java.classLoader
            val spec : ChangeProductDialogSpec?
            if (bundle.containsKey("spec")) {
                // This check depends only on the spec class itself, so if the class implements
                // neither interface every call throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ChangeProductDialogSpec::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChangeProductDialogSpec::class.java)) {
                        spec = bundle.get("spec") as ChangeProductDialogSpec?
                } else {
                    throw UnsupportedOperationException(ChangeProductDialogSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails separately from a missing key, so the
                // two cases give different IllegalArgumentException messages.
                if (spec == null) {
                    throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            return ChangeProductsDialogArgs(spec)
        }
    }
}
