/*
 * Request body for creating an order, serialized with kotlinx.serialization to snake_case JSON
 * keys covering both addresses, payment choice, tariff, promo code and optional wallet, tip and
 * schedule values.
 */
package address2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, properties still holding their default values are left out of the
 * output; promocode has no default, so callers must always pass it, even as null.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.entity.CreateOrderBody")
class CreateOrderBody(
    @SerialName("order_pickup_address")
    val pickupAddress: AddressDataDto,
    @SerialName("order_drop_off_address")
    val dropOffAddress: AddressDataDto,
    @SerialName("order_description")
    val orderDescription: String,
    @SerialName("payment_method")
    val paymentMethod: String,
    @SerialName("card_id")
    val cardId: Int,
    @SerialName("google_pay_payment_token")
    val googlePayPaymentToken: String? = null,
    @SerialName("tariff_id")
    val tariffId: Int,
    @SerialName("promocode")
    val promocode: String?,
    @SerialName("is_gift")
    val isGift: Boolean,
    @SerialName("use_wallet")
    val useWallet: Boolean = false,
    @SerialName("wallet_payment_amount")
    val walletPaymentAmount: Double? = null,
    @SerialName("other_payment_amount")
    val otherPaymentAmount: Double? = null,
    @SerialName("order_tips_amount")
    val orderTipsAmount: Double? = null,
    @SerialName("scheduled_at")
    val scheduledAt: String? = null
)
