/*
 * Holds mutable checkout state for placing an order, with defaults for area, city and timing, and
 * derives payment values from the payment type.
 */
package order

import app.cart.OptionRef
import com.calleria.wallet.domain.entity.PaymentType

data class AddOrderData(
    var paymentType: PaymentType = PaymentType.None,
    var googlePayPaymentToken: String? = null,
    val deliveryAreaId: String = "1",
    var deliveryPrice: Int = 0,
    var preorderTip: Int? = null,
    val cityId: Int = 329425,
    var addressId: Int? = null,
    var address: String? = null,
    var merchantId: Int = 0,
    val comment: String = "",
    var type: String = "now",
    var orderedAt: String = "",
    val products: Int,
    val isMpgs: Boolean = true,
    var useWallet: Boolean = false,
    var walletPaymentAmount: Double = 0.0,
    var otherPaymentAmount: Double = 0.0,
    val cutleryOptionsCount: Int? = null,
    var isCharityIncluded: Boolean = false,
    val taldeTecCarData: OptionRef? = null,
) {
    /**
     * The card id from a CreditCard payment, or 0 for any other payment type.
     */
    val creditCardId: Int get() = (paymentType as? PaymentType.CreditCard)?.id ?: 0
    /**
     * Prefixes an Ooredoo phone number with +974, so 5551234 becomes +9745551234; any other
     * payment type gives null.
     */
    val formattedOoredooNumber: String? get() = (paymentType as? PaymentType.Ooredoo)?.phoneNumber?.let { "+974$it" }
}
