/*
 * Delivery-option variant holding a list of options and the selected option's id, which it also
 * passes to the parent.
 */
package app.delivery2

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.DeliveryOptionId

class DeliveryOptionsSelection(
    val options: List<DeliveryOption>,
    val selectedDeliveryOptionId: DeliveryOptionId
) : DeliveryOptionBase(selectedDeliveryOptionId)
