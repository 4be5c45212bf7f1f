/*
 * Builds the paged list of home-screen items for one merchant category: sliders and merchants
 * interleaved, with an optional subcategories header at the top. loadInitialV1 fetches the first
 * merchant page while it resolves the subcategories, then replaces the stored item list.
 * loadRangeV1 appends further pages to that same list until a requested window is covered.
 * buildItems updates the shared cursor, and loadInitialV1 resets pageIndex, so loadInitialV1 has
 * to run before any loadRangeV1 call. The feature flags are read by blocking on the feature
 * manager.
 */
package com.calleria.forefront.homepage.presentation.delegate

import app.featureflags3.DealsAndMapState
import app.featureflags3.TaldeTecImprovementsState
import app.featureflags3.TaldeTecOrderFlowState
import app.merchant.model.HomeMerchants
import com.calleria.forefront.homepage.presentation.HomeListItem
import com.calleria.merchant.domain.usecase.MerchantDetailUseCase
import com.calleria.merchant.domain.usecase.MerchantItemsUseCase
import com.calleria.utils.lazyNone
import com.calleria.utils.replaceContents
import com.calleria.utils.secondOrNull
import com.calleria.utils.thirdOrNull
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FastFilter
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal class HomeMerchantsDelegate(
    private val getCategoryListDataUseCase: MerchantDetailUseCase,
    private val getCategoryUseCase: MerchantItemsUseCase,
    private val featureManager: FeatureManager,
    private val categoryId: Int,
    private val subcategoryId: Int?,
    private val filter: FastFilter,
    private val coroutineScope: CoroutineScope,
    private val pageSize: Int,
    private val areaId: Int?
) {

    private companion object

    /**
     * The flag is read once, on first access, by blocking on the feature manager, and the value is
     * kept for the delegate's lifetime.
     */
    private val taldeTecOrderFlowEnabled: Boolean by lazyNone { computeTaldeTecOrderFlowEnabled() }

    private val taldeTecImprovementsEnabled: Boolean by lazyNone { computeTaldeTecImprovementsEnabled() }

    private fun computeTaldeTecImprovementsEnabled() = runBlocking {
        featureManager.getFeature(TaldeTecImprovementsState::class.java).isEnabled
    }

    private fun isTaldeTecImprovementsEnabled() = taldeTecImprovementsEnabled

    private fun computeTaldeTecOrderFlowEnabled() = runBlocking {
        featureManager.getFeature(TaldeTecOrderFlowState::class.java).isEnabled
    }

    private fun isTaldeTecOrderFlowEnabled() = taldeTecOrderFlowEnabled

    /**
     * This is passed to every later page fetch. buildItems overwrites it with the last page's
     * totalCount, and it stays null until the first page is built.
     */
    private var cursor: Int? = null
    /**
     * This holds the number of the last page loaded. loadRangeV1 asks for pageIndex + 1 and
     * increments it only after a non-empty page comes back.
     */
    private var pageIndex = 1
    /**
     * This holds every item loaded so far. loadRangeV1 reads its windows from this list.
     */
    private val items: MutableList<HomeListItem> = mutableListOf()

    /**
     * The subcategory, when present, takes precedence over the category as the first argument, and
     * categoryId is still passed second.
     */
    private suspend fun fetchMerchantsPage(page: Int = 1, cursor: Int? = null): HomeMerchants {
        return getCategoryUseCase.getFilteredMerchantItems(
            subcategoryId ?: categoryId,
            categoryId,
            page,
            filter,
            cursor
        )
    }

    private suspend fun loadSubcategoriesV1(): SubcategoryList {
        return SubcategoryList(
            getCategoryListDataUseCase.getMerchantDetail(
                categoryId, areaId, pageSize
            ).subcategories
        )
    }


    /**
     * The DealsAndMap flag is fetched again, with blocking, on each call rather than cached. For 8
     * items with both map entries enabled, the insert at 0 makes 9 items, so the entry at 6 lands
     * after the fifth original item.
     */
    private fun proceedDealsAndMap(items: MutableList<HomeListItem>) {
        if (isTaldeTecImprovementsEnabled()) return
        val dealsFeature = runBlocking { featureManager.getFeature(DealsAndMapState::class.java) }
        if (filter.isNotDelivery && dealsFeature.isEnabled() && items.isNotEmpty()) {
            if (!isTaldeTecOrderFlowEnabled()) items.add(0, HomeListItem.MerchantsShowOnMap())
            if (items.size >= 6) items.add(6, HomeListItem.MerchantsShowOnMap())
        }
    }

    /**
     * The layout is slider 1, merchants 0–4, slider 2, merchants 5–9, slider 3, merchants 10–14,
     * so a page shows at most 15 merchants. With merchantCount 12 the blocks are 0–4, 5–9 and
     * 10–11. Indexing follows merchantCount, so merchants must hold at least min(merchantCount,
     * 15) entries.
     */
    private fun buildItems(homeMerchants: HomeMerchants): List<HomeListItem> {
        cursor = homeMerchants.totalCount
        val newItems = mutableListOf<HomeListItem>()

        if (homeMerchants.merchantSliders?.firstOrNull()?.sliderData?.isNotEmpty() == true) {
            newItems += HomeListItem.SliderEntry(
                data = homeMerchants.merchantSliders!!.first(),
                deliveryType = filter.deliveryType
            )
        }

        if (homeMerchants.merchants.isNotEmpty()) {
            for (i in 0 until homeMerchants.merchantCount.coerceAtMost(5)) {
                newItems += HomeListItem.MerchantItemEntry(
                    data = homeMerchants.merchants[i],
                    deliveryType = filter.deliveryType
                )
            }
        }

        val secondSlider = homeMerchants.merchantSliders?.secondOrNull()
        if (secondSlider != null && secondSlider.sliderData.isNotEmpty()) {
            newItems += HomeListItem.SliderEntry(
                data = secondSlider,
                deliveryType = filter.deliveryType
            )
        }

        if (homeMerchants.merchants.isNotEmpty() && homeMerchants.merchantCount > 5) {
            for (i in 5 until homeMerchants.merchantCount.coerceAtMost(10)) {
                newItems += HomeListItem.MerchantItemEntry(
                    data = homeMerchants.merchants[i],
                    deliveryType = filter.deliveryType
                )
            }
        }

        val thirdSlider = homeMerchants.merchantSliders?.thirdOrNull()
        if (thirdSlider != null && thirdSlider.sliderData.isNotEmpty()) {
            newItems += HomeListItem.SliderEntry(
                data = thirdSlider,
                deliveryType = filter.deliveryType
            )
        }

        if (homeMerchants.merchants.isNotEmpty() && homeMerchants.merchantCount > 10) {
            for (i in 10 until homeMerchants.merchantCount.coerceAtMost(15)) {
                newItems += HomeListItem.MerchantItemEntry(
                    data = homeMerchants.merchants[i],
                    deliveryType = filter.deliveryType
                )
            }
        }

        proceedDealsAndMap(newItems)
        // A page with neither merchants nor sliders yields only the loading entry, and
        // proceedDealsAndMap adds nothing to an empty list.
        if (homeMerchants.merchants.isEmpty() && homeMerchants.merchantSliders.isNullOrEmpty()) newItems += HomeListItem.LoadingEntry

        return newItems
    }

    suspend fun loadInitialV1(startPosition: Int, count: Int): List<HomeListItem> {
        require((startPosition == 0)) { "Start position != 0 is not supported" }

        // The fetch starts at once in coroutineScope, so it overlaps with the subcategory loading
        // below.
        val merchants = coroutineScope.async { fetchMerchantsPage() }

        val subcategories = if (!isTaldeTecOrderFlowEnabled()) {
            // Reuse already loaded subcategories
            val existingSubcategories = items.filterIsInstance<HomeListItem.SubcategoriesEntry>().firstOrNull()?.data
            // Subcategories from an earlier load are reused, so a reload does not fetch them
            // again.
            if (existingSubcategories != null) {
                existingSubcategories
            } else {
                val result = withContext(coroutineScope.coroutineContext) { loadSubcategoriesV1() }
                result.subcategories
            }
        } else {
            null
        }

        val result = merchants.await()

        val itemsList = buildItems(result)
        pageIndex = 1

        val items = subcategories
            ?.let { listOf(HomeListItem.SubcategoriesEntry(data = it)) + itemsList }
            ?: itemsList

        // Any pages appended by loadRangeV1 are discarded here.
        this.items.replaceContents(items)

        return items
    }

    /**
     * Pages are loaded until items covers start + count. For example, with 16 items, start 20 and
     * count 10, pages are fetched until the list holds 30 items or an empty page arrives.
     */
    suspend fun loadRangeV1(start: Int, count: Int): List<HomeListItem> {
        // make sure given window is loaded.
        while (items.size < start + count) {
            val result = fetchMerchantsPage(pageIndex + 1, cursor)
            // An empty page ends loading without advancing pageIndex, so a later call asks for the
            // same page again.
            if (result.merchants.isEmpty() && result.merchantSliders.isNullOrEmpty()) {
                break
            }

            pageIndex++
            items += buildItems(result)
        }

        // copy the requested range from the loaded items
        val result = mutableListOf<HomeListItem>()
        // At most count items are copied. If start is past the end of items, the result is empty.
        for (i in start until items.size) {
            if (result.size >= count) break

            result.add(items[i])
        }
        return result
    }
}
