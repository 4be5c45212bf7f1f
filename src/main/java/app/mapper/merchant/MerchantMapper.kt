/*
 * Converts a raw merchant DTO into the Merchant domain entity, with helpers that translate status
 * strings, courier types, consultation data and delivery-fee tiers. toMerchant drives the flow: it
 * checks required fields, hands ratings, promotions and verticals to the injected mappers, and
 * hands the nested parts to the private helpers. Required fields throw MappingException.
 * Delivery-fee configs are the one nested part whose failures are swallowed into an empty list.
 * CatalogMapper also calls toMerchant and toMerchantStatus for the merchant data attached to
 * catalog entries.
 */
package app.mapper.merchant

import app.common2.booleanOrFalse
import app.common2.doubleOrZero
import app.common2.intOrZero
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.calleria.core.merchant.entity.Consultation
import com.calleria.core.merchant.entity.CourierType
import com.calleria.core.merchant.entity.DeliveryFeeConfig
import com.calleria.core.merchant.entity.DeliveryFeeConfigMessage
import com.calleria.core.merchant.entity.DeliveryFeeConfigPrice
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.Merchant
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantStatus
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.WeekdayAvailability
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.ProductViewTypeDto
import merchant.data.entity.ConsultationDto
import merchant.data.entity.MerchantDto

