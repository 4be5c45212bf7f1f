/*
 * Keeps the pickup and drop-off addresses of an order in a ContentCaptureSource, which holds saved
 * details and a separate draft. setAddress turns one chosen address into an OrderAddress and
 * writes it into the saved details, while saveAddresses writes the whole form as a draft.
 * getAddresses returns the draft whenever one exists and falls back to the saved details.
 * swapAddresses and clearAddress change the saved details object in place and call no save method.
 */
package address

import app.delivery.order.DetailsOfOrder
import app.delivery.order.OrderAddress
import com.calleria.feature_delivery.domain.entity.AddressType
import com.calleria.feature_delivery.domain.entity.UsedAddress
import contentcapture.ContentCaptureSource

class DeliveryAddressManager(
    private val repository: ContentCaptureSource
) {

    fun getAddresses(): DetailsOfOrder? {
        return repository.getDraftDetails() ?: repository.getDetails()
    }

    fun setAddress(addressType: AddressType, address: UsedAddress) {

        // A null phone becomes empty, which matches neither length check below, so phone stays
        // unset.
        val phone = address.phone ?: ""

        // Phone is not passed here; flatNumber goes into nickName.
        val userAddress = OrderAddress(
            address.name ?: "",
            notes = address.notes ?: "",
            nickName = address.flatNumber
        )

        // keep digits only
        val stringWithoutPunctuationAndSpace = phone.replace("([^0-9])".toRegex(), "")
        val countryCodeLength = 3
        // An 11-digit number starting with 974 loses its three-digit prefix, e.g. "+974 5555 1234"
        // becomes "55551234"; an 8-digit local number is kept as it is, as prefillFromProfile does.
        // Any other phone leaves userAddress.phone unset.
        if (stringWithoutPunctuationAndSpace.length == 11 && stringWithoutPunctuationAndSpace.startsWith("974")) {
            userAddress.phone = stringWithoutPunctuationAndSpace.substring(countryCodeLength)
        } else if (stringWithoutPunctuationAndSpace.length == 8) {
            userAddress.phone = stringWithoutPunctuationAndSpace
        }

        // Edits the saved details, not the draft, so the other address slot keeps its current
        // value; a new DetailsOfOrder is used when none is saved.
        val details = repository.getDetails() ?: DetailsOfOrder()
        when (addressType) {
            AddressType.PICKUP -> {
                details.pickupData = userAddress
            }

            AddressType.DROPOFF -> {
                details.deliveryData = userAddress
            }
        }
        repository.saveDetails(details)
    }

    fun saveAddresses(
        pickupName: String,
        pickupPhone: String,
        pickupNote: String,
        pickupApartment: String,
        deliveryName: String,
        deliveryPhone: String,
        deliveryNote: String,
        deliveryApartment: String,
        itemDescription: String,
        isGift: Boolean
    ) {

        val detailsOfOrder = DetailsOfOrder(
            pickupData = OrderAddress(pickupName, pickupPhone, pickupNote, pickupApartment),
            deliveryData = OrderAddress(
                deliveryName,
                deliveryPhone,
                deliveryNote,
                deliveryApartment
            ),
            itemDescription = itemDescription,
            isSurprise = isGift
        )

        // Stored as a draft, which getAddresses returns ahead of the saved details.
        repository.saveDraftDetails(detailsOfOrder)
    }

    fun swapAddresses() {
        // Without saved details the swap does nothing.
        val order = repository.getDetails() ?: return
        val temp = order.pickupData
        order.pickupData = order.deliveryData
        order.deliveryData = temp
    }

    fun clearAddress(addressType: AddressType) {
        when (addressType) {
            // Each branch reads the details again; a null result leaves nothing to clear.
            AddressType.PICKUP -> repository.getDetails()?.pickupData = OrderAddress()
            AddressType.DROPOFF -> repository.getDetails()?.deliveryData = OrderAddress()
        }
    }

    companion object
}
