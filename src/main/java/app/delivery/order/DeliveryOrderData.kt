/*
 * Carries a created order's id and tracking hash, plus an optional payment URL and 3DS type.
 */
package app.delivery.order

import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType

data class DeliveryOrderData(
    val id: Int,
    val paymentUrl: String?,
    val trackingHash: String,
    val threeDsVerification: ThreeDSType?
)
