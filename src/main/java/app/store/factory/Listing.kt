package app.store.factory

import com.calleria.search.domain.entity.Product
import com.calleria.search.entity.CommerceProductSearchResult

/**
 * The in-merchant product search as the search screen asks for it (ListingFactory builds it on the repository).
 */
class Listing(private val repository: ProductSearchRepository) {

    suspend fun search(term: String, menuId: Int): List<Product> = repository.searchProducts(term, menuId)

    suspend fun search(term: String, menuId: Int, isMerchantOpen: Boolean): CommerceProductSearchResult =
        repository.searchCommerceProducts(term, menuId, isMerchantOpen)
}
