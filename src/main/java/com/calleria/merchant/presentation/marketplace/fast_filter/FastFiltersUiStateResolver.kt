/*
 * Computes a new FastFiltersUiState for three user actions: applying a tag selection, clearing all
 * filters and toggling one filter. Each method takes the current state and returns a new copy.
 * clearAll and toggleFilter also return a FilterChanges that lists which initial filters became
 * selected or unselected, and callers walk it with forEachChange. initialFastFilters is never
 * modified, so every rebuild starts from the full filter list.
 */
package com.calleria.merchant.presentation.marketplace.fast_filter

import com.calleria.merchant.presentation.marketplace.tags.model.TagsSelectionResult
import com.calleria.merchant.presentation.ui.SelectableMarketplaceFastFilterUiItem
import com.calleria.merchant.presentation.ui.TagsMarketplaceFastFilterUiItem
import filter.FastFilter2
import filter.TagsFastFilter

class FastFiltersUiStateResolver {

    fun withTagSelection(
        state: FastFiltersUiState,
        result: TagsSelectionResult
    ): FastFiltersUiState {
        // Only the tags item whose id equals the result's source id gets the new tag ids; if none
        // matches, the items come back unchanged.
        val newCurrent = state.currentFastFilters.map { item ->
            when {
                item.id == result.sourceFastFilterId && item is TagsMarketplaceFastFilterUiItem ->
                    item.copy(selectedTagsIds = result.selectedTagsIds)
                else -> item
            }
        }
        return state.copy(currentFastFilters = newCurrent)
    }

    fun clearAll(state: FastFiltersUiState): Pair<FastFiltersUiState, FilterChanges> {
        val previouslySelected = state.selectedIds()
        // Reports only toggle filters that were selected; fromFilters also resets tag selections,
        // but those do not appear in the changes.
        val changedToUnselected = state.initialFastFilters
            .filter { it.id in previouslySelected }
            .toSet()
        return Pair(
            FastFiltersUiState.fromFilters(state.initialFastFilters),
            FilterChanges(changedToUnselected = changedToUnselected, changedToSelected = emptySet()),
        )
    }

    /**
     * An id that belongs to a tags item, or to no item, leaves the toggle selection as it was.
     */
    fun toggleFilter(state: FastFiltersUiState, id: Int): Pair<FastFiltersUiState, FilterChanges> {
        val previouslySelected = state.selectedIds()

        val selectedIds = mutableSetOf<Int>()
        val excludeFilterIds = mutableSetOf<Int>()

        state.currentFastFilters.forEach { item ->
            if (item is SelectableMarketplaceFastFilterUiItem) {
                // The toggled item flips and other selected items keep their state. Every toggle
                // that ends up selected adds its itemIds to the filters to hide.
                when {
                    item.id == id -> {
                        if (!item.isSelected) {
                            selectedIds.add(item.id)
                            excludeFilterIds.addAll(item.itemIds)
                        }
                    }
                    item.isSelected -> {
                        selectedIds.add(item.id)
                        excludeFilterIds.addAll(item.itemIds)
                    }
                }
            }
        }

        // A selected filter that another selected filter hides is dropped, and exclusions are
        // rebuilt only from the survivors. Example: B (id 2) is selected and A (id 1, itemIds {2})
        // is toggled, so selectedIds {1, 2} becomes {1}, B is hidden, and the changes report 1
        // selected and 2 unselected.
        selectedIds.removeIf { excludeFilterIds.contains(it) }
        excludeFilterIds.clear()
        state.currentFastFilters.forEach { item ->
            if (item is SelectableMarketplaceFastFilterUiItem && item.id in selectedIds) {
                excludeFilterIds.addAll(item.itemIds)
            }
        }

        // Rebuilds from initialFastFilters, so hidden filters come back once no selected filter
        // excludes them. Tags items keep their current tag ids, or get none if they were hidden.
        val newFilters = state.initialFastFilters.filter { filter ->
            filter.id !in excludeFilterIds
        }.map { filter ->
            when (filter) {
                is TagsFastFilter -> {
                    val current = state.findById<TagsMarketplaceFastFilterUiItem>(filter.id)
                    TagsMarketplaceFastFilterUiItem(filter, current?.selectedTagsIds ?: emptySet())
                }
                else -> {
                    val isSelected = filter.id in selectedIds
                    SelectableMarketplaceFastFilterUiItem(filter, isSelected)
                }
            }
        }

        // Compute actual changes by diffing before vs after
        val nowSelected = selectedIds.subtract(previouslySelected)
        val nowUnselected = previouslySelected.subtract(selectedIds)
        val changedToUnselected = state.initialFastFilters.filter { it.id in nowUnselected }.toSet()
        val changedToSelected = state.initialFastFilters.filter { it.id in nowSelected }.toSet()

        return Pair(
            state.copy(currentFastFilters = newFilters),
            FilterChanges(changedToUnselected = changedToUnselected, changedToSelected = changedToSelected),
        )
    }

    /** Filters whose selection changed in a state transition, split by direction */
    class FilterChanges(
        private val changedToUnselected: Set<FastFilter2>,
        private val changedToSelected: Set<FastFilter2>
    ) {
        /**
         * Unselected filters are passed to the action before selected ones.
         */
        fun forEachChange(action: (FastFilter2, isSelected: Boolean) -> Unit) {
            changedToUnselected.forEach { action(it, false) }
            changedToSelected.forEach { action(it, true) }
        }

        override fun toString(): String {
            val unselected = changedToUnselected.map { it.id }
            val selected = changedToSelected.map { it.id }
            return "(unselected=$unselected, selected=$selected)"
        }
    }
}
