/*
 * Loads recommended merchants, popular brands, category summaries and filtered merchant pages from
 * the API, sending the cached location as longitude and latitude strings, and runs each network
 * call on Dispatchers.IO. It also keeps each category's filter checkboxes in memory.
 * fetchFilteredItems seeds that cache from the API response, and fetchItems triggers it when the
 * cache is empty or was filled in another language. saveItems changes checked flags and pushes a
 * snapshot to the flow returned by observeItems. Both maps are read and written only under the
 * mutex.
 */
package com.calleria.merchant.data

import merchant.mapping.MerchantMapper2
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.store.Language
import com.calleria.store.UserStore
import com.calleria.ui.components.FastFilterStatuses
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FastFilter
import app.fee.FilterStatus
import app.fee.PopularBrand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import location.LocationRepository
import app.inject.service.MerchantDtoMapper
import app.inject.service.SubcategoryDtoMapper
import app.merchant.model.Category
import app.merchant.model.HomeMerchants
import app.paging.PageRef
import app.merchant.repository.MerchantRepository2

internal class CategoryRepositoryImpl(
    private val api: MerchantApiService,
    private val subcategoryMapper: SubcategoryDtoMapper,
    private val categoryMapper: MerchantDtoMapper,
    private val popularBrandMapper: MerchantMapper2,
    private val locationRepository: LocationRepository,
    private val userStore: UserStore,
): MerchantRepository2 {

    /**
     * Keyed by the tagId that fetchFilteredItems seeds from; the lists are mutated in place by
     * saveItems and fetchItems.
     */
    private val filtersCache = mutableMapOf<Int, MutableList<FilterStatus>>()
    // Language the cached filters of each category were loaded in
    private val languageByCategory: MutableMap<Int, Language> = mutableMapOf()
    /**
     * Mutex is not reentrant, so fetchItems releases it before calling fetchFilteredItems, which
     * locks it again; nesting the calls under one lock would suspend forever.
     */
    private val mutex = Mutex()
    /**
     * No replay, so collectors only see snapshots emitted after they subscribe.
     */
    private val filtersFlow = MutableSharedFlow<List<FilterStatus>>()

    override suspend fun fetchMerchants(pageNumber: Int?): List<Merchant> {
        return withContext(Dispatchers.IO) {
            val location = locationRepository.getCachedLocation()
            api.getRecommendationList(
                pageRef = PageRef(pageNumber, null),
                longitude = location.longitude.toString(),
                latitude = location.latitude.toString(),
            ).let {
                categoryMapper.toMerchantDetails(it).merchants
            }
        }
    }

    /**
     * Only updates filters already cached for the category; unknown ones are skipped. Example:
     * cache [A off, B off], input [B on, C on] gives [A off, B on], and C is ignored.
     */
    override suspend fun saveItems(categoryId: Int, filters: List<FilterStatus>) {
        val result = mutex.withLock {
            val categoryFilters = filtersCache[categoryId]
            if (categoryFilters.isNullOrEmpty()) {
                // Non-local return out of the inline withLock; the lock is released and nothing is
                // emitted when the category has no cached filters.
                return
            } else {
                for (filter in filters) {
                    val filterIndex = categoryFilters.indexOfFirst { it.filter == filter.filter }
                    if (filterIndex == -1) continue
                    categoryFilters[filterIndex] = categoryFilters[filterIndex].copy(isChecked = filter.isChecked)
                }
                // Copy so collectors never see later in-place edits.
                categoryFilters.toList()
            }
        }
        // Emitted after the lock is released, so slow collectors don't block other cache access.
        filtersFlow.emit(result)
    }

    /**
     * The API call runs on IO, while mapping runs on the caller's dispatcher; null data yields an
     * empty list.
     */
    override suspend fun fetchCategories(categoryId: Int): List<PopularBrand> {
        return withContext(Dispatchers.IO) {
            val location = locationRepository.getCachedLocation()
            api.getPopularMerchants(
                businessCategoryId = categoryId,
                longitude = location.longitude.toString(),
                latitude = location.latitude.toString(),
            ).data.orEmpty()
        }.map {
            popularBrandMapper.toMerchant(it)
        }
    }

    /**
     * availableTime is forwarded as the appVersion query value; missing names become empty
     * strings.
     */
    override suspend fun fetchSummary(pageNumber: Int?, pageSize: Int?, availableTime: Int?): Category {
        return withContext(Dispatchers.IO) {
            val location = locationRepository.getCachedLocation()
            val categoryDto = api.getCategoryList(
                pageRef = PageRef(pageNumber, pageSize),
                longitude = location.longitude.toString(),
                latitude = location.latitude.toString(),
                appVersion = availableTime,
            )

            val subcategories = categoryDto.data?.map {
                subcategoryMapper.toSubcategory(it)
            }.orEmpty()

            Category(
                name = categoryDto.name.orEmpty(),
                englishName = categoryDto.englishName.orEmpty(),
                subcategories = subcategories,
            )
        }

    }

    override fun observeItems(): Flow<List<FilterStatus>> {
        return filtersFlow
    }

    override suspend fun fetchItems(categoryId: Int): List<FilterStatus> {
        // Reload when nothing is cached yet or the cache was filled in another language
        val needsReload = mutex.withLock {
            val existingFilters = filtersCache[categoryId]
            // Also stale when no language was ever recorded for this category, because then the
            // stored value is null.
            val stale = existingFilters.isNullOrEmpty() || languageByCategory[categoryId] != userStore.getLanguageOrEnglish()
            // Clearing in place makes fetchFilteredItems treat the entry as empty, so it replaces
            // it with fresh filters and records the current language. It also means no tags are
            // sent with the reload request.
            if (stale) existingFilters?.clear()
            stale
        }
        if (needsReload) {
            // categoryId serves as both tagId and filtersKey, and the named argument categoryId =
            // 1 becomes the API page, so the reload fetches page 1.
            fetchFilteredItems(
                tagId = categoryId,
                filtersKey = categoryId,
                categoryId = 1,
                fastFilter = FastFilter(),
                isBannerSet = null,
            )
        }
        // After a reload the entry exists, possibly as an empty list, because fetchFilteredItems
        // always stores a list when it finds none. The caller gets a copy.
        return mutex.withLock { filtersCache[categoryId]!!.toList() }
    }

    override suspend fun fetchFilteredItems(
        tagId: Int,
        filtersKey: Int,
        categoryId: Int,
        fastFilter: FastFilter,
        isBannerSet: Int?
    ): HomeMerchants {
        return withContext(Dispatchers.IO) {
            val filters = mutex.withLock {
                // Ids of the checked filters stored under filtersKey; an absent entry sends an
                // empty tag list.
                filtersCache[filtersKey]?.filter { it.isChecked }?.map { it.filter.id }.orEmpty()
            }
            val location = locationRepository.getCachedLocation()
            val merchants = api.getMerchantsV1(
                categoryId = tagId,
                page = categoryId,
                tags = filters,
                hasTakeaway = fastFilter.isTakeaway,
                hasTaldeTec = fastFilter.isTaldeTec,
                maxDeliveryTime = fastFilter.estimatedTime,
                isFreeDelivery = fastFilter.isFreeDelivery,
                priceRange = fastFilter.priceRange.value,
                isFavoriteMerchant = fastFilter.isFavourite,
                isTopRated = fastFilter.isTopRated,
                isPromo = fastFilter.isPromo,
                sliderPageOffset = isBannerSet,
                longitude = location.longitude.toString(),
                latitude = location.latitude.toString(),
            ).let { categoryMapper.toMerchantSliders(it) }

            // Only an empty or absent entry is replaced, so checked states saved for tagId survive
            // later page loads.
            mutex.withLock {
                // Seeds under tagId, which may differ from the filtersKey that was read above.
                val categoryFilters = filtersCache[tagId]
                if (categoryFilters.isNullOrEmpty()) {
                    filtersCache[tagId] = merchants.categoryFilters.map {
                        FilterStatus(filter = it)
                    }.toMutableList()
                    languageByCategory[tagId] = userStore.getLanguageOrEnglish()
                }
            }
            merchants
        }
    }

    /**
     * Uses no cached tags and no slider offset, and leaves the filter cache untouched.
     */
    override suspend fun fetchMerchantItems(
        tagId: Int,
        categoryId: Int,
        statuses: FastFilterStatuses,
    ): List<MerchantItem> {
        return withContext(
            Dispatchers.IO
        ) {
            val location = locationRepository.getCachedLocation()
            val fastFilter = with(statuses) {
                // Arguments are positional, so their order has to match FastFilter's constructor
                // parameters.
                FastFilter(isFavouriteFilter, isTopRatedFilter, isPromoFilter, isFreeDeliveryFilter, isUnder30minFilter,
                    isCheapFilter, isPremiumFilter, isNormalPrice, isUnder1hourFilter, deliveryType)
            }
            api.getMerchantsV1(
                categoryId = tagId,
                page = categoryId,
                hasTakeaway = fastFilter.isTakeaway,
                hasTaldeTec = fastFilter.isTaldeTec,
                maxDeliveryTime = fastFilter.estimatedTime,
                isFreeDelivery = fastFilter.isFreeDelivery,
                priceRange = fastFilter.priceRange.value,
                isFavoriteMerchant = fastFilter.isFavourite,
                isTopRated = fastFilter.isTopRated,
                isPromo = fastFilter.isPromo,
                longitude = location.longitude.toString(),
                latitude = location.latitude.toString(),
            ).let {
                categoryMapper.toMerchantSliders(it).merchants
            }
        }
    }
}
