/*
 * Holds the fast-filter bar's state as the original FastFilter2 list plus the UI items built from
 * it, and answers queries over those items. fromFilters builds the starting state: each
 * TagsFastFilter becomes a tags item with no tags, and every other filter becomes an unselected
 * toggle item. The resolver then replaces currentFastFilters, while initialFastFilters stays as
 * the list it rebuilds from. Selection queries count only toggle items, so tags items never appear
 * in selectedIds or selectedLabels.
 */
package com.calleria.merchant.presentation.marketplace.fast_filter

import com.calleria.merchant.presentation.ui.MarketplaceFastFilterUiItem
import com.calleria.merchant.presentation.ui.SelectableMarketplaceFastFilterUiItem
import com.calleria.merchant.presentation.ui.TagsMarketplaceFastFilterUiItem
import filter.FastFilter2
import filter.Tag
import filter.TagsFastFilter

data class FastFiltersUiState(
    val initialFastFilters: List<FastFilter2>,
    val currentFastFilters: List<MarketplaceFastFilterUiItem>,
) {
    /**
     * A selected toggle whose id has no entry in LABELS, such as id 3, is dropped, not mapped to a
     * placeholder.
     */
    fun selectedLabels(): List<String> = currentFastFilters
        .filter(Companion::isSelectedToggle)
        .mapNotNull { LABELS[idOf(it)] }
    fun selectedIds(): Set<Int> = currentFastFilters
        .filter(Companion::isSelectedToggle)
        .map(Companion::idOf)
        .toSet()

    /**
     * Returns the first item with the given id, or null when no item has it.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : MarketplaceFastFilterUiItem> findById(id: Int): T? =
        currentFastFilters.firstOrNull { it.id == id } as? T

    fun selectedTags(): Set<Tag> = currentFastFilters
        .filterIsInstance<TagsMarketplaceFastFilterUiItem>()
        .flatMap(TagsMarketplaceFastFilterUiItem::selectedTags)
        .toSet()

    companion object {
        private val LABELS = mapOf(
            1 to "Favourite Merchant",
            2 to "Free delivery",
            4 to "Within 60",
        )

        private fun idOf(item: MarketplaceFastFilterUiItem): Int = item.id

        private fun isSelectedToggle(item: MarketplaceFastFilterUiItem): Boolean =
            item is SelectableMarketplaceFastFilterUiItem && item.isSelected

        fun fromFilters(fastFilters: List<FastFilter2>): FastFiltersUiState {
            return FastFiltersUiState(
                initialFastFilters = fastFilters,
                currentFastFilters = fastFilters.map { filter ->
                    when (filter) {
                        is TagsFastFilter -> TagsMarketplaceFastFilterUiItem(filter, emptySet())
                        else -> SelectableMarketplaceFastFilterUiItem(filter, false)
                    }
                },
            )
        }
    }
}
