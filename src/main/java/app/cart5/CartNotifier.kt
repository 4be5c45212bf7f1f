/*
 * Exposes business-unit state events as a shared flow and accepts requests to load delivery info
 * by business-unit id.
 */
package app.cart5

import app.checkout2.BusinessUnitState
import kotlinx.coroutines.flow.MutableSharedFlow

interface CartNotifier {

    fun observeEvents(): MutableSharedFlow<BusinessUnitState>
    fun requestLoadDeliveryInfo(businessUnitId: String)

}
