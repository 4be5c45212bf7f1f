/*
 * Maps a delivery option to the text label used in analytics parameters.
 */
package checkout

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.DeliveryOptionId

object DeliveryOptionLabels {
    /**
     * None gives null and Unselected gives "none"; a selected id other than 1 or 2 also gives
     * null.
     */
    fun label(deliveryOptionId: DeliveryOptionId): String? = when(deliveryOptionId) {
        is DeliveryOptionId.None -> null
        is DeliveryOptionId.Unselected -> "none"
        is DeliveryOptionId.Selected -> when(deliveryOptionId.optionId) {
            1 -> "express"
            2 -> "next day"
            else -> null
        }
    }
}
