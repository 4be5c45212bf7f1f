/*
 * Describes one order as Gson reads it from JSON. Each property is bound to its snake_case key by
 * @SerializedName and declared nullable, so a key absent from the payload leaves that property
 * null. Nested objects and lists reuse other DTOs: MerchantDto comes from the catalog package, and
 * DriverDto, ProductDto, OrderLogDto, OrderStatusDto and the rest resolve from this package.
 * Nothing here converts or checks values, so callers receive the raw declared types.
 */
package app.order.dto

import app.catalog.dto.MerchantDto
import com.google.gson.annotations.SerializedName

/**
 * The types follow the JSON rather than the meaning. total, deliveryPrice and promoDiscount are
 * strings, while rawPrice, cashbackAmount and amountPaidFromWallet are doubles. isScheduled,
 * isSelfPickup, hasDriver and allowCancel are Int?, whereas isReorderable is Boolean?, so readers
 * must handle each form as declared. The annotation only silences unused-symbol warnings.
 */
@Suppress("unused")
data class OrderDto(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("address")
    val address: String?,

    @SerializedName("total")
    val total: String?,

    @SerializedName("delivery_price")
    val deliveryPrice: String?,

    @SerializedName("promo_code")
    val promoCode: String?,

    @SerializedName("promo_discount")
    val promoDiscount: String?,

    @SerializedName("payment_method")
    val paymentMethod: String?, 

    @SerializedName("order_status_id")
    val orderStatusId: Int?,

    @SerializedName("ordered_at")
    val orderedAt: String?,  

    @SerializedName("created_at")
    val createdAt: String?,  

    @SerializedName("updated_at")
    val updatedAt: String?,

    @SerializedName("is_scheduled")
    val isScheduled: Int?,  

    @SerializedName("is_self_pickup")
    val isSelfPickup: Int?,  

    @SerializedName("has_driver")
    val hasDriver: Int?,

    @SerializedName("merchant_data")
    val merchantData: MerchantDto?,

    @SerializedName("raw_price")
    val rawPrice: Double?,

    @SerializedName("status_text")
    val statusText: String?,

    @SerializedName("driver_data")
    val driverData: DriverDto?,

    @SerializedName("product_data")
    val productData: List<ProductDto>?,

    @SerializedName("order_log")
    val orderLog: List<OrderLogDto>?,

    @SerializedName("allow_cancel")
    val allowCancel: Int?,  

    @SerializedName("order_status")
    val orderStatus: OrderStatusDto?,

    @SerializedName("pre_timer")
    val preTimer: String?,

    @SerializedName("is_reorderable")
    val isReorderable: Boolean?,

    @SerializedName("business_unit_id")
    val businessUnitId: String?,

    @SerializedName("amount_paid_from_wallet")
    val amountPaidFromWallet: Double?,

    @SerializedName("additional_communication")
    val additionalCommunicationInfo: AdditionalCommunicationDto?,

    @SerializedName("status_texts")
    val statusTexts: StatusTextsDto?,

    @SerializedName("positions")
    val positions: PositionsDto?,

    @SerializedName("min_eta")
    val minEta: String?,

    @SerializedName("max_eta")
    val maxEta: String?,

    @SerializedName("positive_moments")
    val positiveMoments: List<PositiveMomentDto>?,

    @SerializedName("cashback_amount")
    val cashbackAmount: Double?,

    @SerializedName("pre_order_tips_amount")
    val preOrderTipsAmount: Double?
)
