/*
 * Publishes nullable CarDetails as a StateFlow; refresh() is the only command it exposes.
 */
package evviNo.presentation

import app.car.details.CarDetails
import kotlinx.coroutines.flow.StateFlow

interface MerchantMapStore {
    val state: StateFlow<CarDetails?>
    fun refresh()
}
