/*
 * Builds the navigation requests the favorites screen can issue: one to a delivery-fee info dialog
 * and two to the favorite product and merchant lists. Callers use the companion's factory
 * functions, each of which wraps the given spec in a private NavDirections implementation. Each
 * implementation pairs a fixed action id from NavIds with an arguments Bundle that holds the spec
 * under the key "spec", so the destination must read that same key.
 */
package com.obnerel.albevo.favorites.main.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.forefront.NavIds
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import com.obnerel.albevo.favorites.merchant_list.contract.FavoriteMerchantListScreenSpec
import com.obnerel.albevo.favorites.product_list.contract.FavoriteProductListScreenSpec
import java.io.Serializable

/**
 * The private constructor blocks instances of this class, so only the companion functions are
 * reachable, as FavoritesDirections.toFavoriteProductList(spec) and so on.
 */
internal class FavoritesDirections private constructor() {
    internal companion object Actions {

        fun toDeliveryFeeInfoDialog(spec: DeliveryFeeInfoScreenSpec
        ): NavDirections = ActionFavoritesToDeliveryFeeInfoDialog(spec)


        fun toFavoriteProductList(spec: FavoriteProductListScreenSpec
        ): NavDirections = ActionFavoritesToFavoriteProductList(spec)


        fun toFavoriteMerchantList(spec: FavoriteMerchantListScreenSpec
        ): NavDirections = ActionFavoritesToFavoriteMerchantList(spec)
    }

    /**
     * As a data class, two directions built from equal specs compare equal and share a hash code.
     */
    private data class ActionFavoritesToDeliveryFeeInfoDialog(
        private val spec: DeliveryFeeInfoScreenSpec
    ) : NavDirections {

        override val actionId: Int = NavIds.actionHomepageFragmentV1ToDeliveryFeeInfoDialog

        /**
         * The getter builds a new Bundle on every read, so changes made to one returned Bundle do
         * not show up in the next.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check tests the declared spec type, not the runtime object, so every call
                // takes the same branch; Parcelable is chosen first when the type implements both
                // interfaces.
                if (Parcelable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
                    result.putParcelable("spec", spec as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)) {
                    result.putSerializable("spec", spec as Serializable)
                } else {
                    // Reached only when the spec type implements neither interface, and then the
                    // exception is thrown each time arguments is read.
                    throw UnsupportedOperationException(DeliveryFeeInfoScreenSpec::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
                return result
            }
    }


    /**
     * Uses the same Bundle layout as the dialog action: key "spec", with Parcelable tried before
     * Serializable.
     */
    private data class ActionFavoritesToFavoriteProductList(
        private val spec: FavoriteProductListScreenSpec
    ) : NavDirections {

        override val actionId: Int = NavIds.toFavoriteProductList

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FavoriteProductListScreenSpec::class.java)) {
                    result.putParcelable("spec", spec as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FavoriteProductListScreenSpec::class.java)) {
                    result.putSerializable("spec", spec as Serializable)
                } else {
                    throw UnsupportedOperationException(FavoriteProductListScreenSpec::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
                return result
            }
    }


    /**
     * Follows the same argument rules as the two actions above.
     */
    private data class ActionFavoritesToFavoriteMerchantList(
        private val spec: FavoriteMerchantListScreenSpec
    ) : NavDirections {

        override val actionId: Int = NavIds.toFavoriteMerchantList

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FavoriteMerchantListScreenSpec::class.java)) {
                    result.putParcelable("spec", spec as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FavoriteMerchantListScreenSpec::class.java)) {
                    result.putSerializable("spec", spec as Serializable)
                } else {
                    throw UnsupportedOperationException(FavoriteMerchantListScreenSpec::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
                return result
            }
    }
}
