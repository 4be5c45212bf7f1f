/*
 * Holds what the category tree dialog renders: the loaded category, the selected ID, the expanded
 * IDs and a position in a flat list.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.chooseCategoryDialog

import com.obnerel.albevo.core.marketplace.domain.entity.MarketplaceCategoryItem

data class CategoryTreeUIState(
    val categoryItem: MarketplaceCategoryItem?,
    val selectedCategoryId: String,
    val expandedItemIds: Set<String>,
    val expandedCategoryPosInFlatList: Int
)
