/*
 * Holds the order information payload as a kotlinx.serialization data class, combining scalar
 * order flags and texts with nested merchant, address, driver, item, payment and group-member
 * objects. Every property is nullable, so a JSON null is accepted for any field, and the positive
 * moments array may also contain null elements.
 */
package order.information

import groupOrder.dto.GroupOrderMemberDetailDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import order.data.entity.PositiveMomentDto
import order.data.entity.StatusTextsDto

/**
 * The class-level serial name changes only the descriptor name used in polymorphic type
 * discriminators, not the JSON keys. Each property's own serial name fixes its wire key, so
 * renaming a property such as orderItems, still read from "order_lines", leaves the format
 * unchanged.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.information.DataDto")
data class DataDto(
    @SerialName("status_text")
    val statusText: String?,
    @SerialName("is_scheduled")
    val isScheduled: Boolean?,
    @SerialName("is_self_pickup")
    val isSelfPickup: Boolean?,
    @SerialName("min_eta")
    val minEta: String?,
    @SerialName("max_eta")
    val maxEta: String?,
    @SerialName("allow_cancel")
    val allowCancel: Boolean?,
    @SerialName("promo_code")
    val promoCode: String?,
    @SerialName("merchant_info")
    val merchantInfo: MerchantInfoDto?,
    @SerialName("address_info")
    val addressInfo: AddressInfoDto?,
    @SerialName("driver_info")
    val driverInfo: DriverInfoDto?,
    @SerialName("order_lines")
    val orderItems: List<OrderItemDto>?,
    @SerialName("order_lines_bundles")
    val bundleItems: List<BundleItemDto>?,
    @SerialName("payment_details")
    val paymentDetails: PaymentDetailsDto?,
    @SerialName("order_details")
    val orderDetails: OrderDetailsDto?,
    @SerialName("status_texts_info")
    val statusTexts: StatusTextsDto?,
    @SerialName("positive_moments")
    val positiveMoments: List<PositiveMomentDto?>?,
    @SerialName("is_next_day_delivery")
    val isNextDayDelivery: Boolean?,
    @SerialName("charity_amount")
    val charityAmount: Double?,
    @SerialName("delivery_type")
    val deliveryType: Int?,
    @SerialName("car_details")
    val carDetails: CarDetailsDto?,
    @SerialName("taldetec_notified")
    val isTaldeTecNotified: Boolean?,
    @SerialName("group_order_members_details")
    val groupOrderMembersDetails: List<GroupOrderMemberDetailDto>?
)
