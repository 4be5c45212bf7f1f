/*
 * Converts a used address from the ordering module into the delivery feature's UsedAddress. The
 * label enum is translated case by case, and every other field is copied across as it is.
 */
package app.address

import com.calleria.feature_delivery.domain.entity.AddressTypeLabel
import com.calleria.feature_delivery.domain.entity.UsedAddress
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.entity.AddressTypeLabel as SharedAddressTypeLabel
import ordering.UsedAddress as UsedAddress2

internal object AddressMapper {
    /**
     * This `when` has no else branch, so adding a constant to the shared label enum stops this
     * from compiling until a matching case is added here.
     */
    private fun mapLabel(label: SharedAddressTypeLabel): AddressTypeLabel = when (label) {
        SharedAddressTypeLabel.HOME -> AddressTypeLabel.HOME
        SharedAddressTypeLabel.OFFICE -> AddressTypeLabel.OFFICE
        SharedAddressTypeLabel.CUSTOM -> AddressTypeLabel.CUSTOM
        SharedAddressTypeLabel.LAST -> AddressTypeLabel.LAST
        SharedAddressTypeLabel.CHARITY -> AddressTypeLabel.CHARITY
    }

    /**
     * Only addressTypeLabel changes name on the way across, becoming addressType; every other
     * field keeps its name.
     */
    fun toUsedAddress(usedAddress: UsedAddress2) = UsedAddress(
        addressType = mapLabel(usedAddress.addressTypeLabel),
        label = usedAddress.label,
        address = usedAddress.address,
        lat = usedAddress.lat,
        lng = usedAddress.lng,
        flatNumber = usedAddress.flatNumber,
        name = usedAddress.name,
        phone = usedAddress.phone,
        notes = usedAddress.notes,
        iconUrl = usedAddress.iconUrl
    )
}
