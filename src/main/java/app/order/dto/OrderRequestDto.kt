/*
 * Defines the order placement payload that Gson writes as JSON. It covers customer contact,
 * delivery coordinates and address, and a payment split between the wallet and another method. It
 * also carries tips, scheduling and extras. Fields are private with no getters, so the object is
 * only useful for serializing.
 */
package app.order.dto

import com.google.gson.annotations.SerializedName

/**
 * Kotlin defaults apply only when a caller omits the argument: type becomes now with a null
 * ordered_at, city_id becomes 329425, delivery_area_id becomes "1" and is_mpgs becomes true.
 * Nullable fields left null are dropped from the JSON unless the Gson instance serializes nulls.
 * The products key carries productCount, an Int, not a list.
 */
class OrderRequestDto(
    @SerializedName("name")
    private val name: String,

    @SerializedName("phone")
    private val phone: String,

    @SerializedName("lat")
    private val latitude: Double,

    @SerializedName("lng")
    private val longitude: Double,

    @SerializedName("payment_method")
    private val paymentMethod: String,

    @SerializedName("card_id")
    private val cardId: Int,

    @SerializedName("google_pay_payment_token")
    private val googlePayPaymentToken: String? = null,

    @SerializedName("delivery_area_id")
    private val deliveryAreaId: String = "1",

    @SerializedName("delivery_price")
    private val deliveryPrice: Int,

    @SerializedName("driver_tip")
    private val driverTip: Int = 0,

    @SerializedName("city_id")
    private val cityId: Int = 329425,

    @SerializedName("address_id")
    private val addressId: Int?,

    @SerializedName("address")
    private val address: String?,

    @SerializedName("merchant_id")
    private val merchantId: Int,

    @SerializedName("comment")
    private val comment: String = "",

    @SerializedName("type")
    private val type: String = "now",

    @SerializedName("ordered_at")
    private val orderedAt: String? = null,

    @SerializedName("products")
    private val productCount: Int,

    @SerializedName("is_mpgs")
    private val isMpgs: Boolean = true,

    @SerializedName("use_wallet")
    private val useWallet: Boolean = false,

    @SerializedName("wallet_payment_amount")
    private val walletPaymentAmount: Double,

    @SerializedName("other_payment_amount")
    private val otherPaymentAmount: Double,

    @SerializedName("order_tips_amount")
    private val orderTipsAmount: Int? = null,

    @SerializedName("cutlery_count")
    private val cutleryCount: Int? = null,

    @SerializedName("car_id")
    private val carId: Int? = null,

    @SerializedName("payment_phone_number")
    private val paymentPhoneNumber: String? = null,

    @SerializedName("is_charity_included")
    private val isCharityIncluded: Boolean? = null,

    @SerializedName("group_id")
    private val groupId: Int?
)
