/*
 * Describes the JSON shape of a merchant record for kotlinx.serialization, with one outer class
 * and nested types for delivery fee configs, merchant info, ratings and weekday availability.
 * @SerialName maps the snake_case keys onto camelCase properties, and unannotated properties use
 * their own names as keys. No constructor parameter has a default value. Under default Json
 * settings, every key must therefore be present in the input, though most may hold null. The data
 * is only held; nothing here validates or converts it.
 */
package merchant.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MerchantDto(
    val id: Int?,
    val name: String?,
    @SerialName("english_name")
    val englishName: String?,
    @SerialName("vertical")
    val merchantVertical: Int?,
    @SerialName("image_url")
    val imageUrl: String?,
    val rating: String?,
    @SerialName("rating_details")
    val ratingDetails: MerchantRatingDto?,
    val distance: String?,
    @SerialName("tag")
    val tags: List<String>?,
    @SerialName("time_value")
    val timeValue: String?,
    @SerialName("time_unit")
    val timeUnit: String?,
    @SerialName("self_pickup")
    val selfPickup: Int?,
    @SerialName("taldetec_supported")
    val taldetecSupported: Boolean?,
    @SerialName("status_merchant")
    val statusMerchant: String?,
    val description: String?,
    @SerialName("time_average")
    val timeAverage: Int?,
    @SerialName("short_description")
    val shortDescription: String?,
    @SerialName("has_inventory")
    val hasInventory: Int?,
    @SerialName("is_busy_by_crunch_mode")
    val isBusyByCrunchMode: Boolean?,
    @SerialName("self_pickup_estimation")
    val selfPickupEstimation: Int?,
    val address: String?,
    val lat: Double?,
    val lng: Double?,
    @SerialName("menu_id")
    val menuId: Int?,
    val phone: String?,
    @SerialName("product_view")
    val productView: String?,
    @SerialName("info_merchant")
    val infoMerchant: InfoMerchant?,
    @SerialName("merchant_id")
    val merchantId: Int?,
    @SerialName("is_own_delivery")
    val isOwnDelivery: Boolean?,
    @SerialName("weekday_availabilities")
    val weekdayAvailabilities: List<WeekdayAvailability>?,
    @SerialName("business_unit_id")
    val businessUnitId: String?,
    @SerialName("branch_id")
    val branchId: String?,
    @SerialName("is_food_merchant")
    val isFoodMerchant: Boolean?,
    @SerialName("delivery_fee_configs")
    val deliveryFeeConfig: List<DeliveryFeeConfigDto>?,
    @SerialName("business_unit_main_category_id")
    val mainCategoryId: String?,
    @SerialName("featured_logo")
    val featuredLogo: String?,
    @SerialName("is_special_request_supported")
    val isSpecialRequestSupported: Boolean?,
    val promotions: List<MerchantPromotionDto>?,
    @SerialName("is_promoted")
    val isPromoted: Boolean?,
    @SerialName("average_order_value_definition")
    val averageOrderValue: Int?,
    @SerialName("is_favorite_merchant")
    val isFavourite : Boolean?,
    @SerialName("min_total_for_cashback")
    val minTotalForCashback: Double?,
    @SerialName("is_cashback_supported")
    val isCashbackSupported: Boolean?,
    @SerialName("min_eta")
    val minEta: Int?,
    @SerialName("is_available_for_delivery_now")
    val isAvailableForDeliveryNow: Boolean?,
    @SerialName("consultation")
    val consultationDto: ConsultationDto?,
    @SerialName("courier_type")
    val courierType: String?,
    @SerialName("use_bigger_cards")
    val useBiggerCards: Boolean?
) {
    // taldetecSupported is not part of the printed form
    override fun toString(): String =
        "MerchantDto(id=$id, name=$name, englishName=$englishName, merchantVertical=$merchantVertical" +
            ", imageUrl=$imageUrl, rating=$rating, ratingDetails=$ratingDetails, distance=$distance, tags=$tags" +
            ", timeValue=$timeValue, timeUnit=$timeUnit, selfPickup=$selfPickup, statusMerchant=$statusMerchant" +
            ", description=$description, timeAverage=$timeAverage, shortDescription=$shortDescription" +
            ", hasInventory=$hasInventory, isBusyByCrunchMode=$isBusyByCrunchMode" +
            ", selfPickupEstimation=$selfPickupEstimation, address=$address, lat=$lat, lng=$lng" +
            ", menuId=$menuId, phone=$phone, productView=$productView, infoMerchant=$infoMerchant" +
            ", merchantId=$merchantId, isOwnDelivery=$isOwnDelivery, weekdayAvailabilities=$weekdayAvailabilities" +
            ", businessUnitId=$businessUnitId, branchId=$branchId, isFoodMerchant=$isFoodMerchant" +
            ", deliveryFeeConfig=$deliveryFeeConfig, mainCategoryId=$mainCategoryId, featuredLogo=$featuredLogo" +
            ", isSpecialRequestSupported=$isSpecialRequestSupported, promotions=$promotions" +
            ", isPromoted=$isPromoted, averageOrderValue=$averageOrderValue, isFavourite=$isFavourite" +
            ", minTotalForCashback=$minTotalForCashback, isCashbackSupported=$isCashbackSupported" +
            ", minEta=$minEta, isAvailableForDeliveryNow=$isAvailableForDeliveryNow" +
            ", consultationDto=$consultationDto, courierType=$courierType, useBiggerCards=$useBiggerCards)"

    // Pairs a start and end time with a display message and a list of price tiers. All fields are
    // nullable. Decoding does not check that timeStart comes before timeEnd, or that the tiers are
    // sorted. Any code that picks a config by time has to handle missing bounds itself.
    @Serializable
    data class DeliveryFeeConfigDto(
        @SerialName("is_default_time_interval")
        val isDefaultTimeInterval: Boolean?,
        @SerialName("time_start")
        val timeStart: Int?,
        @SerialName("time_end")
        val timeEnd: Int?,
        val message: DeliveryFeeConfigMessageDto?,
        val prices: List<DeliveryFeeConfigPriceDto>?
    )

    // Holds the display text for a fee config as title, subtitle and icon strings. Each one may be
    // null independently of the others.
    @Serializable
    data class DeliveryFeeConfigMessageDto(
        val title: String?,
        val subtitle: String?,
        val icon: String?
    )

    // Each entry gives a from and to bound with the fee for that range. Nothing checks that from
    // is not greater than to, that the ranges do not overlap, or that both bounds are present.
    @Serializable
    data class DeliveryFeeConfigPriceDto(
        val from: Double?,
        val to: Double?,
        @SerialName("delivery_fee")
        val deliveryFee: Double?
    )
    // status is a free string rather than an enum, so any value the server sends is accepted
    // during decoding.
    @Serializable
    data class InfoMerchant(
        val status: String?,
        val time: String?,
        val title: String?,
        val message: String?
    )

    // ratingValue is a Float here, while MerchantDto.rating is a String, so the two are not
    // interchangeable without parsing. displayedTotalRatings is stored separately from the numeric
    // totalRatings.
    @Serializable
    data class MerchantRatingDto(
        @SerialName("rating_value")
        val ratingValue: Float?,
        @SerialName("total_ratings")
        val totalRatings: Int?,
        @SerialName("displayed_total_ratings")
        val displayedTotalRatings: String?,
        @SerialName("is_displayable")
        val isDisplayable: Boolean?
    )

    // Unlike every other type in this file, all fields here are non-null. A null value for any of
    // them makes decoding fail, and that failure covers the whole enclosing MerchantDto, not just
    // this entry. createdAt and updatedAt are kept as raw strings and are not parsed.
    @Serializable
    data class WeekdayAvailability(
        val day: Int,
        @SerialName("opening_time")
        val openingTime: Int,
        @SerialName("closing_time")
        val closingTime: Int,
        @SerialName("is_closed")
        val isClosed: Boolean,
        @SerialName("created_at")
        val createdAt: String,
        @SerialName("updated_at")
        val updatedAt: String
    )
}
