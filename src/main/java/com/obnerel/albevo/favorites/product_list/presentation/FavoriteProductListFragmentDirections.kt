/*
 * Builds navigation directions from the favorite product list: one to a product page and one to a
 * delivery fee info dialog. Callers use the companion factories, which hide the private action
 * classes behind the NavDirections type. Each action pairs an action id with a Bundle that carries
 * its spec under the "spec" key, where the destination's own args reader expects it.
 */
package com.obnerel.albevo.favorites.product_list.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.feature_product.contract.ProductPageSpec
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import java.io.Serializable

class FavoriteProductListFragmentDirections private constructor() {
    private data class ActionFavoriteProductListToProductFragment(
        val spec: ProductPageSpec
    ) : NavDirections {
        /**
         * The id must match an action in the navigation graph for the NavController to resolve it.
         */
        override val actionId: Int = R.id.actionToProductPage

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on each read. Parcelable is checked before Serializable,
                // so a spec that implements both is stored as a Parcelable.
                val result = Bundle()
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

    private data class ActionFavoriteProductListToDeliveryFeeInfoDialog(
        val spec: DeliveryFeeInfoScreenSpec
    ) : NavDirections {
        override val actionId: Int = R.id.actionToDeliveryFeeInfoDialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The same key and storage order apply as in the product page action, so the
                // dialog must read its argument under "spec".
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
        fun actionToProductPage(spec: ProductPageSpec): NavDirections = ActionFavoriteProductListToProductFragment(spec)

        fun actionToDeliveryFeeInfoDialog(spec: DeliveryFeeInfoScreenSpec): NavDirections =
            ActionFavoriteProductListToDeliveryFeeInfoDialog(spec)
    }
}
