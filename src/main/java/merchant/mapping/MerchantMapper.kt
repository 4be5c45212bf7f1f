/*
 * Converts catalog response DTOs into merchant domain entities at three levels of detail (full
 * merchant, list item and short summary), plus sliders built from list items. A required field
 * missing from a DTO raises MappingException, which carries the DTO's string form and the field
 * name. Optional fields fall back to fixed defaults such as empty strings, false, 0 or Closed.
 * Headers, promotions, ratings and verticals are handed to the injected mappers. The three
 * merchant mappings share the status and product-view parsers. Delivery fee configs are the only
 * part whose failures are caught, so a bad fee config empties that list instead of failing the
 * merchant.
 */
package merchant.mapping

import app.catalog.dto.CallInfoDto
import app.catalog.dto.MerchantDto
import app.catalog.dto.MerchantDto2
import app.catalog.dto.MerchantDto3
import app.catalog.dto.SliderDto
import app.vertical.VerticalMapper
import com.calleria.core.merchant.data.entity.ProductViewTypeDto
import com.calleria.core.merchant.entity.Consultation
import com.calleria.core.merchant.entity.CourierType
import com.calleria.core.merchant.entity.DeliveryFeeConfig
import com.calleria.core.merchant.entity.DeliveryFeeConfigMessage
import com.calleria.core.merchant.entity.DeliveryFeeConfigPrice
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.core.merchant.entity.MerchantSlider
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.core.merchant.entity.StatusMerchant
import com.calleria.core.merchant.entity.WeekdayAvailability
import app.common2.orFalse
import com.calleria.utils.exceptions.MappingException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.ErrorLogger
import app.fee.MerchantShort

