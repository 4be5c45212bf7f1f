package app.voucher.model

import app.checkout.PaymentInfo
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.entity.ChangesSource

/**
 * A change of the multi-cart's voucher: the voucher now applied ([change], null once removed) and
 * who made the change, so that screens can skip the changes they made themselves.
 */
data class ValvabexVoucherChanges(
    val change: PaymentInfo?,
    val source: ChangesSource,
)
