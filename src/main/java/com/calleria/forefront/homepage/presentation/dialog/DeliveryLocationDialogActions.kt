/*
 * Builds the navigation directions the delivery location dialog uses to open the location edit and
 * add screens. Two factories return argument-free ActionOnlyNavDirections. The edit-with-address
 * factory wraps the address in a private NavDirections that puts it in the bundle under the
 * "address" key.
 */
package com.calleria.forefront.homepage.presentation.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.forefront.NavIds
import com.calleria.store.Address
import java.io.Serializable

class DeliveryLocationDialogActions private constructor() {
    companion object {

        fun actionToLocationEdit(): NavDirections = ActionOnlyNavDirections(NavIds.actionToLocationEdit)

        fun actionToLocationEditWith(
            address: Address?
        ): NavDirections = ToLocationEditAction(address)

        fun actionToLocationAdd(): NavDirections = ActionOnlyNavDirections(NavIds.actionToLocationAdd)
    }

    /**
     * Equality and hash follow the address alone, so two directions for equal addresses compare
     * and hash the same. A null address hashes to 0 through Kotlin's nullable hashCode.
     */
    private class ToLocationEditAction(private val address: Address? = null) : NavDirections {
        override val actionId: Int = NavIds.actionDeliveryLocationDialogV1ToLocationEditNavV1

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check looks at the Address class, not the value, so a null address still
                // goes through the chosen put call. If Address is neither type, the bundle comes
                // back with no "address" entry.
                if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
                    result.putParcelable("address", this.address as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
                    result.putSerializable("address", this.address as Serializable?)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToLocationEditAction) return false
            if (address != other.address) return false
            return true
        }

        override fun hashCode(): Int {
            return address.hashCode()
        }

        override fun toString(): String {
            return "ActionDeliveryLocationDialogV1ToLocationEditNavV1(address=$address)"
        }
    }
}
