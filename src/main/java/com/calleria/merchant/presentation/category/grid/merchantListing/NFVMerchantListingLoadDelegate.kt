/*
 * Fetches merchant cards page by page from the category data source, maps them to card states and
 * keeps every fetched card in loadedItems, so later ranges are served from memory. loadInitial
 * runs first: it fetches page 0, then fetches the pages after currentPage until count items are
 * gathered or a page comes back empty, and stores the result. loadRange extends that stored list
 * the same way until it covers offset + count. currentPage advances only when a page returns
 * items.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

import merchant.card.MerchantCardState
import com.calleria.utils.replaceContents
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FastFilter
import app.config.FetchOptions
import app.merchant.mapper.MerchantCardMapper
import merchant.listing.repository.MerchantListingCategoryDataSource

class NFVMerchantListingLoadDelegate(
    private val merchantListingUseCase: MerchantListingCategoryDataSource,
    private val defaultPageSize: Int,
    private val pageSizeOverride: Int?,
    private val filter: FastFilter,
    private val merchantItemMapper: MerchantCardMapper
) {
    private var currentPage = 0
    private val loadedItems = mutableListOf<MerchantCardState.DataState>()

    /**
     * Puts the page size, with the override taking priority, in position and the page number in
     * size; the other options come from the filter.
     */
    private suspend fun loadMerchants(page: Int = 0): List<MerchantCardState.DataState> {
        val requestOptions = FetchOptions(
            position = pageSizeOverride ?: defaultPageSize,
            expanded = filter.isFreeDelivery,
            visible = filter.isFavourite,
            selected = filter.isTopRated,
            limit = filter.estimatedTime,
            offset = filter.priceRange.value,
            size = page
        )
        val results = merchantListingUseCase.fetchCategories(requestOptions)
        return merchantItemMapper.toCarouselItems(results)
    }

    suspend fun loadInitial(count: Int): List<MerchantCardState.DataState> {
        val initialItems = loadMerchants().toMutableList()
        // For example, 20 items from page 0 with a count of 10 return the first 10, and all 20
        // stay stored for loadRange.
        if (initialItems.size >= count) {
            loadedItems.replaceContents(initialItems)
            return initialItems.subList(0, count)
        }
        while (initialItems.size < count) {
            val newItems = loadMerchants(page = currentPage + 1)
            // An empty page ends the loop, so a short listing can return fewer items than count.
            if (newItems.isEmpty()) break
            currentPage++
            initialItems.addAll(newItems)
        }
        loadedItems.replaceContents(initialItems)
        return if (initialItems.size >= count) initialItems.subList(0, count) else initialItems
    }

    suspend fun loadRange(offset: Int, count: Int): List<MerchantCardState.DataState> {
        while (loadedItems.size < offset + count) {
            val newItems = loadMerchants(page = currentPage + 1)
            if (newItems.isEmpty()) break
            currentPage++
            loadedItems.addAll(newItems)
        }
        val rangeItems = mutableListOf<MerchantCardState.DataState>()
        var index = offset
        // With 50 items loaded, offset 40 and count 20 yield 10 items, and an offset past the end
        // yields an empty list.
        while (index < loadedItems.size && rangeItems.size < count) {
            rangeItems.add(loadedItems[index])
            index++
        }
        return rangeItems
    }
}
