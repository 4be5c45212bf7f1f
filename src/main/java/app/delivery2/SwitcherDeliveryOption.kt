/*
 * Delivery-option variant pairing a switcher DeliveryPlan with the selected option id, which it
 * also passes to the parent.
 */
package app.delivery2

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.DeliveryOptionId

class SwitcherDeliveryOption(
    val switcherOption: DeliveryPlan,
    val selectedDeliveryOptionId: DeliveryOptionId
) : DeliveryOptionBase(selectedDeliveryOptionId)
