/*
 * Rebuilds the marketplace fast-button bar and reports which buttons changed selection. Each
 * transition reads a GaldaDorUiState, works out changed ids from the selectable items in
 * currentGaldaDor, and rebuilds the visible list from initialGaldaDor so its order follows that
 * list. Whenever a tags-group button is reached during the rebuild, an all-filters button is put
 * at the front. The result is a copied state plus a ButtonSelectionDelta of domain buttons. The
 * resolver keeps no state, so callers must pass each returned state into the next call.
 */
package com.calleria.merchant.presentation.marketplace.fastButton

import com.calleria.merchant.presentation.ui.fastButton.AbstractMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.AllFiltersDialogMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.PriceRangeFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.SelectableMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.SortingMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.TagsGroupMarketplaceFastButtonUiItem
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.AllFiltersDialogMarketplaceFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.PriceRangeFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.SortingFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.TagsGroupFastButton
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.domain.entity.TagItem

class GaldaDorUiStateResolver {
    /**
     * Carries the domain buttons whose selection flipped in one transition, split by direction, so
     * a caller can apply or log each change.
     */
    class ButtonSelectionDelta(
        private val changedToUnselected: Set<MarketplaceFastButton>,
        private val changedToSelected: Set<MarketplaceFastButton>
    ) {
        /**
         * Calls action for every unselection before any selection, so a consumer that applies
         * changes in order clears old filters before adding new ones.
         */
        fun forEachChange(action: (button: MarketplaceFastButton, isSelected: Boolean) -> Unit) {
            changedToUnselected.forEach { action(it, false) }
            changedToSelected.forEach { action(it, true) }
        }

        override fun toString(): String {
            return "(unselected=${changedToUnselected.map { it.id }}, selected=${changedToSelected.map { it.id }})"
        }
    }

