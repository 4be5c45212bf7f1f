/*
 * Builds a composable lambda that stacks two CategoryPanel calls in a Column. Both calls get the
 * same four MarketplaceCategoryItem entries and differ only in the set of ids passed as selected.
 * Both selection callbacks discard their String and Boolean arguments.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.categoryPanel

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import com.obnerel.albevo.core.marketplace.domain.entity.MarketplaceCategoryItem

// Preview content: one panel with several selected categories, one with a single selection
internal val categoryPanelPreviewContent: @Composable () -> Unit = {
    Column {
        // Ids "1", "2" and "3" are passed as selected, so only item "4" is outside the selection
        // set.
        CategoryPanel(
            listOf(
                MarketplaceCategoryItem("1", "Electronics", "Category 1", "", emptyList()),
                MarketplaceCategoryItem("2", "Wearable technology", "Category 2", "", emptyList()),
                MarketplaceCategoryItem("3", "Category 3", "Category 3", "", emptyList()),
                MarketplaceCategoryItem("4", "Category 4", "Category 4", "", emptyList())
            ),
            setOf("1", "2", "3"),
            { _: String, _: Boolean -> }
        )
        // Only id "1" is in the set, so this panel covers the single-selection case against the
        // same list.
        CategoryPanel(
            listOf(
                MarketplaceCategoryItem("1", "Electronics", "Category 1", "", emptyList()),
                MarketplaceCategoryItem("2", "Wearable technology", "Category 2", "", emptyList()),
                MarketplaceCategoryItem("3", "Category 3", "Category 3", "", emptyList()),
                MarketplaceCategoryItem("4", "Category 4", "Category 4", "", emptyList())
            ),
            setOf("1"),
            { _: String, _: Boolean -> }
        )
    }
}
