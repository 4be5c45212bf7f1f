/*
 * Describes the JSON body of an add-order request as one immutable kotlinx.serialization data
 * class, where each @SerialName maps a camelCase property to its snake_case key, so taldeTecCarId
 * is written as "car_id".
 */
package order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be left out by callers. Nullable ones without defaults (addressId,
 * address, groupId) must still be passed, even as null. With a default Json instance, values equal
 * to their defaults are left out of the output unless encodeDefaults is enabled.
 */
@Serializable
data class AddOrderBodyDto(
    val name: String,
    val phone: String,
    val lat: Double,
    val lng: Double,
    @SerialName("payment_method")
    val paymentMethod: String,
    @SerialName("card_id")
    val cardId: Int,
    @SerialName("google_pay_payment_token")
    val googlePayPaymentToken: String? = null,
    @SerialName("delivery_area_id")
    val deliveryAreaId: String = "1",
    @SerialName("delivery_price")
    val deliveryPrice: Int,
    @SerialName("driver_tip")
    val driverTip: Int = 0,
    @SerialName("city_id")
    val cityId: Int = 329425,
    @SerialName("address_id")
    val addressId: Int?,
    val address: String?,
    @SerialName("merchant_id")
    val merchantId: Int,
    val comment: String = "",
    val type: String = "now",
    @SerialName("ordered_at")
    val orderedAt: String? = null,
    val products: Int,
    @SerialName("is_mpgs")
    val isMpgs: Boolean = true,
    @SerialName("use_wallet")
    val useWallet: Boolean = false,
    @SerialName("wallet_payment_amount")
    val walletPaymentAmount: Double,
    @SerialName("other_payment_amount")
    val otherPaymentAmount: Double,
    @SerialName("order_tips_amount")
    val orderTipsAmount: Int? = null,
    @SerialName("cutlery_count")
    val cutleryCount: Int? = null,
    @SerialName("car_id")
    val taldeTecCarId: Int? = null,
    @SerialName("payment_phone_number")
    val paymentPhoneNumber: String? = null,
    @SerialName("is_charity_included")
    val isCharityIncluded: Boolean? = null,
    @SerialName("group_id")
    val groupId: Int?
)
