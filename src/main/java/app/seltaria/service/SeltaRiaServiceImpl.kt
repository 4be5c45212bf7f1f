/*
 * Implements the service by forwarding each call directly to the Garrino repository, with no
 * mapping or caching of its own.
 */
package app.seltaria.service

import app.product.model.FlashSaleOrderDetails
import app.product.model.SeltaRiaCategory
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.garrinoSeltaRia.data.repository.GarrinoSeltaRiaRepository

class SeltaRiaServiceImpl(
    private val repository: GarrinoSeltaRiaRepository,
) : SeltaRiaService {
    override suspend fun isInFlashSale(id: Int): Boolean = repository.deleteGarrinoFlashSale(id)
    /**
     * Returns null whenever the repository returns null for this id.
     */
    override suspend fun getFlashSaleDetails(id: Int): FlashSaleOrderDetails? =
        repository.getGarrinoOrderSeltaRiaDetails(id)

    override suspend fun getSeltaRia(): List<SeltaRiaCategory> =
        repository.getGarrinoSeltaRiaCategories()
}
