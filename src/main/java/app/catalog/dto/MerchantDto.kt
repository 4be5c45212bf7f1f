/*
 * Models the JSON form of a merchant for Gson, binding each property to a JSON key through
 * @field:SerializedName on its backing field. When a merchant object is parsed, Gson fills
 * MerchantDto and, following the declared types, the nested classes for rating, promotions,
 * delivery fee rules, weekday hours and the info block. The classes hold data only, with no
 * methods and no shared state, so the JSON keys here are the whole contract.
 */
package app.catalog.dto

import com.calleria.core.merchant.data.entity.ProductViewTypeDto
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle any absent key. Several Kotlin names differ
 * from their keys (vertical becomes merchantVertical, tag becomes tags, is_favorite_merchant
 * becomes isFavourite, consultation becomes consultationDto), so search by the annotation string.
 * Both id and merchant_id are kept as separate fields. Some values arrive as text (rating,
 * distance) or as Int where a flag might be expected (selfPickup, hasInventory), and callers must
 * convert them.
 */
data class MerchantDto(
    @field:SerializedName("id") val id: Int?,
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("english_name") val englishName: String?,
    @field:SerializedName("vertical") val merchantVertical: Int?,
    @field:SerializedName("image_url") val imageUrl: String?,
    @field:SerializedName("rating") val rating: String?,
    @field:SerializedName("rating_details") val ratingDetails: MerchantRatingDto?,
    @field:SerializedName("distance") val distance: String?,
    @field:SerializedName("tag") val tags: List<String>?,
    @field:SerializedName("time_value") val timeValue: String?,
    @field:SerializedName("time_unit") val timeUnit: String?,
    @field:SerializedName("self_pickup") val selfPickup: Int?,
    @field:SerializedName("taldetec_supported") val taldeTecSupported: Boolean?,
    @field:SerializedName("status_merchant") val statusMerchant: String?,
    @field:SerializedName("description") val description: String?,
    @field:SerializedName("time_average") val timeAverage: Int?,
    @field:SerializedName("short_description") val shortDescription: String?,
    @field:SerializedName("has_inventory") val hasInventory: Int?,
    @field:SerializedName("is_busy_by_crunch_mode") val isBusyByCrunchMode: Boolean?,
    @field:SerializedName("self_pickup_estimation") val selfPickupEstimation: Int?,
    @field:SerializedName("address") val address: String?,
    @field:SerializedName("lat") val lat: Double?,
    @field:SerializedName("lng") val lng: Double?,
    @field:SerializedName("menu_id") val menuId: Int?,
    @field:SerializedName("phone") val phone: String?,
    @field:SerializedName("product_view") val productView: ProductViewTypeDto?,
    @field:SerializedName("info_merchant") val infoMerchant: InfoMerchantDto?,
    @field:SerializedName("merchant_id") val merchantId: Int?,
    @field:SerializedName("is_own_delivery") val isOwnDelivery: Boolean?,
    @field:SerializedName("weekday_availabilities") val weekdayAvailabilities: List<WeekdayAvailability>?,
    @field:SerializedName("business_unit_id") val businessUnitId: String?,
    @field:SerializedName("branch_id") val branchId: String?,
    @field:SerializedName("is_food_merchant") val isFoodMerchant: Boolean?,
    @field:SerializedName("delivery_fee_configs") val deliveryFeeConfig: List<DeliveryFeeConfigDto>?,
    @field:SerializedName("business_unit_main_category_id") val mainCategoryId: String?,
    @field:SerializedName("merchant_page_header") val merchantHeader: MerchantHeaderDto?,
    @field:SerializedName("featured_logo") val featuredLogo: String?,
    @field:SerializedName("is_special_request_supported") val isSpecialRequestSupported: Boolean?,
    @field:SerializedName("promotions") val promotions: List<Promotion>?,
    @field:SerializedName("is_promoted") val isPromoted: Boolean?,
    @field:SerializedName("average_order_value_definition") val averageOrderValue: Int?,
    @field:SerializedName("is_favorite_merchant") val isFavourite: Boolean?,
    @field:SerializedName("min_total_for_cashback") val minTotalForCashback: Double?,
    @field:SerializedName("is_cashback_supported") val isCashbackSupported: Boolean?,
    @field:SerializedName("min_eta") val minEta: Int?,
    @field:SerializedName("is_available_for_delivery_now") val isAvailableForDeliveryNow: Boolean?,
    @field:SerializedName("consultation") val consultationDto: CallInfoDto?,
    @field:SerializedName("courier_type") val courierType: String?,
    @field:SerializedName("use_bigger_cards") val useBiggerCards: Boolean?,
    @field:SerializedName("is_product_replacement_supported") val isProductReplacementSupported: Boolean?
) {
    // Holds the numeric rating, the rating count, and a ready-made text for that count, so display
    // code need not format the number. isDisplayable is a separate field from the values.
    data class MerchantRatingDto(
        @field:SerializedName("rating_value") val ratingValue: Float?,
        @field:SerializedName("total_ratings") val totalRatings: Int?,
        @field:SerializedName("displayed_total_ratings") val displayedTotalRatings: String?,
        @field:SerializedName("is_displayable") val isDisplayable: Boolean?
    )

    // Pairs an integer kind with a string value, so the value's meaning depends on how callers
    // interpret kind.
    data class Promotion(
        @field:SerializedName("kind") val kind: Int?,
        @field:SerializedName("value") val value: String?
    )

    // Each entry covers a window from timeStart to timeEnd, with its own banner message and price
    // tiers. isDefaultTimeInterval marks the entry apart from the explicit windows.
    data class DeliveryFeeConfigDto(
        @field:SerializedName("is_default_time_interval") val isDefaultTimeInterval: Boolean?,
        @field:SerializedName("time_start") val timeStart: Int?,
        @field:SerializedName("time_end") val timeEnd: Int?,
        @field:SerializedName("message") val message: DeliveryFeeConfigMessageDto?,
        @field:SerializedName("prices") val prices: List<DeliveryFeeConfigPriceDto>?,
    )

    // Holds the text and icon reference shown alongside a fee window, each of which may be absent.
    data class DeliveryFeeConfigMessageDto(
        @field:SerializedName("title") val title: String?,
        @field:SerializedName("subtitle") val subtitle: String?,
        @field:SerializedName("icon") val icon: String?
    )

    // Each tier maps a range from from to to onto one deliveryFee. Whether either bound is
    // inclusive is not set here, so selecting a tier depends on the caller's comparisons.
    data class DeliveryFeeConfigPriceDto(
        @field:SerializedName("from") val from: Double?,
        @field:SerializedName("to") val to: Double?,
        @field:SerializedName("delivery_fee") val deliveryFee: Double?
    )

    // Unlike the rest of this file, these fields use non-nullable types, so Kotlin code reads them
    // with no null checks. The opening and closing times are plain Ints, and the timestamps are
    // raw Strings.
    data class WeekdayAvailability(
        @field:SerializedName("day") val day: Int,
        @field:SerializedName("opening_time") val openingTime: Int,
        @field:SerializedName("closing_time") val closingTime: Int,
        @field:SerializedName("is_closed") val isClosed: Boolean,
        @field:SerializedName("created_at") val createdAt: String,
        @field:SerializedName("updated_at") val updatedAt: String
    )

    // Groups the status, time, title and message strings from the info_merchant object. Each one
    // may be null on its own.
    data class InfoMerchantDto(
        @field:SerializedName("status") val status: String?,
        @field:SerializedName("time") val time: String?,
        @field:SerializedName("title") val title: String?,
        @field:SerializedName("message") val message: String?
    )
}
