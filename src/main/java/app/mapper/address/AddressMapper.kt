/*
 * Maps addresses between server DTOs, the AddressDetails and Address models and outgoing request
 * bodies, passing each labelled detail to the injected AddressDetailMapper. Parsing methods throw
 * MappingException naming the first required field that is missing or unresolved. Outgoing
 * requests take their coordinates from a device Location rather than from the address.
 * toAddressWithLocation folds the labelled detail list into the named arguments of
 * Address.factory.fromLocation.
 */
package app.mapper.address

import android.location.Location
import app.address.dto2.AddressBody
import app.address.dto2.AddressDto
import app.address.dto2.AddressRequest
import app.address.dto2.AddressV1Dto
import app.address.model.AddressDetails
import com.calleria.store.Address
import com.calleria.utils.exceptions.MappingException
import com.calleria.utils.model.LatitudeLongitude
import domain.entity.AddressDetailLabel
import domain.entity.LocationType
import domain.entity.PreferredContactMethod

class AddressMapper(private val addressDetailMapper: AddressDetailMapper) {
    /**
     * Coordinates are kept as strings through toString. Location type and contact method throw
     * both when absent and when their code matches no entry. Details with an unknown label code or
     * a missing value are dropped by mapNotNull, and a null list becomes empty.
     */
    @Throws(MappingException::class)
    fun toAddressV1(dto: AddressV1Dto): AddressDetails {
        return AddressDetails(
            dto.id,
            dto.address,
            dto.phone,
            dto.customAddressName,
            (dto.lat ?: throw MappingException(dto.toString(), "lat")).toString(),
            (dto.lng ?: throw MappingException(dto.toString(), "lng")).toString(),
            dto.notes,
            LocationType.Companion.findByCode(dto.locationType
                ?: throw MappingException(dto.toString(), "locationType"))
                ?: throw MappingException(dto.toString(), "locationType"),
            PreferredContactMethod.Companion.findByCode(dto.preferredContactMethod
                ?: throw MappingException(dto.toString(), "preferredContactMethod"))
                ?: throw MappingException(dto.toString(), "preferredContactMethod"),
            dto.addressDetails?.mapNotNull { addressDetailMapper.dtoToAddressDetail(it) }
                ?: emptyList()
        )
    }

    @Throws(MappingException::class)
    fun toAddress(dto: AddressDto): Address {
        return Address(
            dto.id ?: throw MappingException(dto.toString(), "id"),
            (dto.customerId ?: throw MappingException(dto.toString(), "customerId")).toInt(),
            dto.label ?: throw MappingException(dto.toString(), "label"),
            dto.address ?: throw MappingException(dto.toString(), "address"),
            LatitudeLongitude(
                (dto.lat ?: throw MappingException(dto.toString(), "lat")).toDouble(),
                (dto.lng ?: throw MappingException(dto.toString(), "lng")).toDouble(),
            ),
            dto.phone,
            dto.fullname,
            dto.flatNumber,
            dto.building,
            dto.zoneNumber,
            dto.streetNumber,
            dto.notes
        )
    }

    /**
     * Latitude and longitude come from the given Location as strings, not from the address, so the
     * request carries the position passed in. Location type and contact method are sent by their
     * type values.
     */
    fun toAddressDto(address: AddressDetails, location: Location): AddressRequest {
        return AddressRequest(
            address.phone,
            location.latitude.toString(),
            location.longitude.toString(),
            address.address,
            address.customAddressName,
            address.notes,
            address.locationType.type,
            address.preferredContactMethod.type,
            address.addressDetails.map {
                addressDetailMapper.addressDetailToDto(it)
            }
        )
    }

    /**
     * Missing zone and street numbers are sent as empty strings, while the other nullable fields
     * pass through unchanged.
     */
    fun toAddressBody(address: Address) = AddressBody(
        address.id,
        address.label,
        address.address,
        address.location.latitude,
        address.location.longitude,
        address.phone,
        address.fullName,
        address.flatNumber,
        address.zoneNumber ?: "",
        address.streetNumber ?: "",
        address.building,
        address.notes
    )

    fun toAddressWithLocation(addressV1: AddressDetails, location: Location): Address {
        // Name, room and building default to empty strings when no detail sets them, and the
        // remaining fields default to null.
        var name: String? = ""
        var room: String? = ""
        var building: String? = ""
        var entrance: String? = null
        var floor: String? = null
        var floorNumber: String? = null
        var officeNumber: String? = null
        var specificAddress: String? = null
        var deliveryDirections: String? = null
        // Each label assigns its own variable, so a repeated label keeps the last value.
        // BUILDING_NUMBER and BUILDING_NAME both write building, so details [BUILDING_NUMBER 12,
        // BUILDING_NAME Tower] leave building as Tower.
        for (addressDetail in addressV1.addressDetails) {
            when (addressDetail.label) {
                AddressDetailLabel.BUILDING_NUMBER -> {
                    building = addressDetail.value
                }

                AddressDetailLabel.NAME_OR_NUMBER_ON_DOOR -> {
                    name = addressDetail.value
                }

                AddressDetailLabel.APARTMENT -> {
                    room = addressDetail.value
                }

                AddressDetailLabel.ENTRANCE_NUMBER -> {
                    entrance = addressDetail.value
                }

                AddressDetailLabel.FLOOR -> {
                    floor = addressDetail.value
                }

                AddressDetailLabel.FLOOR_NUMBER -> {
                    floorNumber = addressDetail.value
                }

                AddressDetailLabel.OFFICE_NUMBER -> {
                    officeNumber = addressDetail.value
                }

                AddressDetailLabel.BUILDING_NAME -> {
                    building = addressDetail.value
                }

                // This detail is passed to the factory as the other details.
                AddressDetailLabel.ADDRESS_DETAILS -> {
                    specificAddress = addressDetail.value
                }

                AddressDetailLabel.WHERE_SHOULD_WE_BRING_DELIVERY -> {
                    deliveryDirections = addressDetail.value
                }
            }
        }

        // The label sent is locationType.name, while the contact method is sent by its type. The
        // address id and location are passed straight through.
        return Address.factory.fromLocation(
            addressId = addressV1.id,
            location = location,
            label = addressV1.locationType.name,
            address = addressV1.address,
            phone = addressV1.phone,
            fullName = name,
            flatNumber = room,
            building = building,
            notes = addressV1.notes,
            entranceNumber = entrance,
            floor = floor,
            floorNumber = floorNumber,
            officeNumber = officeNumber,
            otherDetails = specificAddress,
            customAddressName = addressV1.customAddressName,
            preferredContactMethod = addressV1.preferredContactMethod.type,
            whereShouldBringDelivery = deliveryDirections
        )
    }
}
