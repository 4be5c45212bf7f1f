/*
 * Navigation directions for the merchant category screens: one opens the delivery location dialog
 * with arguments, and one dismisses. The dialog direction is a private NavDirections whose bundle
 * holds popBackId and isCancelable, and the factories are the only way to create one.
 */
package com.calleria.forefront.grocery.presentation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.forefront.NavIds

class MerchantCategoryDirections private constructor() {

    /**
     * Although isCancelable defaults to true, the only factory always passes it explicitly.
     */
    private class ToDeliveryLocationDialogAction(
        private val popBackId: Int,
        private val isCancelable: Boolean = true
    ) : NavDirections {
        override val actionId: Int = NavIds.DELIVERY_LOCATION_DIALOG_ACTION

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("popBackId", this.popBackId)
                result.putBoolean("isCancelable", this.isCancelable)
                return result
            }

        /**
         * Equal only when both popBackId and isCancelable match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToDeliveryLocationDialogAction) return false

            if (popBackId != other.popBackId) return false
            if (isCancelable != other.isCancelable) return false

            return true
        }

        override fun hashCode(): Int {
            var result = popBackId.hashCode()
            // For example, with popBackId 5 and isCancelable true the result is 31 * 5 + 1231 =
            // 1386, since true hashes to 1231.
            result = 31 * result + isCancelable.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionMerchantCategoryToDeliveryLocationDialogV1(popBackId=$popBackId, isCancelable=$isCancelable)"
        }
    }

    companion object {
        fun toDeliveryLocationDialog(popBackId: Int, isCancelable: Boolean): NavDirections {
            return ToDeliveryLocationDialogAction(popBackId, isCancelable)
        }

        fun toDismiss(): NavDirections {
            return ActionOnlyNavDirections(NavIds.MERCHANT_DISMISS_ACTION)
        }
    }
}
