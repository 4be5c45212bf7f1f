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
     * Get the set of category IDs the marketplace settings apply to
     */
    fun getCategoryIds(): Set<Int>

    /**
     * Fetch paginated products for a category
     */
    fun getPagedProducts(filter: CategoryFilter): Flow<PagingData<ProductItem>>

    /**
     * Fetch single page of products for a category
     */
    suspend fun fetchProducts(categoryId: Int, offset: Int, pageSize: Int): Result<ItemGroup>

    suspend fun fetchCategoryDetails(categoryId: String): Result<CategoryWithFastFilters>

    suspend fun fetchStoreDetails(categoryId: String): Result<CategoryWithFeeds>

    suspend fun getStaticContent(categoryId: Int): Result<CategoryPage>

    suspend fun fetchCategories(categoryId: String): Result<FastButtonList>

    /**
     * One page of a category's dynamic content; the top content takes only the selection.
     */
    suspend fun getDynamicContent(
        filter: FilterSelection,
        offset: Int,
        pageSize: Int
    ): Result<BlockList>

    suspend fun getTopDynamicContent(filter: FilterSelection): Result<BlockList>

    /**
     * The result is a block list, the same type the dynamic content calls return.
     */
    suspend fun getTopDynamicContentV2(category: MarketplaceCategoryRef): Result<BlockList>

    /**
     * Fetch single page of search results for a category
     */
    suspend fun searchProducts(
        filters: MarketplaceCategoryFilter,
        paginationToken: String?,
        offset: Int,
        pageSize: Int
    ): Result<BlockList>

    /**
     * Fetch paginated search results for a category
     */
    fun getPagedSearchResults(filter: MarketplaceCategoryFilter): Flow<PagingData<ProductItem>>

    /**
     * Loads and stores the marketplace's global settings; a suspend call, so it must be called
     * from a coroutine.
     */
    suspend fun loadGlobalSettings()
}
