/*
 * Sealed parent of the delivery-option variants, built from the selected DeliveryOptionId.
 */
package app.delivery2

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.DeliveryOptionId

sealed class DeliveryOptionBase(
    private val deliveryOptionId: DeliveryOptionId
)
