/*
 * Builds the navigation action from gift details to the delivery location checkout screen,
 * carrying an optional Address. The private constructor and the private action class leave
 * actionToDeliveryLocation as the only way to create it.
 */
package com.albevo.feature_gifting_experience.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.store.Address
import resources.ActionIds
import java.io.Serializable

class GiftDetailsDirections private constructor() {
    private data class ActionGiftDetailsToDeliveryLocationCheckoutV1Fragment(
        val address: Address? = null
    ) : NavDirections {
        override val actionId: Int = ActionIds.action_gift_details_to_delivery_location_checkout_v1_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is chosen when Address is both. If Address is neither, the bundle
                // comes back empty with no "address" key, while a null address is stored as a null
                // entry.
                if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
                    result.putParcelable("address", address as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
                    result.putSerializable("address", address as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun actionToDeliveryLocation(
            address: Address? = null
        ): NavDirections = ActionGiftDetailsToDeliveryLocationCheckoutV1Fragment(address)
    }
}
