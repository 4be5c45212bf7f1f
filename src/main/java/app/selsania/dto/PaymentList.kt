/*
 * Models which payment options are switched on, the balance and the Google Pay setup, with Google
 * Pay as a nested object. Every property is required when decoding because none has a default.
 * Multiword keys use the snake_case @SerialName on the field, and the rest use the property name
 * as their key.
 */
package app.selsania.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.kotlinmultiplatformsharedmodule.selsaNia.data.entity.PaymentList")
class PaymentList(
    private val settings: Int,
    private val cash: Boolean,
    @SerialName("credit_card")
    private val creditCard: Boolean,
    @SerialName("debit_card")
    private val debitCard: Boolean,
    private val albevo: Boolean,
    @SerialName("apple_pay")
    private val applePay: Boolean,
    private val ooredoo: Boolean,
    @SerialName("google_pay")
    private val googlePay: GooglePay,
    private val balance: Double,
    @SerialName("allow_cash_split_payment")
    private val allowCashSplitPayment: Boolean
){
    /**
     * Read from a nested object, and both lists hold raw strings as sent.
     */
    @Serializable
    @SerialName("com.example.kotlinmultiplatformsharedmodule.selsaNia.data.entity.PaymentList.GooglePay")
    class GooglePay(
        @SerialName("is_enabled")
        private val isEnabled: Boolean,
        @SerialName("allowed_auth_methods")
        private val allowedAuthMethods: List<String>,
        @SerialName("allowed_card_networks")
        private val allowedCardNetworks: List<String>
    )
}
