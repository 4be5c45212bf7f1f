/*
 * Loads favorite products of one collection type page by page for Paging, keying pages by item
 * offset rather than page number. Each successful result goes to onItemsLoaded before the page is
 * returned, and any failure is logged and returned as LoadResult.Error.
 */
package com.obnerel.albevo.favorites.product_list.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.cart4.ValvabexProductCardInfo
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteItemsCollectionType
import app.favorites.source.FavoritesSource
import app.core.logging.Logger2
import app.model2.FavoriteMerchantsFilter

class FavoriteProductListPagingSource(
    private val collectionType: FavoriteItemsCollectionType,
    private val favoritesUseCase: FavoritesSource,
    private val onItemsLoaded: ((List<ValvabexProductCardInfo>) -> Unit)? = null
) : PagingSource<Int, ValvabexProductCardInfo>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ValvabexProductCardInfo> {
        // The key is an item offset, and a null key on the first load starts at 0.
        val page: Int = params.key ?: 0
        val resourceFilter = FavoriteMerchantsFilter(
            offset = page,
            limit = params.loadSize
        )

        return try {
            val result = favoritesUseCase.getCollectionItems(
                type = collectionType,
                filter = resourceFilter
            )

            onItemsLoaded?.invoke(result)

            // A page shorter than the limit ends paging; otherwise the next offset moves forward
            // by the items received, so offset 20 with 10 items gives 30.
            val nextKey = if (result.size < resourceFilter.limit) null else resourceFilter.offset + result.count()
            // The previous key exists for any offset above 0 and never goes below 0, so offset 10
            // with limit 10 gives 0.
            val prevKey: Int? = if (resourceFilter.offset > 0) {
                (resourceFilter.offset - resourceFilter.limit).coerceAtLeast(0)
            } else {
                null
            }

            LoadResult.Page(
                data = result,
                nextKey = nextKey,
                prevKey = prevKey
            )
        } catch (e: Throwable) {
            Logger2.logError(e)
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ValvabexProductCardInfo>): Int? {
        // Recovers a refresh offset from the anchor page's keys: nextKey 30 with pageSize 10 gives
        // 20, and without a nextKey, prevKey 10 plus 10 gives 20.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(state.config.pageSize)
                ?: state.closestPageToPosition(anchorPosition)?.prevKey?.plus(state.config.pageSize)
        }
    }
}
