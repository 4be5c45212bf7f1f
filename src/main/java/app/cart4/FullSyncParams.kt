/*
 * Pairs an initial-sync flag with the delivery option to sync against.
 */
package app.cart4

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.DeliveryOptionId

data class FullSyncParams(
    val isInitial: Boolean,
    val deliveryOptionId: DeliveryOptionId
)
