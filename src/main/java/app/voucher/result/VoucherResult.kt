/*
 * Result of a voucher request: success with payment info, an error carrying a TypedException, or
 * Empty.
 */
package app.voucher.result

import app.checkout.PaymentInfo
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.TypedException

sealed interface VoucherResult {
    data class Success(val voucherInfo: PaymentInfo) : VoucherResult
    data class Error(val exception: TypedException) : VoucherResult
    object Empty : VoucherResult
}
