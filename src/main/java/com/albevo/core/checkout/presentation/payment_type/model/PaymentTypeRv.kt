/*
 * Models the rows of a payment-type list as a sealed hierarchy, so a when over PaymentTypeRv has
 * to handle every kind of row. Each row carries the data of its own kind (wallet balance, phone
 * number, saved-card details, Google Pay setup) beside the shared status.
 */
package com.albevo.core.checkout.presentation.payment_type.model

import com.albevo.core.credit_card.data.entity.CreditCardLabel
import com.albevo.core.google_pay.model.GooglePayAllowedData
import com.albevo.core.google_pay.model.GooglePayGateway
import com.obnerel.albevo.core.payment.domain.entity.PaymentRestrictionReasonType

/** Rows of the payment-type sheet, each with the server's restriction reason for its type. */
sealed class PaymentTypeRv {
    /**
     * Abstract, so any row's status can be read without first checking its kind; each subclass
     * takes it as a constructor parameter.
     */
    abstract val status: PaymentRestrictionReasonType?

    data class Cash(override val status: PaymentRestrictionReasonType?) : PaymentTypeRv()

    data class AlbevoWallet(val balance: Double, override val status: PaymentRestrictionReasonType?) : PaymentTypeRv()

    data class DebitCard(override val status: PaymentRestrictionReasonType?) : PaymentTypeRv()

    data class Ooredoo(val phoneNumber: String?, override val status: PaymentRestrictionReasonType?) : PaymentTypeRv()

    /**
     * Inside this sealed class the bare name CreditCard refers to this nested row, so the domain
     * card entity below needs its full package name.
     */
    data class CreditCard(
        val id: Int,
        val cardNumber: String,
        val expDate: String,
        val label: CreditCardLabel,
        val needVerification: Boolean,
        val card: com.albevo.core.credit_card.domain.entity.CreditCard,
        override val status: PaymentRestrictionReasonType?,
    ) : PaymentTypeRv()

    data class GooglePay(
        val gateway: GooglePayGateway,
        val allowedData: GooglePayAllowedData,
        override val status: PaymentRestrictionReasonType?,
    ) : PaymentTypeRv()
}
