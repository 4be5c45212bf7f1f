/*
 * Fetches service sections by handing each request unchanged to the product list provider.
 */
package superapp.service

import app.catalog3.Section
import app.product.catalog.ProductListProvider

class LegacyServicesConfig(private val superAppServicesRepository: ProductListProvider) {
    suspend fun fetchServices(): List<Section> = superAppServicesRepository.fetchProducts()
}
