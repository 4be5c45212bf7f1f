/*
 * Builds the navigation directions that the delivery location dialog uses to leave for adding,
 * editing or selecting a location. The add and select directions carry only an action id. The edit
 * direction wraps an optional Address in a private NavDirections whose arguments bundle is rebuilt
 * on each read. Callers can only get instances through the companion factories, because the
 * constructor is private.
 */
package com.calleria.forefront.grocery.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.forefront.NavIds
import com.calleria.store.Address
import java.io.Serializable

internal class DeliveryLocationDialogDirections private constructor() {

    private class ToLocationEditAction(private val address: Address? = null) : NavDirections {
        override val actionId: Int = NavIds.LOCATION_EDIT_ACTION

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the Address class, not on the value, so a null address is still
                // stored under "address". If Address implements neither Parcelable nor
                // Serializable, the bundle comes back empty.
                if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
                    result.putParcelable("address", this.address as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
                    result.putSerializable("address", this.address as Serializable?)
                }
                return result
            }

        /**
         * Two edit actions are equal exactly when their addresses are equal, which keeps equality
         * consistent with hashCode below; a null address hashes to 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToLocationEditAction) return false

            if (address != other.address) return false

            return true
        }

        override fun hashCode(): Int {
            return address?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionDeliveryLocationDialogV1ToLocationEditNavV1(address=$address)"
        }
    }

    companion object {
        fun toLocationAdd(): NavDirections {
            return ActionOnlyNavDirections(NavIds.LOCATION_ADD_ACTION)
        }

        /**
         * A null address is allowed and ends up in the bundle as a null "address" entry.
         */
        fun toLocationEdit(address: Address?): NavDirections {
            return ToLocationEditAction(address)
        }

        fun toLocationSelect(): NavDirections {
            return ActionOnlyNavDirections(NavIds.LOCATION_SELECT_ACTION)
        }
    }
}
