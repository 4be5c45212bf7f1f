/*
 * Rebuilds the sheet's navigation arguments from a Bundle. fromBundle reads the required "product"
 * entry and checks that OrderProduct can be stored in a Bundle. It rejects a missing key or a null
 * value before building the args.
 */
package com.albevo.feature_support.presentation.selectItemsCount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.albevo.order.domain.entity.OrderProduct
import java.io.Serializable

data class SelectItemCountBottomSheetArgs(
    val product: OrderProduct
) : NavArgs {


    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectItemCountBottomSheetArgs {
            // Set the class loader before reading so the Bundle can unmarshal the OrderProduct
            // class.
            bundle.classLoader = SelectItemCountBottomSheetArgs::class.java.classLoader
            val __product: OrderProduct?
            if (bundle.containsKey("product")) {
                // The check runs against the declared class, not the stored value, and only
                // Parcelable or Serializable types pass it.
                if (Parcelable::class.java.isAssignableFrom(OrderProduct::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderProduct::class.java)
                ) {
                    __product = bundle.get("product") as OrderProduct?
                } else throw
                UnsupportedOperationException(OrderProduct::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                // A key that is present but holds null fails the same way as a missing key.
                if (__product == null) {
                    throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            }
            return SelectItemCountBottomSheetArgs(__product)
        }

    }
}
