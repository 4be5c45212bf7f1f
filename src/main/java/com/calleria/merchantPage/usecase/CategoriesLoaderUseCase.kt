package com.calleria.merchantPage.usecase

import app.banner4.BranchScope
import app.cart2.toMenuData
import app.fee.CategoryGroup
import app.fee.MerchantDetails
import app.product.data.ProductSource
import app.result2.Result2
import app.result2.getOrNull
import catalog.category.CategoryIdentified
import catalog.category.MerchantCategory
import com.calleria.merchantPage.presentation.page.CommerceMerchantPageViewTypeMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import merchant.mapping.MenuMapper

/**
 * Loads the parts of a merchant page that arrive after the merchant itself (the promotion banners
 * and each promotion category's products) and swaps their loading rows in the page's list for the
 * loaded (or, on failure, dropped) rows.
 */
class CategoriesLoaderUseCase(
    private val repository: ProductSource,
    private val menuMapper: MenuMapper,
    private val viewTypeMapper: CommerceMerchantPageViewTypeMapper,
) {

    /** Loads the banners, replaces the banner row of [items] and returns the details holding them. */
    suspend fun updateBanner(
        merchantDetails: MerchantDetails,
        items: MutableStateFlow<List<MerchantCategory>>,
    ): MerchantDetails {
        val merchant = merchantDetails.merchant
        val state = load { repository.loadMainPageItems(merchant.branchId.orEmpty(), merchant.hasInventory).map(menuMapper::mapBanner) }
        val updated = merchantDetails.copy(promotionBanners = state.getOrNull().orEmpty(), promotionBannersState = state)
        val row = viewTypeMapper.createMerchantHeaderGroup(updated)
        items.update { list -> list.mapNotNull { if (it is MerchantCategory.MenuCategory) row else it } }
        return updated
    }

    /** Loads the products of one promotion category and replaces its row of [items] (matched by id). */
    suspend fun updateCategory(
        merchantDetails: MerchantDetails,
        category: CategoryGroup,
        items: MutableStateFlow<List<MerchantCategory>>,
    ) {
        val merchant = merchantDetails.merchant
        val state = load {
            repository.searchProducts(
                BranchScope(merchant.businessUnitId, merchant.branchId.orEmpty(), merchant.mainCategoryId, category.promotionId, merchant.hasInventory)
            ).map { it.toMenuData() }
        }
        val row = viewTypeMapper.mapCategoryGroup(
            category.copy(products = state.getOrNull().orEmpty(), productsState = state),
            merchantDetails.categoryGroups.indexOf(category),
            merchant.isDeliverableNow,
            merchant.isAvailableForTakeaway,
        )
        items.update { list ->
            list.mapNotNull { if (it is CategoryIdentified && it.categoryId == category.promotionId) row else it }
        }
    }

    private suspend fun <T> load(block: suspend () -> T): Result2<T> =
        runCatching { block() }.fold({ Result2.Success(it) }, { Result2.Failure(it.message) })
}
