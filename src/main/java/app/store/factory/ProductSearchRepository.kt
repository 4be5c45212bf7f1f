/*
 * Contract behind Listing: searching a term within one menu gives a product list, or a commerce
 * result when merchant openness is passed.
 */
package app.store.factory

import com.calleria.search.domain.entity.Product
import com.calleria.search.entity.CommerceProductSearchResult

interface ProductSearchRepository {

    suspend fun searchProducts(term: String, menuId: Int): List<Product>

    suspend fun searchCommerceProducts(term: String, menuId: Int, isMerchantOpen: Boolean): CommerceProductSearchResult
}
