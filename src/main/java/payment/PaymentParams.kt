package payment

import com.albevo.core.google_pay.model.GooglePayAllowedData
import com.albevo.core.google_pay.model.GooglePayCurrency
import com.albevo.core.google_pay.model.GooglePayGateway

/**
 * What a Google Pay payment request is built from: the amount to charge, the gateway that
 * tokenizes the card, the card methods and networks allowed, and the currency (the app's one).
 */
data class PaymentParams(
    val amount: Double,
    val gateway: GooglePayGateway,
    val allowedData: GooglePayAllowedData,
    val currency: GooglePayCurrency = GooglePayCurrency.QR,
)
