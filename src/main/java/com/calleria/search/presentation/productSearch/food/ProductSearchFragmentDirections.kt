/*
 * Builds navigation directions from the product search screen to three destinations, each carrying
 * a single spec argument under the key "spec". Callers get a NavDirections from the companion
 * factory methods, and the private action classes pair an action id from ActionIds with a Bundle
 * assembled on each read of arguments. The spec is stored as Parcelable if its declared type
 * implements Parcelable, and otherwise as Serializable. A type implementing neither makes the read
 * of arguments throw UnsupportedOperationException.
 */
package com.calleria.search.presentation.productSearch.food

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.feature_product.contract.ProductPageSpec
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import java.io.Serializable
import v4.ActionIds

/**
 * Never instantiated, because its companion exposes the factories.
 */
class ProductSearchFragmentDirections private constructor() {
    /**
     * As a data class, two directions with equal specs compare equal.
     */
    private data class ActionProductSearchFragmentToChooseProductsDialogFragment(
        val spec: ChangeProductDialogSpec
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.toChooseProductsDialogFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The check is on the declared spec type, not the runtime object, so every instance
            // takes the same branch.
            if (Parcelable::class.java.isAssignableFrom(ChangeProductDialogSpec::class.java)) {
                result.putParcelable("spec", this.spec as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChangeProductDialogSpec::class.java)) {
                result.putSerializable("spec", this.spec as Serializable)
            } else {
                // Thrown only when arguments is read, not when the direction is created.
                throw UnsupportedOperationException(ChangeProductDialogSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ActionProductSearchFragmentToProductFragment(
        val spec: ProductPageSpec
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.toProductFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is tried before Serializable, so a type implementing both is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
                result.putParcelable("spec", this.spec as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
                result.putSerializable("spec", this.spec as Serializable)
            } else {
                throw UnsupportedOperationException(ProductPageSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ActionProductSearchFragmentToDeliveryFeeInfoDialog(
        val spec: DeliveryFeeInfoScreenSpec
    ) : NavDirections {
        override val actionId: Int get() = ActionIds.toDeliveryFeeInfoDialog

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            // A new Bundle is built on each read, so callers never share one bundle instance.
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
                result.putParcelable("spec", this.spec as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
                result.putSerializable("spec", this.spec as Serializable)
            } else {
                throw UnsupportedOperationException(DeliveryFeeInfoScreenSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * Returns the NavDirections interface so the private implementation stays hidden from
         * callers.
         */
        fun actionProductSearchFragmentToChooseProductsDialogFragment(
            spec: ChangeProductDialogSpec
        ): NavDirections = ActionProductSearchFragmentToChooseProductsDialogFragment(spec)

        fun actionProductSearchFragmentToProductFragment(
            spec: ProductPageSpec
        ): NavDirections = ActionProductSearchFragmentToProductFragment(spec)

        fun actionProductSearchFragmentToDeliveryFeeInfoDialog(
            spec: DeliveryFeeInfoScreenSpec
        ): NavDirections = ActionProductSearchFragmentToDeliveryFeeInfoDialog(spec)
    }
}
