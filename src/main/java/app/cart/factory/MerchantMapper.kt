/*
 * Converts delivery details between the network DTO and CheckoutDetails in both directions.
 * mapResponse first passes the StatusResponse through the inherited ResponseHandler.unwrap and
 * then maps the result. toDto builds the DTO that is sent back. Both directions convert nested
 * address details through the injected AddressDetailMapper.
 */
package app.cart.factory

import app.cart.CheckoutDetails
import app.cart.dto.DeliveryDetailsDto
import app.mapper.address.AddressDetailMapper
import app.response.StatusResponse
import response.ResponseHandler
import app.address.dto2.AddressDetailInput

class MerchantMapper(
    private val mapper: AddressDetailMapper
) : ResponseHandler() {

    /**
     * Fields map across names that do not match, such as areaId from cartId and deliveryTime from
     * addressId. toDto reverses each pair exactly, so changing one side means changing the other.
     */
    private fun toDomain(data: DeliveryDetailsDto) : CheckoutDetails {
        // A null addressDetails list becomes empty. Because toDto always builds a list, a round
        // trip sends an empty list, never null.
        val addressDetails = data.addressDetails?.map {
            mapper.bodyToAddressDetail(it )
        } ?: emptyList()
        // addressType is the only field here with a fallback: a null preferredContactMethod
        // becomes 0, and toDto then sends 0 instead of null. Every other nullable field passes
        // through unchanged.
        return CheckoutDetails(
            areaId = data.cartId,
            customerName = data.receiverName,
            customerPhone = data.receiverPhoneNumber,
            street = data.message ,
            building = data.senderName,
            isDefault = data.isSecret,
            instructions = data.addressLine,
            latitude = data.lat,
            longitude = data.lng,
            cityId = data.locationType,
            addressType = data.preferredContactMethod ?: 0,
            addressDetails = addressDetails,
            deliveryTime = data.addressId,
            estimatedMinutes = data.cityId
        )
    }
    fun mapResponse(response: StatusResponse<DeliveryDetailsDto>) : CheckoutDetails {
        val data = unwrap(response)
        return toDomain(data)
    }

    fun toDto(domainData: CheckoutDetails) : DeliveryDetailsDto {
        // Details are converted one at a time in list order, so position n in the DTO list matches
        // position n in the domain list.
        val addressDetails = mutableListOf<AddressDetailInput>().apply {
            for (details in domainData.addressDetails) {
                add(mapper.addressDetailToDto(details))
            }
        }
        return DeliveryDetailsDto(
            cartId = domainData.areaId,
            receiverName = domainData.customerName ,
            receiverPhoneNumber = domainData.customerPhone,
            message = domainData.street,
            senderName = domainData.building,
            isSecret = domainData.isDefault,
            addressLine = domainData.instructions,
            lat = domainData.latitude,
            lng = domainData.longitude,
            locationType = domainData.cityId,
            preferredContactMethod = domainData.addressType,
            addressDetails = addressDetails,
            addressId = domainData.deliveryTime,
            cityId = domainData.estimatedMinutes
        )
    }

}