    /**
     * Syncs the bar to an externally chosen filter set (selectedFilters, per-group tags, sorting
     * and price range) rather than flipping one button.
     */
    fun enableGaldaDor(
        state: GaldaDorUiState,
        selectedFilters: Set<Int>,
        selectedTagsInAllGroups: Map<Int, List<TagItem>>,
        sortingId: Int? = null,
        priceRange: Pair<Int?, Int?>? = null
    ): Pair<GaldaDorUiState, ButtonSelectionDelta> {
        // Taken before any rebuild, because the delta below compares the old selection with
        // changedIds.
        val initialSelectedIds = state.selectedItemIds()

        val changedIds = mutableSetOf<Int>()
        val dependentIds = mutableSetOf<Int>()

        // Only plain selectable items are compared with selectedFilters; sorting, tag and price
        // items are rebuilt below but never reported in the delta.
        state.currentGaldaDor.forEach { item ->
            if (item !is SelectableMarketplaceFastButtonUiItem) return@forEach
            // An id counts as changed when its membership in selectedFilters differs from
            // item.isSelected, whichever way it flips; the item's ids are gathered as dependents.
            val isInNewFilters = selectedFilters.contains(item.id)

            if (isInNewFilters) {
                if (!item.isSelected) {
                    changedIds.add(item.id)
                    dependentIds.addAll(item.ids)
                }
            } else {
                if (item.isSelected) {
                    changedIds.add(item.id)
                    dependentIds.addAll(item.ids)
                }
            }
        }

        // Ids that are dependents of a changed button are not reported on their own
        changedIds.removeIf(dependentIds::contains)

        val newButtons = mutableListOf<AbstractMarketplaceFastButtonUiItem>()
        var needAllFilters = false
        var showBadge = false

        // Buttons are rebuilt from initialGaldaDor, not currentGaldaDor, so their order
        // follows the initial list.
        state.initialGaldaDor.forEach { button ->
            val newItem: AbstractMarketplaceFastButtonUiItem = when (button) {
                is SortingFastButton -> {
                    // The sorting choice falls back from the sortingId argument to the choice
                    // already shown, then to -1 when neither exists.
                    val existingSortingItem = state.currentGaldaDor
                        .find { it.id == button.id && it is SortingMarketplaceFastButtonUiItem }
                        as? SortingMarketplaceFastButtonUiItem
                    SortingMarketplaceFastButtonUiItem(button, sortingId ?: existingSortingItem?.selectedId ?: -1)
                }

                is TagsGroupFastButton -> {
                    // A group with no selected tags is dropped from the bar, yet it still asks for
                    // the all-filters button, which is shown without a badge unless some other
                    // button sets one.
                    val tags = selectedTagsInAllGroups[button.id] ?: emptyList()
                    if (tags.isEmpty()) {
                        needAllFilters = true
                        return@forEach
                    }
                    // The group button is copied with only the selected tags as its items, and
                    // every one of those tags is marked selected.
                    val updatedButton = button.copy(items = tags)
                    val selectedIds = tags.map { it.id }.toSet()
                    needAllFilters = true
                    showBadge = true
                    TagsGroupMarketplaceFastButtonUiItem(updatedButton, selectedIds)
                }

                is PriceRangeFastButton -> {
                    // This also holds when priceRange itself is null, so the button is dropped; a
                    // range such as (null, 500) keeps it and sets the badge.
                    if (priceRange?.first == null && priceRange?.second == null) {
                        return@forEach
                    } else {
                        showBadge = true
                        PriceRangeFastButtonUiItem(button, priceRange)
                    }
                }

                else -> {
                    // Selection comes straight from selectedFilters, so ids that were removed
                    // above as dependents still show as selected here.
                    SelectableMarketplaceFastButtonUiItem(button, selectedFilters.contains(button.id))
                }
            }

            newButtons.add(newItem)
        }

        if (needAllFilters) {
            // Int.MIN_VALUE keeps this synthetic button's id apart from the ids of the rebuilt
            // buttons; index 0 puts it before all of them.
            val item = AllFiltersDialogMarketplaceFastButton(
                id = Int.MIN_VALUE,
                dependentIds = emptyList()
            )
            newButtons.add(0, AllFiltersDialogMarketplaceFastButtonUiItem(item, showBadge))
        }

        // For example, initial {1, 2} and changed {2, 3} give unselected {2} and selected {3}.
        val unselectedIds = changedIds.intersect(initialSelectedIds)
        val selectedIds = changedIds - initialSelectedIds

        val changedToUnselected = mutableSetOf<MarketplaceFastButton>()
        val changedToSelected = mutableSetOf<MarketplaceFastButton>()

        // Lookups go through initialGaldaDor, so ids not in that list are never reported.
        state.initialGaldaDor.forEach { button ->
            if (unselectedIds.contains(button.id)) {
                changedToUnselected.add(button)
            }
            if (selectedIds.contains(button.id)) {
                changedToSelected.add(button)
            }
        }

        // Only currentGaldaDor is replaced; initialGaldaDor stays as it was, so later calls
        // rebuild from the same base list.
        val newState = state.copy(currentGaldaDor = newButtons)
        val delta = ButtonSelectionDelta(changedToUnselected, changedToSelected)

        return newState to delta
    }

    /**
     * Reports every initial button whose id is among the currently selected ids as unselected and
     * reports none as selected.
     */
    fun resetFilters(
        state: GaldaDorUiState
    ): Pair<GaldaDorUiState, ButtonSelectionDelta> {
        val selectedIds = state.selectedItemIds()
        val changedToUnselected = mutableSetOf<MarketplaceFastButton>()
        state.initialGaldaDor.forEach { button ->
            if (selectedIds.contains(button.id)) {
                changedToUnselected.add(button)
            }
        }
        // The state is rebuilt from initialGaldaDor alone, so the sorting choice, price range and
        // chosen tags in currentGaldaDor are not carried over.
        val newState = GaldaDorUiState.fromGaldaDor(state.initialGaldaDor)
        val delta = ButtonSelectionDelta(changedToUnselected, emptySet())
        return newState to delta
    }

