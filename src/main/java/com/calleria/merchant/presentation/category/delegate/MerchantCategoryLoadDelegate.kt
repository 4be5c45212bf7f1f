/*
 * Turns paged merchant responses into category view states and serves them by position.
 * loadInitial fetches page 1, interleaves sliders with merchants, and pulls further pages until
 * the count is reached or a page is empty; commitItems then stores everything fetched. loadRange
 * reads windows from that store, fetching and mapping more pages only when a window runs past its
 * end. currentPage and nextCursor carry the paging position between calls.
 */
package com.calleria.merchant.presentation.category.delegate

import com.calleria.merchant.domain.usecase.MerchantItemsUseCase
import com.calleria.merchant.presentation.category.CategoryViewState
import com.calleria.utils.dpToPxInt
import com.calleria.utils.lazyNone
import com.calleria.utils.secondOrNull
import com.calleria.utils.thirdOrNull
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FastFilter
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.isFeatureEnabled
import app.featureflags3.TaldeTecImprovementsState
import app.merchant.model.HomeMerchants

internal class MerchantCategoryLoadDelegate(
    private val getCategoryUseCase: MerchantItemsUseCase,
    private val pageSize: Int,
    private val startPage: Int?,
    private val filter: FastFilter,
    private val headerEnabled: Boolean,
    private val useAltEmptyState: Boolean,
    private val featureManager: FeatureManager
) : CategoryPageSource {

    /**
     * Set from each mapped response's totalCount and sent as the cursor on the next fetch.
     */
    private var nextCursor: Int? = null
    private var currentPage: Int = 1

    private val items = mutableListOf<CategoryViewState>()

    /**
     * Read once per delegate instance, on first use.
     */
    private val isTaldeTecImprovementsEnabled by lazyNone {
        featureManager.isFeatureEnabled<TaldeTecImprovementsState>()
    }

    private suspend fun fetchPage(page: Int = 1, cursor: Int? = null): HomeMerchants =
        getCategoryUseCase.getFilteredMerchantItems(startPage ?: pageSize, pageSize, page, filter, cursor)

    private fun addHeaderItem(result: MutableList<CategoryViewState>) {
        // Only for non-delivery filters with headers on and a non-empty list, so an empty page
        // gets no banner.
        if (filter.isNotDelivery && headerEnabled && result.isNotEmpty()) {
            result.add(0, CategoryViewState.MerchantsShowOnMap(8.dpToPxInt()))
            if (isTaldeTecImprovementsEnabled) return
            if (result.size >= 6) {
                // Index 6 counts the banner just put at 0: with a slider and five merchants, the
                // second banner falls before the fifth merchant.
                result.add(6, CategoryViewState.MerchantsShowOnMap())
            }
        }
    }

    // Interleaves up to three sliders with the first 15 merchants of the page.
    private fun mapToItems(response: HomeMerchants): MutableList<CategoryViewState> {
        nextCursor = response.totalCount
        val result = mutableListOf<CategoryViewState>()

        response.merchantSliders?.firstOrNull()?.let { slider ->
            if (slider.sliderData.isNotEmpty()) {
                result.add(CategoryViewState.SliderLoaded(slider))
            }
        }
        // The loops bound indices by merchantCount, not merchants.size, so they rely on the list
        // holding that many entries; with merchantCount 12 this gives merchants 0–4, slider, 5–9,
        // slider, 10–11.
        if (response.merchants.isNotEmpty()) {
            for (i in 0 until response.merchantCount.coerceAtMost(5)) {
                result.add(CategoryViewState.ItemLoaded(response.merchants[i]))
            }
        }
        response.merchantSliders?.secondOrNull()?.let { slider ->
            if (slider.sliderData.isNotEmpty()) {
                result.add(CategoryViewState.SliderLoaded(slider))
            }
        }
        if (response.merchants.isNotEmpty() && response.merchantCount > 5) {
            for (i in 5 until response.merchantCount.coerceAtMost(10)) {
                result.add(CategoryViewState.ItemLoaded(response.merchants[i]))
            }
        }
        response.merchantSliders?.thirdOrNull()?.let { slider ->
            if (slider.sliderData.isNotEmpty()) {
                result.add(CategoryViewState.SliderLoaded(slider))
            }
        }
        if (response.merchants.isNotEmpty() && response.merchantCount > 10) {
            for (i in 10 until response.merchantCount.coerceAtMost(15)) {
                result.add(CategoryViewState.ItemLoaded(response.merchants[i]))
            }
        }
        addHeaderItem(result)

        if (response.merchants.isEmpty() && response.merchantSliders.isNullOrEmpty()) {
            result.add(if (useAltEmptyState) CategoryViewState.Empty else CategoryViewState.Idle)
        }
        return result
    }

    override suspend fun loadInitial(pageSize: Int): List<CategoryViewState> {
        var items = mapToItems(fetchPage())
        currentPage = 1
        if (items.size >= pageSize) {
            return commitItems(items, pageSize)
        }
        while (true) {
            // Pages here skip mapToItems, so they add bare merchants without sliders or banners,
            // and nextCursor stays at the first response's totalCount.
            val response = fetchPage(currentPage + 1, nextCursor)
            if (response.merchants.isEmpty()) return commitItems(items, pageSize)
            currentPage++
            val newItems = response.merchants.map { CategoryViewState.ItemLoaded(it) }
            items.addAll(newItems)
            if (items.size >= pageSize) return commitItems(items, pageSize)
        }
    }

    override suspend fun loadRange(startPosition: Int, pageSize: Int): List<CategoryViewState> {
        // Fetches only when the window runs past the stored items; a page counts as data if it has
        // merchants or sliders.
        if (items.size < startPosition + pageSize) {
            do {
                val response = fetchPage(currentPage + 1, nextCursor)
                if (response.merchants.isNotEmpty() || !response.merchantSliders.isNullOrEmpty()) {
                    currentPage++
                } else {
                    break
                }
                // Unlike loadInitial's loop, each page goes through mapToItems, so it brings its
                // own sliders, may get banners, and updates nextCursor.
                items.addAll(mapToItems(response))
            } while (items.size < pageSize + startPosition)
        }
        val pageItems = mutableListOf<CategoryViewState>()
        var i = startPosition
        // Copies the window, clipped at the end: with 30 stored items, start 20 and size 20, it
        // returns items 20 to 29.
        while (i < items.size && pageItems.size < pageSize) {
            pageItems.add(items[i])
            i++
        }
        return pageItems
    }

    private fun commitItems(items: MutableList<CategoryViewState>, count: Int): MutableList<CategoryViewState> {
        // The stored list keeps every fetched item, including those beyond count, so loadRange can
        // serve them without refetching.
        this.items.clear()
        this.items.addAll(items)
        // With 20 items and count 20, this returns indices 0 to 19, a view onto the stored list.
        return if (items.size >= count) items.subList(0, count) else items
    }

    private companion object
}
