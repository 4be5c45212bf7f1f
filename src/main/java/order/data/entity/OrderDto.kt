/*
 * Models one order as decoded by kotlinx.serialization, mapping the payload's snake_case keys onto
 * camelCase properties through @SerialName, with nested objects and lists decoded by the linked
 * DTO types such as MerchantDto, DriverDto and ProductDto. Every property is nullable, so a JSON
 * null is accepted for any field. Flags such as isScheduled, isSelfPickup, hasDriver and
 * allowCancel are Int, while isReorderable is Boolean. Money appears both as String (total,
 * deliveryPrice) and as Double (rawPrice, cashbackAmount).
 */
package order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import merchant.data.entity.MerchantDto

@Serializable
data class OrderDto (
    val id: Int?,
    val address: String?,
    val total: String?,
    @SerialName("delivery_price")
    val deliveryPrice: String?,
    @SerialName("promo_code")
    val promoCode: String?,
    @SerialName("promo_discount")
    val promoDiscount: String?,
    @SerialName("payment_method")
    val paymentMethod: String?,
    @SerialName("order_status_id")
    val orderStatusId: Int?,
    @SerialName("ordered_at")
    val orderedAt: String?,
    @SerialName("created_at")
    val createdAt: String?,
    @SerialName("updated_at")
    val updatedAt: String?,
    @SerialName("is_scheduled")
    val isScheduled: Int?,
    @SerialName("is_self_pickup")
    val isSelfPickup: Int?,
    @SerialName("has_driver")
    val hasDriver: Int?,
    @SerialName("merchant_data")
    val merchantData: MerchantDto?,
    @SerialName("raw_price")
    val rawPrice: Double?,
    @SerialName("status_text")
    val statusText: String?,
    @SerialName("driver_data")
    val driverData: DriverDto?,
    @SerialName("product_data")
    val productData: List<ProductDto>?,
    @SerialName("order_log")
    val orderLog: List<OrderLogDto>?,
    @SerialName("allow_cancel")
    val allowCancel: Int?,
    @SerialName("order_status")
    val orderStatus: OrderStatusDto?,
    @SerialName("pre_timer")
    val preTimer: String?,
    @SerialName("is_reorderable")
    val isReorderable: Boolean?,
    @SerialName("business_unit_id")
    val businessUnitId: String?,
    @SerialName("amount_paid_from_wallet")
    val amountPaidFromWallet: Double?,
    @SerialName("additional_communication")
    val additionalCommunicationInfo: AdditionalCommunicationDto?,
    @SerialName("status_texts")
    val statusTexts: StatusTextsDto?,
    val positions: PositionsDto?,
    @SerialName("min_eta")
    val minEta: String?,
    @SerialName("max_eta")
    val maxEta: String?,
    @SerialName("positive_moments")
    val positiveMoments: List<PositiveMomentDto?>?,
    @SerialName("cashback_amount")
    val cashbackAmount: Double?,
    @SerialName("pre_order_tips_amount")
    val preOrderTipsAmount: Double?
)
