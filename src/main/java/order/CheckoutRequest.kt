package order

import com.calleria.feature_delivery.domain.entity.AddressWithDetails
import com.calleria.feature_delivery.domain.entity.DeliveryVoucher
import com.calleria.wallet.domain.entity.PaymentType

/**
 * A delivery order as the checkout screen builds it: the addresses and tariff from the checkout
 * data, the chosen payment type (set as the user picks it) and the tip and wallet split.
 */
data class CheckoutRequest(
    val pickupLocation: AddressWithDetails,
    val dropoffLocation: AddressWithDetails,
    val orderDescription: String,
    val tariffId: Int,
    val voucher: DeliveryVoucher?,
    val isGift: Boolean,
    val scheduledTime: String?,
    val promoCode: String? = voucher?.promoCode,
    var paymentType: PaymentType = PaymentType.None,
    val orderTipsAmount: Int = 0,
    val useWallet: Boolean = false,
    val walletPaymentAmount: Double? = null,
    val otherPaymentAmount: Double? = null,
    val googlePayPaymentToken: String? = null,
)
