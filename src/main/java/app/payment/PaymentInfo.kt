/*
 * Carries the payment setup: enabled methods, test mode, Google Pay config, an amount limit,
 * country and currency codes, and per-method limits.
 */
package app.payment

class PaymentInfo(

    private val environment: Int,
    val isCardEnabled: Boolean,
    val isWalletEnabled: Boolean,
    val isCashEnabled: Boolean,
    val isSaveCardEnabled: Boolean,
    private val allowCredit: Boolean,
    val isTestMode: Boolean,
    val googlePay: GooglePayConfig,
    val amountLimit: Double,
    val countryCode: String?,
    val currencyCode: String?,
    val limits: PaymentLimits?,
)
