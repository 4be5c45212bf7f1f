package app.order.dto

import app.catalog.dto.MerchantDto
import p6.c_2

/**
 * Flags such as isScheduled, isSelfPickup, hasDriver and allowCancel arrive as Int, while
 * isReorderable is a Boolean, so callers must compare against a number rather than test truth.
 * Amounts are mixed too: total, deliveryPrice and promoDiscount are strings, while rawPrice,
 * amountPaidFromWallet, cashbackAmount and preOrderTipsAmount are Double. Every field is nullable,
 * so any key may be missing.
 */
@kotlin.e_2
data class OrderDto(
    @c_2("id")
    val id: Int?,

    @c_2("address")
    val address: String?,

    @c_2("total")
    val total: String?,

    @c_2("delivery_price")
    val deliveryPrice: String?,

    @c_2("promo_code")
    val promoCode: String?,

    @c_2("promo_discount")
    val promoDiscount: String?,

    @c_2("payment_method")
    val paymentMethod: String?, 

    @c_2("order_status_id")
    val orderStatusId: Int?,

    @c_2("ordered_at")
    val orderedAt: String?,  

    @c_2("created_at")
    val createdAt: String?,  

    @c_2("updated_at")
    val updatedAt: String?,

    @c_2("is_scheduled")
    val isScheduled: Int?,  

    @c_2("is_self_pickup")
    val isSelfPickup: Int?,  

    @c_2("has_driver")
    val hasDriver: Int?,

    @c_2("merchant_data")
    val merchantData: MerchantDto?,

    @c_2("raw_price")
    val rawPrice: Double?,

    @c_2("status_text")
    val statusText: String?,

    @c_2("driver_data")
    val driverData: DriverDto?,

    @c_2("product_data")
    val productData: List<ProductDto>?,

    @c_2("order_log")
    val orderLog: List<OrderLogDto>?,

    @c_2("allow_cancel")
    val allowCancel: Int?,  

    @c_2("order_status")
    val orderStatus: OrderStatusDto?,

    @c_2("pre_timer")
    val preTimer: String?,

    @c_2("is_reorderable")
    val isReorderable: Boolean?,

    @c_2("business_unit_id")
    val businessUnitId: String?,

    @c_2("amount_paid_from_wallet")
    val amountPaidFromWallet: Double?,

    @c_2("additional_communication")
    val additionalCommunicationInfo: AdditionalCommunicationDto?,

    @c_2("status_texts")
    val statusTexts: StatusTextsDto?,

    @c_2("positions")
    val positions: PositionsDto?,

    @c_2("min_eta")
    val minEta: String?,

    @c_2("max_eta")
    val maxEta: String?,

    @c_2("positive_moments")
    val positiveMoments: List<PositiveMomentDto>?,

    @c_2("cashback_amount")
    val cashbackAmount: Double?,

    @c_2("pre_order_tips_amount")
    val preOrderTipsAmount: Double?
)
