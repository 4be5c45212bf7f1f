/*
 * Implements the category data source by handing each call unchanged to the shared
 * NFVMerchantListingCategoriesRepository, with no caching or error handling of its own.
 */
package merchant.listing.repository

import app.config.FetchOptions
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchantListingCategory.data.repository.NFVMerchantListingCategoriesRepository
import nfv.category.model.NfvMerchantItem
import nfv.category.model.NfvSubcategory

class MerchantListingCategoryDataSourceImpl(
    private val repository: NFVMerchantListingCategoriesRepository,
) : MerchantListingCategoryDataSource {
    /**
     * Options pass straight through, and any failure from the repository reaches the caller as is.
     */
    override suspend fun fetchCategories(options: FetchOptions): List<NfvMerchantItem> =
        repository.getMerchantCategories(options)

    override suspend fun fetchCategoriesForMerchant(merchantId: Int): List<NfvSubcategory> =
        repository.getMerchantSubcategories(merchantId)
}
