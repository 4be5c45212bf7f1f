package app.marketplace

import androidx.paging.PagingData
import app.catalog.model.ProductItem
import app.catalog2.CategoryFilter
import app.catalog2.CategoryPage
import app.catalog2.CategoryWithFastFilters
import app.catalog2.CategoryWithFeeds
import app.catalog2.FastButtonList
import app.catalog2.FilterSelection
import app.catalog2.ItemGroup
import app.catalog2.MarketplaceCategoryFilter
import app.catalog2.MarketplaceCategoryRef
import app.catalog2.BlockList
import com.obnerel.albevo.core.marketplace.domain.entity.MarketplaceCategoryItem
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for marketplace operations
 */
interface MarketplaceRepository {
    /**
     * Get the category reference
     */
    val category: MarketplaceCategoryItem?

    /**
     * Get the set of business unit IDs
     */
    fun getBusinessUnitIds(): Set<Int>

    /**
     * Fetch paginated products for a category
     */
    fun getPagedProducts(filter: CategoryFilter): Flow<PagingData<ProductItem>>

    /**
     * Fetch single page of products for a category
     */
    suspend fun fetchProducts(categoryId: Int, page: Int, perPage: Int): Result<ItemGroup>

    /**
     * The parameter named productId is passed on as the category lookup key.
     */
    suspend fun fetchCategoryDetails(productId: String): Result<CategoryWithFastFilters>

    suspend fun fetchStoreDetails(storeId: String): Result<CategoryWithFeeds>

    /**
     * The lookup key here is a basket id, although the result is a category page.
     */
    suspend fun fetchProductDetails(basketId: String): Result<CategoryPage>

    suspend fun fetchCategories(categoryId: Int): Result<FastButtonList>

    /**
     * The selection is tied to both a business unit and a category. Removal takes only the
     * selection.
     */
    suspend fun updateCartItem(
        filterSelection: FilterSelection,
        businessUnitId: Int,
        categoryId: Int
    ): Result<BlockList>

    suspend fun removeCartItem(filterSelection: FilterSelection): Result<BlockList>

    /**
     * The result is a block list, the same type the cart update calls return.
     */
    suspend fun submitOrder(categoryRef: MarketplaceCategoryRef): Result<BlockList>

    /**
     * Fetch single page of search results for a category
     */
    suspend fun searchProducts(
        filter: MarketplaceCategoryFilter,
        query: String,
        page: Int,
        perPage: Int
    ): Result<BlockList>

    /**
     * Fetch paginated search results for a category
     */
    fun getPagedSearchResults(filter: MarketplaceCategoryFilter): Flow<PagingData<ProductItem>>

    /**
     * This is a suspend call, so it must be called from a coroutine.
     */
    suspend fun clearCache()
}
