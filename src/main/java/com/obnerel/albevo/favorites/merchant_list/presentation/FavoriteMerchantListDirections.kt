/*
 * Builds the navigation action from the favorite merchant list to the delivery fee info dialog.
 * Callers get a NavDirections only through the companion factory, which wraps the spec in a
 * private data class. The navigation controller then reads its action id and, whenever it reads
 * arguments, gets a fresh Bundle holding the spec under the key "spec".
 */
package com.obnerel.albevo.favorites.merchant_list.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import resources.ViewIds as NavIds

class FavoriteMerchantListDirections private constructor() {
    private data class ActionFavoriteMerchantListToDeliveryFeeInfoDialog(
        private val spec: DeliveryFeeInfoScreenSpec
    ) : NavDirections {
        override val actionId: Int = NavIds.actionToDeliveryFeeInfoDialog
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a spec type that implements both
                // is stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)
                ) {
                    result.putParcelable("spec", this.spec as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(DeliveryFeeInfoScreenSpec::class.java)
                ) {
                    result.putSerializable("spec", this.spec as java.io.Serializable)
                } else {
                    // Reached only when the spec type implements neither interface; the error then
                    // surfaces each time arguments are read, not when the action is created.
                    throw java.lang.UnsupportedOperationException(
                        "" + DeliveryFeeInfoScreenSpec::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun actionToDeliveryFeeInfoDialog(spec: DeliveryFeeInfoScreenSpec): NavDirections {
            return ActionFavoriteMerchantListToDeliveryFeeInfoDialog(spec)
        }
    }
}
