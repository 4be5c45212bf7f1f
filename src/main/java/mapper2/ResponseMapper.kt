/*
 * Unwraps backend response envelopes into domain objects by branching on the exact status string.
 * On "SUCCESS" a method maps the payload, or in checkSuccess simply returns true. "ERROR" raises
 * BackendException with the server message, and any other status raises MappingException. List
 * elements are handed to the injected StoryMapper, TariffMapper and InfoMessageMapper, and tips go
 * to toTipSettings. A null required field throws MappingException carrying the whole response text
 * and the wire field name, so one bad field fails the whole call instead of giving a partial
 * object. Apart from the three mappers passed in, the class holds no state.
 */
package mapper2

import address2.DeliveryEstimationDto
import address2.InitialInfoDto
import address2.TariffDataDto
import address2.UsedAddressesDto
import app.model2.BaseResponse
import app.model2.BaseResponseWithoutData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.nullIfEmpty
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.entity.AddressTypeLabel
import ordering.DeliveryInformation
import ordering.InitialInfo
import ordering.TariffInfo
import ordering.UsedAddress

/**
 * Each injected mapper is called once per list element, so an exception from any element aborts
 * the whole mapping.
 */
class ResponseMapper(
    private val storyMapper: StoryMapper,
    private val tariffDescriptionMapper: TariffMapper,
    private val infoMessageMapper: InfoMessageMapper,
) {

    /**
     * Builds DeliveryInformation from a quote. Promo code and tips may be absent. Both estimated
     * times pass through nullIfEmpty before the null check, so anything it turns into null also
     * throws.
     */
    fun mapQuote(response: BaseResponse<DeliveryEstimationDto>): DeliveryInformation {

        // The match is exact and case-sensitive: for example "success" in lower case falls to the
        // else branch and throws MappingException for "status".
        return when (response.status) {
            "SUCCESS" -> {
                val data =
                    response.data ?: throw MappingException(response.toString(), "data")

                // Several arguments are positional, so their order must follow
                // DeliveryInformation's constructor. orderTips and estimatedPolyline may stay
                // null, and the formatted times are passed on as received.
                DeliveryInformation(
                    totalPrice = data.totalPrice?.toDouble()
                        ?: throw MappingException(response.toString(), "total_price"),
                    data.discountedPrice?.toDouble() ?: throw MappingException(
                        response.toString(), "discounted_price"
                    ),
                    data.isDiscountApplied
                        ?: throw MappingException(response.toString(), "is_discount_applied"),
                    data.promoCode?.nullIfEmpty(),
                    data.estimationPickupTime?.nullIfEmpty()
                        ?: throw MappingException(response.toString(), "estimated_pickup_time"),
                    data.estimationDropOffTime?.nullIfEmpty()
                        ?: throw MappingException(response.toString(), "estimated_drop_off_time"),
                    merchantId = data.merchantId
                        ?: throw MappingException(response.toString(), "merchant_id"),
                    itemTags = data.itemTags
                        ?: throw MappingException(response.toString(), "item_tags"),
                    data.orderTips?.toTipSettings(),
                    formattedEstimatedPickupTime = data.formattedEstimatedPickupTime,
                    formattedEstimatedDropOffTime = data.formattedEstimatedDropOffTime,
                    data.estimatedPolyline
                )
            }
            "ERROR" -> throw BackendException(response.message, response.error?.code)
            else -> throw MappingException(response.toString(), "status")
        }
    }

    /**
     * A missing story list becomes an empty list, but a null minimum tariff price throws.
     */
    fun mapTariffs(response: BaseResponse<InitialInfoDto>): InitialInfo {
        return when (response.status) {
            "SUCCESS" -> {
                val data = response.data ?: throw MappingException(response.toString(), "data")

                InitialInfo(
                    stories = data.stories?.map { storyMapper.map(it) } ?: emptyList(),
                    minTariffPrice = data.minTariffPrice?.toDouble()
                        ?: throw MappingException(response.toString(), "min_tariff_price"),
                )
            }
            "ERROR" -> throw BackendException(response.message, response.error?.code)
            else -> throw MappingException(response.toString(), "status")
        }
    }

    fun mapTariffSchedule(response: BaseResponse<TariffDataDto>): TariffInfo {
        return when (response.status) {
            "SUCCESS" -> {
                val data = response.data ?: throw MappingException(response.toString(), "data")

                // Both lists default to empty when absent. Each present element goes through its
                // mapper, which throws on a bad element.
                TariffInfo(
                    data.tariffs?.map { tariffDescriptionMapper.map(it) } ?: emptyList(),
                    data.infoMessageList?.map { infoMessageMapper.map(it) } ?: emptyList()
                )
            }
            "ERROR" -> throw BackendException(response.message, response.error?.code)
            else -> throw MappingException(response.toString(), "status")
        }
    }

    @Throws(BackendException::class)
    fun mapAddresses(response: BaseResponse<List<UsedAddressesDto>>): List<UsedAddress> {
        return when (response.status) {
            "SUCCESS" -> {
                // An empty address list maps to an empty result; only a null data field throws.
                val data = response.data ?: throw MappingException(response.toString(), "data")

                data.map {
                    it.run {
                        // Address type, address, lat and lng are required. The other text fields
                        // default to an empty string, and an unmatched type number becomes CUSTOM.
                        // Errors quote the whole response rather than the failing item.
                        UsedAddress(

                            addressTypeLabel = AddressTypeLabel.findByTypeNumber(
                                addressType?.toInt()
                                    ?: throw MappingException(response.toString(), "addressType")
                            ) ?: AddressTypeLabel.CUSTOM,
                            label = label ?: "",
                            address = address
                                ?: throw MappingException(response.toString(), "address"),
                            lat = lat?.toDouble()
                                ?: throw MappingException(response.toString(), "lat"),
                            lng = lng?.toDouble()
                                ?: throw MappingException(response.toString(), "lng"),
                            flatNumber = flatNumber ?: "",
                            name = name ?: "",
                            phone = phone ?: "",
                            notes = notes ?: "",
                            iconUrl = iconUrl ?: ""
                        )
                    }
                }
            }
            "ERROR" -> throw BackendException(response.message, response.error?.code)
            else -> throw MappingException(response.toString(), "status")
        }
    }

    /**
     * Checks an envelope that has no payload. It never returns false, because every status other
     * than "SUCCESS" throws. Unlike the other methods, its ERROR branch passes no error code.
     */
    fun checkSuccess(response: BaseResponseWithoutData): Boolean {
        return when (response.status) {
            "SUCCESS" -> true
            "ERROR" -> throw BackendException(response.message)
            else -> throw MappingException(response.toString(), "status")
        }
    }
}
