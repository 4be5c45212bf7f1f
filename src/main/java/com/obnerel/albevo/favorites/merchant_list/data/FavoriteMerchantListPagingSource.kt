/*
 * Loads favorite merchants page by page, using item offsets as keys, and passes each fetched page
 * to an optional callback before handing it to Paging. A page as long as the requested size means
 * more may follow, while a shorter one ends the list. Failures are logged and returned as load
 * errors.
 */
package com.obnerel.albevo.favorites.merchant_list.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantItem
import app.favorites.source.FavoritesSource
import app.core.logging.Logger2
import app.model2.FavoriteMerchantsFilter

class FavoriteMerchantListPagingSource(
    private val favoritesUseCase: FavoritesSource,
    private val onItemsLoaded: ((List<MerchantItem>) -> Unit)? = null
) : PagingSource<Int, MerchantItem>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MerchantItem> {
        val api = FavoriteMerchantsFilter(
            limit = params.loadSize,
            offset = params.key ?: 0
        )
        return try {
            val response = favoritesUseCase.getFavoriteItems(api)
            onItemsLoaded?.invoke(response)
            // A full page goes on to the next offset: offset 0, limit 10 and 10 items give next
            // key 10, while 7 items give none.
            val nextPageNumber = if (response.size >= api.limit) api.offset + response.size else null
            // Previous key is one loadSize back, clamped at 0, so key 10 with loadSize 10 gives 0,
            // while key 0 gives none.
            val prevPageNumber = if (api.offset > 0) (api.offset - api.limit).coerceAtLeast(0) else null
            LoadResult.Page(
                data = response,
                prevKey = prevPageNumber,
                nextKey = nextPageNumber
            )
        } catch (e: Throwable) {
            Logger2.logError(e)
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, MerchantItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Refresh restarts near the anchor: a next key of 20 with page size 10 gives 10;
            // otherwise it uses the previous key plus the page size.
            anchorPage?.nextKey?.minus(state.config.pageSize) ?: anchorPage?.prevKey?.plus(state.config.pageSize)
        }
    }
}
