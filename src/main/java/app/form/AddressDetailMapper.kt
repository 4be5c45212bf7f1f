/*
 * Turns a stored Address into an ordered list of labelled detail rows, and the location type
 * decides which rows appear. The single method branches on that type and picks which address
 * fields to show and in what order. It puts an empty string in place of any null field, so every
 * row for that type is always present even when the address lacks the value.
 */
package app.form

import com.calleria.store.Address
import app.address.AddressDetail
import domain.entity.AddressDetailLabel

class AddressDetailMapper {

    /**
     * Builds a new list on each call, with rows in the order of the add calls in the matching
     * branch; for example, OFFICE gives four rows: BUILDING_NAME, FLOOR_NUMBER, OFFICE_NUMBER,
     * then WHERE_SHOULD_WE_BRING_DELIVERY.
     */
    fun buildDetailLabels(
        addressEntity: Address,
        locationType: Address.AddressLabel
    ): List<AddressDetail> {
        val addressDetailsList = mutableListOf<AddressDetail>()

        // The same building field is shown under BUILDING_NUMBER for HOME but under BUILDING_NAME
        // for OFFICE and APARTMENT_HOTEL, so changing one label does not affect the others.
        when (locationType) {
            Address.AddressLabel.HOME -> {
                addressDetailsList.add(
                    AddressDetail(
                        AddressDetailLabel.BUILDING_NUMBER,
                        addressEntity.building ?: ""
                    )
                )
                // The door row takes its value from fullName, so it shows the saved full name
                // rather than a separate door field.
                addressDetailsList.add(
                    AddressDetail(
                        AddressDetailLabel.NAME_OR_NUMBER_ON_DOOR,
                        addressEntity.fullName ?: ""
                    )
                )
            }
            Address.AddressLabel.OFFICE -> {
                addressDetailsList.add(
                    AddressDetail(
                        AddressDetailLabel.BUILDING_NAME,
                        addressEntity.building ?: ""
                    )
                )
                addressDetailsList.add(
                    AddressDetail(
                        AddressDetailLabel.FLOOR_NUMBER,
                        addressEntity.floorNumber ?: ""
                    )
                )
                addressDetailsList.add(
                    AddressDetail(
                        AddressDetailLabel.OFFICE_NUMBER,
                        addressEntity.officeNumber ?: ""
                    )
                )
                addressDetailsList.add(
                    AddressDetail(
                        AddressDetailLabel.WHERE_SHOULD_WE_BRING_DELIVERY,
                        addressEntity.whereShouldBringDelivery ?: ""
                    )
                )
            }
            // OTHER yields exactly one row, filled only from otherDetails.
            Address.AddressLabel.OTHER -> {
                addressDetailsList.add(
                    AddressDetail(
                        AddressDetailLabel.ADDRESS_DETAILS,
                        addressEntity.otherDetails ?: ""
                    )
                )
            }
            Address.AddressLabel.APARTMENT_HOTEL -> {
                addressDetailsList.add(
                    AddressDetail(
                        AddressDetailLabel.BUILDING_NAME,
                        addressEntity.building ?: ""
                    )
                )
                addressDetailsList.add(
                    AddressDetail(
                        AddressDetailLabel.ENTRANCE_NUMBER,
                        addressEntity.entranceNumber ?: ""
                    )
                )
                // This branch reads floor, whereas OFFICE reads floorNumber; the two are separate
                // Address fields, so an address saved under one type may show an empty floor row
                // when viewed as the other.
                addressDetailsList.add(
                    AddressDetail(
                        AddressDetailLabel.FLOOR,
                        addressEntity.floor ?: ""
                    )
                )
                addressDetailsList.add(
                    AddressDetail(
                        AddressDetailLabel.APARTMENT,
                        addressEntity.flatNumber ?: ""
                    )
                )
            }
        }
        return addressDetailsList
    }
}
