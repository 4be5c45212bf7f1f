/*
 * Bundles a display message, a progress percent and fee details into one read-only value.
 */
package app.fee

import com.calleria.core.merchant.entity.UnifiedDeliveryFeeDetails

data class UnifiedDeliveryFee(
    val message: CharSequence,
    val progressPercent: Int,
    val details: UnifiedDeliveryFeeDetails
)
