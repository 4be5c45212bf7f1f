/*
 * Holds what is needed to place an order. paymentType and googlePayPaymentToken are var, so they
 * can change after construction, and toOrderRequest copies every field into the request body.
 */
package ordering

data class CreateOrderData(
    var paymentType: String,
    val pickupAddress: AddressWithDetails,
    val dropOffAddress: AddressWithDetails,
    val orderDescription: String,
    var googlePayPaymentToken: String? = null,
    val tariffId: Int,
    val promoCode: String? = null,
    val cardId: Int,
    val isGift: Boolean,
    val orderTipsAmount: Double? = null,
    val useWallet: Boolean = false,
    val walletPaymentAmount: Double? = null,
    val otherPaymentAmount: Double? = null,
    val scheduledAt: String? = null
)