    /**
     * Flips the selectable button toggledId and keeps every other selected button; with toggledId
     * null, the selected buttons simply stay as they are.
     */
    fun toggleButton(
        state: GaldaDorUiState,
        toggledId: Int? = null,
        sortingId: Int? = null,
        priceRange: Pair<Int?, Int?>? = null
    ): Pair<GaldaDorUiState, ButtonSelectionDelta> {
        val initialSelectedIds = state.selectedItemIds()

        val changedIds = mutableSetOf<Int>()
        val dependentIds = mutableSetOf<Int>()

        // After this loop, changedIds holds the selection after the toggle rather than the flipped
        // ids. If the selected ids are {4, 7}, toggling 7 leaves {4}, while toggling 9 gives {4,
        // 7, 9}.
        state.currentGaldaDor.forEach { item ->
            if (item !is SelectableMarketplaceFastButtonUiItem) return@forEach
            val id = item.id
            when {
                // A toggled item that is already selected matches this branch but is not added,
                // which is how it becomes unselected.
                toggledId != null && id == toggledId -> {
                    if (!item.isSelected) {
                        changedIds.add(item.id)
                        dependentIds.addAll(item.ids)
                    }
                }

                // Every other selected item stays in the new selection, and its ids are collected
                // as dependents that will be hidden.
                item.isSelected -> {
                    changedIds.add(item.id)
                    dependentIds.addAll(item.ids)
                }
            }
        }

        // Ids that are dependents of a changed button are not reported on their own
        changedIds.removeIf(dependentIds::contains)

        val newButtons = mutableListOf<AbstractMarketplaceFastButtonUiItem>()
        var needAllFilters = false
        var showBadge = false
        state.initialGaldaDor.forEach { button ->
            if (dependentIds.contains(button.id)) {
                return@forEach
            }
            val newItem: AbstractMarketplaceFastButtonUiItem = when (button) {
                is SortingFastButton -> {
                    SortingMarketplaceFastButtonUiItem(
                        button,
                        sortingId ?: state.currentGaldaDor
                            .find { it.id == button.id && it is SortingMarketplaceFastButtonUiItem }
                            .let { it as? SortingMarketplaceFastButtonUiItem }
                            ?.selectedId ?: -1
                    )
                }

                is PriceRangeFastButton -> {
                    // An explicit priceRange replaces the range already shown; when priceRange is
                    // null, the existing item's selectedRange is kept.
                    val range = priceRange ?: (state.currentGaldaDor
                        .find { it.id == button.id && it is PriceRangeFastButtonUiItem }
                        .let { it as? PriceRangeFastButtonUiItem }
                        ?.selectedRange)
                    // With both bounds null, or no range found at all, the price button is dropped
                    // and gives no badge.
                    if (range?.second == null && range?.first == null) return@forEach
                    showBadge = true
                    PriceRangeFastButtonUiItem(button, range)
                }

                is TagsGroupFastButton -> {
                    val tagFastButton = state.currentGaldaDor
                        .find { it.id == button.id && it is TagsGroupMarketplaceFastButtonUiItem }
                        .let { it as? TagsGroupMarketplaceFastButtonUiItem }
                    // Tag selection is read only from the existing item here, so groups that had
                    // no item in currentGaldaDor stay hidden behind the all-filters button.
                    if (tagFastButton == null || tagFastButton.selectedTagsIds.isEmpty()) {
                        needAllFilters = true
                        return@forEach
                    }
                    val updatedButton = tagFastButton.fastButton
                    val selectedIds = tagFastButton.selectedTagsIds
                    val itemUi = TagsGroupMarketplaceFastButtonUiItem(updatedButton, selectedIds)
                    needAllFilters = true
                    showBadge = true
                    itemUi
                }

                else -> {
                    // A plain button is selected exactly when it is in the post-toggle selection.
                    SelectableMarketplaceFastButtonUiItem(button, changedIds.contains(button.id))
                }
            }

            newButtons.add(newItem)
        }

        if (needAllFilters) {
            val item = AllFiltersDialogMarketplaceFastButton(
                id = Int.MIN_VALUE,
                dependentIds = emptyList()
            )
            newButtons.add(0, AllFiltersDialogMarketplaceFastButtonUiItem(item, showBadge))
        }

        // Set arithmetic applied to the post-toggle selection.
        val unselectedIds = initialSelectedIds - changedIds
        // With the ids {4, 7} selected before and {4} after toggling 7, unselected is {7} and
        // selected is empty; toggling 9 instead gives selected {9}.
        val selectedIds = changedIds - initialSelectedIds

        val changedToUnselected = mutableSetOf<MarketplaceFastButton>()
        val changedToSelected = mutableSetOf<MarketplaceFastButton>()

        state.initialGaldaDor.forEach { button ->
            if (unselectedIds.contains(button.id)) {
                changedToUnselected.add(button)
            }
            if (selectedIds.contains(button.id)) {
                changedToSelected.add(button)
            }
        }

        // As in enableGaldaDor, the initial list is kept as the base for the next transition.
        val newState = state.copy(currentGaldaDor = newButtons)
        val delta = ButtonSelectionDelta(changedToUnselected, changedToSelected)

        return newState to delta
    }
}
