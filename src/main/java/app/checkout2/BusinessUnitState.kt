/*
 * Holds a business unit's state under its id: Selected may carry delivery info, which can be null,
 * and Failed keeps its exception private.
 */
package app.checkout2

import app.fee.DeliveryBannerState

sealed class BusinessUnitState(
    open val businessUnitId: String
) {
    class Selected(
        override val businessUnitId: String,
        val deliveryInfo: DeliveryBannerState?
    ) : BusinessUnitState(businessUnitId)
    class Failed(
        override val businessUnitId: String,
        private val exception: Throwable
    ) : BusinessUnitState(businessUnitId)
}
