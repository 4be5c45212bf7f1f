/*
 * Builds the navigation action from the favorite product screen to the product page. The companion
 * factory wraps a ProductPageSpec in a private NavDirections. Its action id comes from ViewIds,
 * and its arguments bundle is rebuilt on each read, with the spec stored under the key spec.
 */
package com.albevo.feature_favorite_product.presentation

import ids.ViewIds
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.feature_product.contract.ProductPageSpec
import java.io.Serializable

class FavoriteProductFragmentDirections private constructor() {
    companion object {
        fun actionToProductFragment(spec: ProductPageSpec): NavDirections {
            return ActionFavoriteProductFragmentToProductFragment(spec)
        }
    }

    private data class ActionFavoriteProductFragmentToProductFragment(
        val spec: ProductPageSpec
    ) : NavDirections {
        override val actionId: Int = ViewIds.action_favoriteProductFragment_to_productFragment

        override val arguments: Bundle
            /**
             * Returns bundle with all of the parameters
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Checks the declared class at runtime, trying Parcelable first and Serializable
                // second, so a spec type implementing both is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
                    result.putParcelable("spec", spec as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductPageSpec::class.java)) {
                    result.putSerializable("spec", spec as Serializable)
                } else {
                    // Reached when ProductPageSpec implements neither interface, so reading
                    // arguments throws instead of silently dropping the spec.
                    throw UnsupportedOperationException(
                        ProductPageSpec::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }
}
