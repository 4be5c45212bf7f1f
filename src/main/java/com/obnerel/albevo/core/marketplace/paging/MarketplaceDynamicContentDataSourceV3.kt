/*
 * Loads product pages for a category filter from the repository, using a zero-based page index as
 * the paging key. Each load sends two things: the token that the previous page returned, and an
 * offset equal to the index times the load size. A load with no key resets the token, so loads
 * share the token and depend on running in sequence.
 */
package com.obnerel.albevo.core.marketplace.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.catalog.model.ProductItem
import app.catalog2.MarketplaceCategoryFilter
import logging.ErrorLogger
import app.marketplace.MarketplaceRepository

class MarketplaceDynamicContentDataSourceV3(
    private val requestParams: MarketplaceCategoryFilter,
    private val marketplaceRepository: MarketplaceRepository,
) : PagingSource<Int, ProductItem>() {
    // Token from the last loaded page, sent with the next request; cleared on refresh
    private var pageToken: String? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductItem> {
        // A null key marks the first load of a new paging pass, so the token left by the previous
        // pass is dropped.
        if (params.key == null) {
            pageToken = null
        }

        val pageIndex = params.key ?: 0
        // Index 0 gets no prevKey, which stops paging backward at the first page.
        val prevKey = if (pageIndex > 0) pageIndex - 1 else null

        // The offset is the page index times the load size, so page 3 with a load size of 20
        // starts at item 60.
        return marketplaceRepository
            .searchProducts(requestParams, pageToken, params.loadSize * pageIndex, params.loadSize)
            .fold(
                onSuccess = { data ->
                    if (data != null) {
                        // The response title becomes the token for the following request.
                        pageToken = data.title
                        LoadResult.Page(
                            data = data.blocks,
                            prevKey = prevKey,
                            nextKey =
                                if (data.blocks.isNotEmpty()) {
                                    pageIndex.plus(1)
                                } else {
                                    null
                                },
                        )
                    } else {
                        // A success that carries no data is still reported as an error page.
                        LoadResult.Error(Exception("Data is null"))
                    }
                },
                onFailure = { error ->
                    ErrorLogger.d(error)
                    LoadResult.Error(error ?: Exception("Data is null"))
                },
            )
    }

    /**
     * Returns the closest page's prevKey plus one, or its nextKey minus one. With prevKey 1 that
     * is 2, the anchor's page 2.
     */
    override fun getRefreshKey(state: PagingState<Int, ProductItem>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state
                    .closestPageToPosition(anchorPosition)
                    ?.nextKey
                    ?.minus(1)
        }
}
