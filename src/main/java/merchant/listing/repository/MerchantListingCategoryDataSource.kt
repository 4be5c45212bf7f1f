/*
 * Contract for loading merchant listing categories: either the top-level items for given fetch
 * options, or the subcategories of one merchant by its id.
 */
package merchant.listing.repository

import app.config.FetchOptions
import nfv.category.model.NfvMerchantItem
import nfv.category.model.NfvSubcategory

interface MerchantListingCategoryDataSource {
    @Throws(Throwable::class)
    suspend fun fetchCategories(options: FetchOptions): List<NfvMerchantItem>

    @Throws(Throwable::class)
    suspend fun fetchCategoriesForMerchant(merchantId: Int): List<NfvSubcategory>
}
