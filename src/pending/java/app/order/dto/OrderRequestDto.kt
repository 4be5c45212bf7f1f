package app.order.dto

import p6.c_2

/**
 * Serialized names differ from property names in places, for example latitude goes out as "lat"
 * and productCount as "products". Defaults fill delivery area "1", city 329425, type "now", tip 0
 * and is_mpgs true when the caller omits them. addressId, address and groupId have no default, so
 * callers must pass them, even as null.
 */
class OrderRequestDto(
    @c_2("name")
    private val name: String,

    @c_2("phone")
    private val phone: String,

    @c_2("lat")
    private val latitude: Double,

    @c_2("lng")
    private val longitude: Double,

    @c_2("payment_method")
    private val paymentMethod: String,

    @c_2("card_id")
    private val cardId: Int,

    @c_2("google_pay_payment_token")
    private val googlePayPaymentToken: String? = null,

    @c_2("delivery_area_id")
    private val deliveryAreaId: String = "1",

    @c_2("delivery_price")
    private val deliveryPrice: Int,

    @c_2("driver_tip")
    private val driverTip: Int = 0,

    @c_2("city_id")
    private val cityId: Int = 329425,

    @c_2("address_id")
    private val addressId: Int?,

    @c_2("address")
    private val address: String?,

    @c_2("merchant_id")
    private val merchantId: Int,

    @c_2("comment")
    private val comment: String = "",

    @c_2("type")
    private val type: String = "now",

    @c_2("ordered_at")
    private val orderedAt: String? = null,

    @c_2("products")
    private val productCount: Int,

    @c_2("is_mpgs")
    private val isMpgs: Boolean = true,

    @c_2("use_wallet")
    private val useWallet: Boolean = false,

    @c_2("wallet_payment_amount")
    private val walletPaymentAmount: Double,

    @c_2("other_payment_amount")
    private val otherPaymentAmount: Double,

    @c_2("order_tips_amount")
    private val orderTipsAmount: Int? = null,

    @c_2("cutlery_count")
    private val cutleryCount: Int? = null,

    @c_2("car_id")
    private val carId: Int? = null,

    @c_2("payment_phone_number")
    private val paymentPhoneNumber: String? = null,

    @c_2("is_charity_included")
    private val isCharityIncluded: Boolean? = null,

    @c_2("group_id")
    private val groupId: Int?
)
