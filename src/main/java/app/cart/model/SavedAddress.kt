package app.cart.model

import checkout.order.LocationModel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation.AddressLabel

/**
 * A pickup or delivery address of an order as shown on the order screens. The order tracking
 * screen also shows the address on the map (locationModel, null without both coordinates) with
 * the icon of its label kind (iconType).
 */
data class SavedAddress(
    val label: String?,
    val address: String?,
    val details: String?,
    val locationModel: LocationModel? = null,
    val iconType: AddressLabel = AddressLabel.OTHER,
)
