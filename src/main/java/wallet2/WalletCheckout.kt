/*
 * Holds a wallet checkout result: a success flag, a message, an optional transaction id, optional
 * URLs and a ThreeDSType. isSuccess returns success unchanged.
 */
package wallet2

import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType

data class WalletCheckout(
    val success: Boolean,
    val message: String,
    val transactionId: String?,
    val url: String?,
    val urlTest: String?,
    val ubaid: Boolean,
    val threeDSType: ThreeDSType?,
) {
    val isSuccess: Boolean get() = success
}
