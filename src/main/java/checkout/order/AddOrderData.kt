/*
 * Holds the inputs for placing an order, with the card id and phone number derived from whichever
 * paymentType is set.
 */
package checkout.order

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkout.domain.entity.PaymentType

/**
 * Most fields are var and may be set after construction; products is the only parameter without a
 * default and must always be passed.
 */
data class AddOrderData(var paymentType: PaymentType = PaymentType.None,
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
                        val taldeTecCarData: ItemKey? = null,) {

    /**
     * Gives the card id only for a CreditCard payment, otherwise 0; the explicit cast is needed
     * because paymentType is a var, which blocks a smart cast.
     */
    val creditCardId: Int
        get() = if (paymentType is PaymentType.CreditCard) (paymentType as PaymentType.CreditCard).id else 0

    /**
     * Null unless the payment is Ooredoo with a phone number; a number of 12345678 becomes
     * +97412345678.
     */
    val ooredooMobileNumber: String?
        get() = if (paymentType is PaymentType.Ooredoo) {
            val number = (paymentType as PaymentType.Ooredoo).phoneNumber
            if (number != null) "+974$number" else null
        } else null
}
