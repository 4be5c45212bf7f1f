/*
 * Holds the inputs for fetching a payment list; the delivery type and the allowed payment types
 * may be null.
 */
package payment

import com.obnerel.albevo.core.payment.domain.entity.AllowedPaymentTypes
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType

data class GetPaymentListParams(
    val merchantId: Int,
    val isAlbevoWalletNeeded: Boolean,
    val deliveryType: DeliveryType?,
    val allowedPaymentTypes: AllowedPaymentTypes?,
    val isFromMainFlow: Boolean
)
