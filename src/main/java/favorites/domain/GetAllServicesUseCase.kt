/*
 * Exposes the full service list by suspending on FastButtonSource.fetchGaldaDor and returning its
 * result unchanged.
 */
package favorites.domain

import app.servicebox.model.ServiceBox
import fastbutton.source.FastButtonSource

class GetAllServicesUseCase(
    private val allServicesRepository: FastButtonSource,
) {
    suspend fun getAllServices(): List<ServiceBox> = allServicesRepository.fetchGaldaDor()
}