class MerchantMapper(
    private val merchantHeaderMapper: MerchantHeaderMapper,
    private val merchantPromotionMapper: PromotionMapper,
    private val merchantRatingReviewMapper: RatingReviewMapper,
    private val verticalMapper: VerticalMapper,
) {

    /**
     * Matching is exact and case-sensitive, and any unknown value becomes Closed. So "OPEN" or a
     * status the server adds later maps to Closed, just like "closed". mapMerchant keeps the raw
     * text separately in statusMerchantStr.
     */
    fun parseMerchantStatus(dto: String): StatusMerchant {
        return when (dto) {
            "available_for_takeaway" -> StatusMerchant.AvailableForTakeaway
            "closed" -> StatusMerchant.Closed
            "busy" -> StatusMerchant.Busy
            "open" -> StatusMerchant.Opened
            "currently_unavailable" -> StatusMerchant.CurrentlyUnavailable
            "one_hour_left" -> StatusMerchant.OneHourLeft
            else -> StatusMerchant.Closed
        }
    }

    /**
     * Any is rejected with a MappingException naming product_view rather than defaulted, so it
     * surfaces as bad data. The four concrete values map one to one.
     */
    fun mapProductViewType(dto: ProductViewTypeDto): ProductViewType {
        return when (dto) {
            ProductViewTypeDto.List -> ProductViewType.List
            ProductViewTypeDto.View -> ProductViewType.View
            ProductViewTypeDto.Grid -> ProductViewType.Grid
            ProductViewTypeDto.SubCategoryView -> ProductViewType.SubCategoryView
            ProductViewTypeDto.Any -> throw MappingException(dto.toString(), "product_view")
            else -> ProductViewType.List
        }
    }

    // Falls back to the default when the value is missing
    fun mapProductViewTypeOrDefault(
        productView: ProductViewTypeDto?,
        defaultValue: ProductViewType = ProductViewType.List
    ): ProductViewType {
        // Only null takes the default; a present Any still throws through mapProductViewType.
        return productView?.let { mapProductViewType(it) } ?: defaultValue
    }

    /**
     * Named arguments are evaluated in the written order, so the first missing required field (id,
     * then name, english_name, time_value and so on) is the one reported. isFoodMerchant and
     * isSpecialRequestSupported default to true, the other flags to false, and menuId and
     * hasInventory to 0.
     */
    fun mapMerchant(dto: MerchantDto): Merchant {
        // A null availability list becomes an empty list, and each entry is copied field for field
        // with no validation.
        val weekdayAvailabilities = dto.weekdayAvailabilities.orEmpty().map { weekdayAvailabilityDto ->
            return@map WeekdayAvailability(
                day = weekdayAvailabilityDto.day,
                openingTime = weekdayAvailabilityDto.openingTime,
                closingTime = weekdayAvailabilityDto.closingTime,
                isClosed = weekdayAvailabilityDto.isClosed
            )
        }
        // timeStr joins value and unit with one space, so 25 and "min" give "25 min". hasTakeAway
        // is true only when self_pickup equals 1, so 0 or 2 give false.
        return Merchant(
            id = dto.id?.toInt()
                ?: throw MappingException(dto.toString(), "id"),
            name = dto.name ?: throw MappingException(dto.toString(), "name"),
            englishName = dto.englishName ?: throw MappingException(
                dto.toString(),
                "english_name"
            ),
            imageUrl = dto.imageUrl,
            timeStr = "${dto.timeValue ?: throw MappingException(dto.toString(), "time_value")} ${
                dto.timeUnit ?: throw MappingException(dto.toString(), "time_unit")
            }",
            rating = dto.rating?.toDoubleOrNull(),
            distance = dto.distance?.toDoubleOrNull(),
            tags = dto.tags.orEmpty(),
            hasTakeAway = (dto.selfPickup?.toInt()
                ?: throw MappingException(dto.toString(), "self_pickup")) == 1,
            statusMerchant = dto.statusMerchant?.let { merchantStatus -> parseMerchantStatus(merchantStatus) }
                ?: StatusMerchant.Closed,
            businessUnitId = dto.businessUnitId ?: "",
            statusMerchantStr = dto.statusMerchant ?: "",
            description = dto.description ?: "",
            timeUntil = dto.infoMerchant?.time
                ?: throw MappingException(dto.toString(), "info_merchant -> time"),
            infoTitle = dto.infoMerchant?.title ?: "",
            infoMessage = dto.infoMerchant?.message ?: "",
            infoStatus = dto.infoMerchant?.status ?: "",
            hasInventory = dto.hasInventory?.toInt() ?: 0,
            shortDescription = dto.shortDescription,
            isBusyByCrunchMode = dto.isBusyByCrunchMode
                ?: throw MappingException(dto.toString(), "is_busy_by_crunch_mode"),
            selfPickupEstimation = dto.selfPickupEstimation?.toInt()
                ?: throw MappingException(
                    dto.toString(),
                    "self_pickup_estimation"
                ),
            address = dto.address ?: throw MappingException(dto.toString(), "address"),
            lat = dto.lat?.toDouble()
                ?: throw MappingException(dto.toString(), "lat"),
            lng = dto.lng?.toDouble()
                ?: throw MappingException(dto.toString(), "lng"),
            menuId = dto.menuId?.toInt() ?: 0,
            productViewType = mapProductViewTypeOrDefault(
                dto.productView,
            ),
            weekdayAvailability = weekdayAvailabilities,
            isFoodMerchant = dto.isFoodMerchant ?: true,
            isOwnDelivery = dto.isOwnDelivery ?: false,
            merchantVertical = verticalMapper.merchantVerticalFor(dto.merchantVertical),
            mainCategoryId = dto.mainCategoryId ?: "",
            headerData = dto.merchantHeader?.let {
                // The header is mapped only when present, otherwise headerData stays null.
                // Exceptions from the header mapper are not caught here and fail the whole
                // merchant.
                merchantHeaderMapper.map(it)
            },
            promotions = dto.promotions?.map { promotion ->
                merchantPromotionMapper.mapPromotion(promotion)
            },
            isSpecialRequestSupported = dto.isSpecialRequestSupported ?: true,
            isPromoted = dto.isPromoted,
            averageOrderValue = dto.averageOrderValue,
            isFavourite = dto.isFavourite,
            cashbackMinAmount = dto.minTotalForCashback?.toDouble() ?: 0.0,
            isCashbackSupported = dto.isCashbackSupported ?: false,
            minEta = dto.minEta?.toInt() ?: throw MappingException(dto.toString(), "min_eta"),
            featuredLogoUrl = dto.featuredLogo,
            isAvailableForDeliveryNow = dto.isAvailableForDeliveryNow ?: false,
            timeAverage = dto.timeAverage,
            consultation = mapConsultation(dto.consultationDto),
            courierType = mapCourierType(dto.courierType, dto.isOwnDelivery),
            branchId = dto.branchId,
            isTaldeTecSupported = dto.taldeTecSupported ?: false,
            merchantRating = dto.ratingDetails?.let {
                // A null ratingDetails leaves merchantRating null.
                merchantRatingReviewMapper.toRatingReview(it)
            },
            // Broken fee configs are reported and skipped instead of failing the whole merchant
            deliveryFeeConfig = try {
                // One bad config or price aborts mapDeliveryFeeConfigs, so the merchant gets no
                // fee configs at all rather than a partial list. Exceptions other than
                // MappingException still propagate.
                mapDeliveryFeeConfigs(dto)
            } catch (e: MappingException) {
                ErrorLogger.Logger2.d(e)
                // Recorded as a non-fatal in Crashlytics, so the bad data stays visible while
                // mapping continues.
                FirebaseCrashlytics.getInstance().recordException(e)
                emptyList()
            },
            useBiggerCards = dto.useBiggerCards.orFalse(),
            isProductReplacementSupported = dto.isProductReplacementSupported.orFalse()
        )
    }

    /**
     * A null list gives an empty list. Each config requires is_default_time_interval, time_start
     * and time_end, and these errors carry the whole merchant DTO's text, not just the config. The
     * message is optional but prices are required.
     */
    private fun mapDeliveryFeeConfigs(dto: MerchantDto): List<DeliveryFeeConfig> {
        return dto.deliveryFeeConfig?.let { deliveryFeeConfigDtos ->
            deliveryFeeConfigDtos.map { deliveryFeeConfigDto ->
                DeliveryFeeConfig(
                    isDefaultTimeInterval = deliveryFeeConfigDto.isDefaultTimeInterval
                        ?: throw MappingException(dto.toString(), "is_default_time_interval"),
                    timeStart = deliveryFeeConfigDto.timeStart?.toInt() ?: throw MappingException(
                        dto.toString(),
                        "time_start"
                    ),
                    timeEnd = deliveryFeeConfigDto.timeEnd?.toInt() ?: throw MappingException(
                        dto.toString(),
                        "time_end"
                    ),
                    message = mapDeliveryFeeMessage(deliveryFeeConfigDto.message),
                    prices = mapDeliveryFeeConfigPrices(deliveryFeeConfigDto),
                )
            }
        } ?: emptyList()
    }

    /**
     * Both a null and an empty price list throw for "prices". Prices are sorted by from ascending
     * before mapping, so from values 10, 0, 5 come out as 0, 5, 10. deliveryFee passes through
     * unchecked.
     */
    private fun mapDeliveryFeeConfigPrices(deliveryFeeConfigDto: MerchantDto.DeliveryFeeConfigDto): List<DeliveryFeeConfigPrice> {
        val deliveryFeeConfigPrices = deliveryFeeConfigDto.prices
            ?: throw MappingException(deliveryFeeConfigDto.toString(), "prices")

        if (deliveryFeeConfigPrices.isEmpty()) {
            throw MappingException(deliveryFeeConfigDto.toString(), "prices")
        }

        return deliveryFeeConfigPrices
            .sortedWith(PriceComparator())
            .map {
                DeliveryFeeConfigPrice(
                    from = it.from?.toDouble()
                        ?: throw MappingException(deliveryFeeConfigDto.toString(), "from"),
                    to = it.to?.toDouble()
                        ?: throw MappingException(deliveryFeeConfigDto.toString(), "to"),
                    deliveryFee = it.deliveryFee
                )
            }
    }

    /**
     * Orders price bands by their from value only. sortedWith is stable, so bands sharing a from
     * value keep their input order.
     */
    private class PriceComparator : Comparator<MerchantDto.DeliveryFeeConfigPriceDto> {

        override fun compare(
            o1: MerchantDto.DeliveryFeeConfigPriceDto,
            o2: MerchantDto.DeliveryFeeConfigPriceDto
        ): Int {
            // Null from values sort first, since compareValues treats null as less than any
            // value. Such an entry still fails later in mapping because "from" is required.
            return compareValues(o1.from, o2.from)
        }
    }

    /**
     * Returns null when no message is given. A message that is present must have a title and
     * subtitle, while icon may be null.
     */
    private fun mapDeliveryFeeMessage(message: MerchantDto.DeliveryFeeConfigMessageDto?) =
        message?.let {
            DeliveryFeeConfigMessage(
                title = it.title ?: throw MappingException(message.toString(), "title"),
                subtitle = it.subtitle ?: throw MappingException(message.toString(), "subtitle"),
                icon = it.icon
            )
        }

    /**
     * Never returns null: a missing CallInfoDto yields a consultation with empty phone, title and
     * subtitle and primary false.
     */
    fun mapConsultation(consultation: CallInfoDto?) =
        Consultation(
            phone = consultation?.phone ?: "",
            primary = consultation?.enableCall ?: false,
            title = consultation?.title ?: "",
            subtitle = consultation?.subTitle ?: ""
        )

    /**
     * An explicit courier type wins and is matched case-sensitively; otherwise isOwnDelivery
     * decides. For example, null with isOwnDelivery true gives MERCHANT, null with null gives
     * ALBEVO, and "Merchant" with isOwnDelivery false still gives MERCHANT.
     */
    fun mapCourierType(courierType: String?, isOwnDelivery: Boolean?) =
        when (courierType) {
            "Albevo" -> CourierType.ALBEVO
            "Merchant" -> CourierType.MERCHANT
            "IntegratedMerchant" -> CourierType.INTEGRATED_MERCHANT
            else -> if (isOwnDelivery == true) CourierType.MERCHANT else CourierType.ALBEVO
        }

    /**
     * Unlike mapMerchant, tag and business_unit_id are required here, and time value and unit are
     * kept separate rather than joined. Promotions go through mapPromotionItem instead of
     * mapPromotion.
     */
    fun mapMerchantItem(dto: MerchantDto2): MerchantItem {
        return MerchantItem(
            id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id"),
            statusMerchant = dto.statusMerchant?.let { merchantStatus -> parseMerchantStatus(merchantStatus) }
                ?: StatusMerchant.Closed,
            imageUrl = dto.imageUrl,
            name = dto.name ?: throw MappingException(dto.toString(), "name"),
            tags = dto.tag ?: throw MappingException(dto.toString(), "tag"),
            rating = dto.rating?.toDoubleOrNull(),
            distance = dto.distance?.toDoubleOrNull(),
            englishName = dto.englishName ?: throw MappingException(
                dto.toString(),
                "english_name"
            ),
            isPromoted = dto.isPromoted,
            promotions = dto.promotions?.map { promotion ->
                merchantPromotionMapper.mapPromotionItem(promotion)
            },
            averageOrderValue = dto.averageOrderValueDefinition,
            timeValue = dto.timeValue ?: throw MappingException(dto.toString(), "time_value"),
            timeUnit = dto.timeUnit ?: throw MappingException(dto.toString(), "time_unit"),
            productViewType = mapProductViewTypeOrDefault(
                dto.productView,
            ),
            minETA = dto.minEta?.toInt() ?: throw MappingException(dto.toString(), "minETA"),
            isFavourite = dto.isFavoriteMerchant,
            businessUnitId = dto.businessUnitId
                ?: throw MappingException(dto.toString(), "business_unit_id"),
            mainCategoryId = dto.businessUnitMainCategoryId ?: "",
            isCashbackSupported = dto.isCashbackSupported ?: false,
        )
    }

    /**
     * Looser than mapMerchant: englishName defaults to empty and timeValue is not checked, but
     * time_unit, info_merchant -> time and is_busy_by_crunch_mode are required.
     * isSpecialRequestSupported defaults to false here, unlike true in mapMerchant. A null product
     * view gives List, and Any still throws.
     */
    fun mapMerchantSummary(dto: MerchantDto3) = MerchantShort(
        id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id"),
        name = dto.name ?: throw MappingException(dto.toString(), "name"),
        englishName = dto.englishName ?: "",
        hasInventory = dto.hasInventory?.toInt() ?: 0,
        businessUnitId = dto.businessUnitId,
        timeValue = dto.timeValue,
        timeUnit = dto.timeUnit ?: throw MappingException(dto.toString(), "time_unit"),
        statusMerchant = dto.statusMerchant?.let { merchantStatus -> parseMerchantStatus(merchantStatus) }
            ?: StatusMerchant.Closed,
        timeUntil = dto.infoMerchant?.time
            ?: throw MappingException(dto.toString(), "info_merchant -> time"),
        infoStatus = dto.infoMerchant?.status ?: "",
        branchId = dto.branchId ?: "",
        productViewType = dto.productView?.let { mapProductViewType(it) } ?: ProductViewType.List,
        isFoodMerchant = dto.isFoodMerchant,
        isSpecialRequestSupported = dto.isSpecialRequestSupported ?: false,
        isBusyByCrunchMode = dto.isBusyByCrunchMode
            ?: throw MappingException(dto.toString(), "is_busy_by_crunch_mode"),
        promotions = dto.promotions?.map { merchantPromotionMapper.mapPromotionItem(it) },
        useBiggerCards = dto.useBiggerCards.orFalse(),
        isProductReplacementSupported = dto.isProductReplacementSupported.orFalse()
    )

    /**
     * The slider id comes from categoryId. A null sliderData gives an empty slider, but one
     * invalid item throws from mapMerchantItem and fails the whole slider.
     */
    fun mapMerchantSlider(dto: SliderDto) =
        MerchantSlider(
            id = dto.categoryId?.toInt()
                ?: throw MappingException(dto.toString(), "id"),
            sliderName = dto.sliderName
                ?: throw MappingException(dto.toString(), "sliderName"),
            sliderData = dto.sliderData.orEmpty().map { merchantItemDto ->
                return@map mapMerchantItem(merchantItemDto)
            },
            sliderNameEn = dto.sliderNameEn
                ?: throw MappingException(dto.toString(), "slider_name_en"),
        )
}