class MerchantMapper(
    private val merchantPromotionMapper: MerchantPromotionMapper,
    private val merchantRatingReviewMapper: MerchantRatingReviewMapper,
    private val verticalMapper: VerticalMapper,
) {

    /**
     * Arguments are evaluated in order, so the first missing required field (id, names, time value
     * and unit, min ETA, self-pickup, info_merchant time, crunch-mode flag, self-pickup
     * estimation, address, lat, lng) is the one reported. timeValue "20" and timeUnit "min" give
     * timeStr "20 min". hasTakeAway is true only when self_pickup converts to exactly 1. A missing
     * status becomes Closed. isFoodMerchant and isSpecialRequestSupported default to true when
     * absent, while most other optional flags default to false.
     */
    @Throws(MappingException::class)
    fun toMerchant(dto: MerchantDto): Merchant = Merchant(
        id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id"),

        name = dto.name ?: throw MappingException(dto.toString(), "name"),

        englishName = dto.englishName ?: throw MappingException(dto.toString(), "english_name"),

        merchantVertical = verticalMapper.toMerchantVertical(dto.merchantVertical),

        imageUrl = dto.imageUrl,

        rating = dto.rating?.toDoubleOrNull(),

        merchantRating = dto.ratingDetails?.let { merchantRatingReviewMapper.mapRatingReview(it) },

        distance = dto.distance?.toDoubleOrNull(),

        tags = dto.tags.orEmpty(),

        timeStr =
            (dto.timeValue ?: throw MappingException(dto.toString(), "time_value")) +
                " " + (dto.timeUnit ?: throw MappingException(dto.toString(), "time_unit")),

        minEta =
            dto.minEta?.toInt() ?: throw MappingException(dto.toString(), "min_eta"),

        hasTakeAway =
            (dto.selfPickup?.toInt() ?: throw MappingException(dto.toString(), "self_pickup")) == 1,

        isTaldeTecSupported = dto.taldetecSupported.booleanOrFalse(),

        businessUnitId = dto.businessUnitId.orEmpty(),

        merchantStatus =
            dto.statusMerchant?.let { toMerchantStatus(it) } ?: MerchantStatus.Closed,

        merchantStatusStr = dto.statusMerchant.orEmpty(),

        description = dto.description.orEmpty(),

        timeUntil =
            dto.infoMerchant?.time
                ?: throw MappingException(dto.toString(), "info_merchant -> time"),

        infoTitle = dto.infoMerchant?.title.orEmpty(),

        infoMessage = dto.infoMerchant?.message.orEmpty(),

        infoStatus = dto.infoMerchant?.status.orEmpty(),

        hasInventory = dto.hasInventory.intOrZero(),

        shortDescription = dto.shortDescription,

        isBusyByCrunchMode =
            dto.isBusyByCrunchMode
                ?: throw MappingException(dto.toString(), "is_busy_by_crunch_mode"),

        selfPickupEstimation =
            dto.selfPickupEstimation?.toInt()
                ?: throw MappingException(dto.toString(), "self_pickup_estimation"),

        address = dto.address ?: throw MappingException(dto.toString(), "address"),

        lat =
            dto.lat?.toDouble() ?: throw MappingException(dto.toString(), "lat"),

        lng =
            dto.lng?.toDouble() ?: throw MappingException(dto.toString(), "lng"),

        menuId = dto.menuId.intOrZero(),

        productViewType = ProductViewType.fromApiValue(dto.productView.orEmpty()),

        weekdayAvailability =
            dto.weekdayAvailabilities?.map {
                // Each weekday entry is copied field for field, and a null list becomes an empty
                // list rather than null.
                WeekdayAvailability(
                    day = it.day,
                    openingTime = it.openingTime,
                    closingTime = it.closingTime,
                    isClosed = it.isClosed
                )
            }.orEmpty(),

        isFoodMerchant = dto.isFoodMerchant ?: true,

        isOwnDelivery = dto.isOwnDelivery.booleanOrFalse(),

        deliveryFeeConfig =
            try {
                // The catch wraps the whole list, so a single malformed tier drops every
                // delivery-fee config for this merchant instead of failing the merchant.
                toDeliveryFeeConfigs(dto)
            } catch (_: MappingException) {
                // Falling back here keeps the merchant mappable, but callers then cannot tell a
                // missing config from a malformed one.
                emptyList()
            },

        mainCategoryId = dto.mainCategoryId.orEmpty(),

        branchId = dto.branchId,

        isSpecialRequestSupported =
            dto.isSpecialRequestSupported ?: true,

        isAvailableForDeliveryNow =
            dto.isAvailableForDeliveryNow.booleanOrFalse(),

        timeAverage = dto.timeAverage,

        promotions =
            dto.promotions?.map { merchantPromotionMapper.mapPromotion(it) },

        isPromoted = dto.isPromoted,

        averageOrderValue =
            dto.averageOrderValue,

        isFavourite =
            dto.isFavourite,

        cashbackMinAmount =
            dto.minTotalForCashback.doubleOrZero(),

        isCashbackSupported =
            dto.isCashbackSupported.booleanOrFalse(),

        featuredLogoUrl = dto.featuredLogo,

        consultation = toConsultation(dto.consultationDto),

        courierType = toCourierType(dto.courierType, dto.isOwnDelivery),
        useBiggerCards = dto.useBiggerCards.booleanOrFalse(),
        )

    /**
     * A null consultation still yields a Consultation with empty strings and calling disabled, so
     * every mapped merchant carries one.
     */
    private fun toConsultation(dto: ConsultationDto?) : Consultation =
        Consultation(
            phone = dto?.phone.orEmpty(),
            dto?.enableCall.booleanOrFalse(),
            title = dto?.title.orEmpty(),
            subtitle = dto?.subtitle.orEmpty(),
        )

    /**
     * Each tier requires the default-interval flag, start time and end time. The exception message
     * carries the whole merchant DTO rather than just the tier. A null config list gives an empty
     * list.
     */
    @Throws(MappingException::class)
    private fun toDeliveryFeeConfigs(dto: MerchantDto): List<DeliveryFeeConfig> = dto.deliveryFeeConfig?.map {
        DeliveryFeeConfig(
            isDefaultTimeInterval = it.isDefaultTimeInterval
                ?: throw MappingException(dto.toString(), "is_default_time_interval"),
            timeStart = it.timeStart?.toInt() ?: throw MappingException(dto.toString(), "time_start"),
            timeEnd = it.timeEnd?.toInt() ?: throw MappingException(dto.toString(), "time_end"),
            prices = toDeliveryFeePrices(it),
            message = toDeliveryFeeMessage(it.message)
        )
    } ?: emptyList()

    /**
     * Price bands are sorted by their raw from value before conversion, so bands arriving as from
     * 10 then from 0 come out as 0 then 10. A null or empty price list, or a band without from or
     * to, throws.
     */
    private fun toDeliveryFeePrices(dto: MerchantDto.DeliveryFeeConfigDto): List<DeliveryFeeConfigPrice> =
        dto.prices
            .takeIf { !it.isNullOrEmpty() }
            ?.sortedBy { it.from }
            ?.map { price ->
                DeliveryFeeConfigPrice(
                    from = price.from?.toDouble() ?: throw MappingException(dto.toString(), "from"),
                    to = price.to?.toDouble() ?: throw MappingException(dto.toString(), "to"),
                    deliveryFee = price.deliveryFee
                )
            }
            ?: throw MappingException(dto.toString(), "prices")

    /**
     * A null message gives null, but a message that is present without a title or subtitle throws.
     */
    @Throws(MappingException::class)
    private fun toDeliveryFeeMessage(dto: MerchantDto.DeliveryFeeConfigMessageDto?): DeliveryFeeConfigMessage? = dto?.let {
        DeliveryFeeConfigMessage(
            title = dto.title ?: throw MappingException(dto.toString(), "title"),
            subtitle = dto.subtitle ?: throw MappingException(dto.toString(), "subtitle"),
            icon = dto.icon
        )
    }

    /**
     * Explicit type strings win, and matching is exact and case-sensitive. Any other value,
     * including null, falls back to the own-courier flag: true gives MERCHANT, and false or null
     * gives ALBEVO.
     */
    fun toCourierType(type: String?, isOwnCourier: Boolean?): CourierType = when (type) {
        "Albevo" -> CourierType.ALBEVO
        "Merchant" -> CourierType.MERCHANT
        "IntegratedMerchant" -> CourierType.INTEGRATED_MERCHANT
        else -> if (isOwnCourier == true) CourierType.MERCHANT else CourierType.ALBEVO
    }

    /**
     * Matching is exact and case-sensitive, and this method never throws: any unknown string, such
     * as "Open", maps to Closed.
     */
    @Throws(MappingException::class)
    fun toMerchantStatus(dto: String): MerchantStatus {
        return when(dto) {
            "open" -> MerchantStatus.Opened
            "closed" -> MerchantStatus.Closed
            "busy" -> MerchantStatus.Busy
            "currently_unavailable" -> MerchantStatus.CurrentlyUnavailable
            "available_for_takeaway" -> MerchantStatus.AvailableForTakeaway
            "one_hour_left" -> MerchantStatus.OneHourLeft
            else -> MerchantStatus.Closed
        }
    }

    /**
     * toMerchant does not call this; it parses the raw productView string through
     * ProductViewType.fromApiValue instead. Here the four listed values map one to one, and any
     * other value falls back to LIST.
     */
    @Throws(MappingException::class)
    fun toProductViewType(dto: ProductViewTypeDto): ProductViewType {
        return when (dto) {
            ProductViewTypeDto.List -> ProductViewType.LIST
            ProductViewTypeDto.View -> ProductViewType.VIEW
            ProductViewTypeDto.Grid -> ProductViewType.GRID
            ProductViewTypeDto.SubCategoryView -> ProductViewType.SUB_CATEGORY_VIEW
            // Any is treated as malformed input and throws, unlike the fallback below.
            ProductViewTypeDto.Any -> throw MappingException(dto.toString(), "product_view")
            else -> ProductViewType.LIST
        }
    }
}
