package com.calleria.merchant.presentation.dialog.allFilters

import androidx.lifecycle.SavedStateHandle
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.AllFiltersDialogMarketplaceFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.FavouritesFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.FreeDeliveryFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.LessThan60MinFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.PriceRangeFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.PromoFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.SortingFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.TagsGroupFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.TakeawayFastButton
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.domain.entity.TagItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import resources.R
import app.base.viewmodel.BaseViewModel
import com.calleria.merchant.presentation.marketplace.tags.ArgumentProperty

/**
 * ViewModel of the marketplace all-filters dialog.
 * Holds the pre-filter chips (free delivery, promo), the price range and the tag
 * selections per tag group, and whether the selection counts as changed.
 *
 * @param stateHandle SavedStateHandle holding the screen spec argument
 */
class ChooseTagsViewModel2(
    stateHandle: SavedStateHandle,
) : BaseViewModel() {

    // Screen spec read from the "spec" argument of the state handle.
    private val spec by ArgumentProperty<ChooseTagsViewModel2, MarketplaceAllFiltersScreenSpec>(stateHandle, "spec")

    // Snapshot of initial selection state for change detection.
    private val initialPriceRange: Pair<Int?, Int?>? = spec.selectedItems.priceRange
    /**
     * Selected pre-filter ids at open time; a set, so comparison later ignores order.
     */
    private val initialSelectedTagIds: Set<Int> = spec.selectedItems.selectedFilters
    /**
     * Initial tags flattened in map iteration order; later comparisons are order-sensitive, so
     * reordering the same tags counts as a change.
     */
    private val initialTags: List<TagItem> = spec.selectedItems.selectedTags.values.flatten()


    /**
     * Built eagerly during construction, so spec and the initial snapshots above must already be
     * set; keep them declared before this line.
     */
    private val mutableState = MutableStateFlow(buildState())

    val state: StateFlow<FilterUIState> = mutableState.asStateFlow()

    /**
     * Builds the initial UI state from spec.
     * - Free delivery and promo chips in one unnamed group at the top, if present
     * - Then the price range group, if present
     * - Then one chip group per tags group
     */
    private fun buildState(): FilterUIState {
        // Free delivery and promo chips, later wrapped into one group with a null id and empty
        // name.
        val preSelectedChips = mutableListOf<FilterUIState.FilterChip>()
        val tagGroups = mutableListOf<FilterUIState.FilterGroup>()
        var priceGroup: FilterUIState.FilterGroup.RangeFilterGroup? = null

        // Button order decides tag group order; only the last price range button is kept if
        // several appear.
        spec.buttons.forEach { button ->
            when (button) {
                is FreeDeliveryFastButton ->
                    preSelectedChips.add(
                        FilterUIState.FilterChip(
                            button.id,
                            button.name,
                            R.drawable.ic_marketplace_group_delivery, isExtraItem = false
                        )
                    )

                is PromoFastButton -> preSelectedChips.add(
                    FilterUIState.FilterChip(
                        button.id,
                        button.name,
                        R.drawable.ic_marketplace_group_other_icon, isExtraItem = false
                    )
                )


                is TagsGroupFastButton -> {
                    // A group with no saved selection gets an empty list, so every chip is a plain
                    // button item.
                    val selectedTags = spec.selectedItems.selectedTags[button.id] ?: emptyList()
                    tagGroups += FilterUIState.FilterGroup.ChipFilterGroup(
                        id = button.id,
                        name = button.name,
                        multiSelect = button.hasExtraItems,
                        filters = buildTagItems(button, selectedTags)
                    )
                }

                is PriceRangeFastButton ->
                    priceGroup = FilterUIState.FilterGroup.RangeFilterGroup(
                        id = button.id,
                        name = button.name,
                        englishName = button.englishName,
                        dependentIds = button.dependentIds.toSet(),
                        minValue = button.priceRangeMin,
                        maxValue = button.priceRangeMax
                    )


                is TakeawayFastButton -> {/*Nothing*/
                }

                is LessThan60MinFastButton -> {/*Nothing*/
                }

                is SortingFastButton -> {/*Nothing*/
                }

                is FavouritesFastButton -> {/*Nothing*/
                }

                is AllFiltersDialogMarketplaceFastButton -> {/*Nothing*/
                }
            }

        }

        // Price range group goes before the tag groups, the pre-filter chips before everything.
        priceGroup?.let { tagGroups.add(0, it) }
        // Inserted at index 0 after the price group, so the final order is pre-filters, price
        // range, tag groups.
        if (preSelectedChips.isNotEmpty())
            tagGroups.add(
                0, FilterUIState.FilterGroup.ChipFilterGroup(
                    null, "", false,
                    preSelectedChips
                )
            )
        // stateChanged starts false even when hasActiveFilters would report true for a non-empty
        // initial selection.
        return FilterUIState(
            groups = tagGroups,
            selectedFilters = spec.selectedItems.selectedFilters,
            priceRange = spec.selectedItems.priceRange,
            selectedTags = spec.selectedItems.selectedTags,
            stateChanged = false
        )
    }

    /**
     * Converts a TagsGroupFastButton to a list of FilterChip for the UI.
     * The button's own tags come first, then the tags of [selectedTags]
     * that are not among them, marked as extra items.
     */
    private fun buildTagItems(
        button: TagsGroupFastButton,
        selectedTags: List<TagItem>
    ): List<FilterUIState.FilterChip> {
        // Button items first, then extras; for items 1,2 and selected tags 2,5 the chips are 1,2,5
        // with only 5 marked extra.
        val uiItems = mutableListOf<FilterUIState.FilterChip>()

        // Ids of button items, used to skip selected tags already shown as regular chips.
        val selectedIds = HashSet<Int>()
        uiItems.addAll(button.items.map { item ->
            selectedIds.add(item.id)
            FilterUIState.FilterChip(item.id, item.name, null, isExtraItem = false)
        })
        uiItems.addAll(selectedTags.filter { tag -> !selectedIds.contains(tag.id) }.map { tag ->
            FilterUIState.FilterChip(tag.id, tag.name, null, isExtraItem = true)
        })
        return uiItems
    }


    /**
     * Toggles a tag of the group [groupId], or a pre-filter chip when [groupId] is null.
     * Selecting a tag while 20 or more tags are selected only raises the limit toast flag.
     */
    fun toggleTag(groupId: Int?, tagId: Int) {
        mutableState.update {
            // A null group id means the chip belongs to the pre-filter group.
            if (groupId == null) {
                val newFilters = it.selectedFilters.toMutableSet()
                if (newFilters.contains(tagId)) newFilters.remove(tagId) else newFilters.add(tagId)
                // Reads the current state value rather than the update lambda's argument, so the
                // chip lookup can see a stale group list under concurrent updates.
                val selectedTags = findSelectedTagItems()
                // Selecting or deselecting a chip clears all of its dependent ids from the
                // selection.
                selectedTags?.find { tag -> tag.id == tagId }
                    ?.let { newFilters.removeAll(it.dependentIds) }
                it.copy(
                    selectedFilters = newFilters,
                    stateChanged = hasActiveFilters(selectedFilters = newFilters)
                )
            } else {
                // Tag chip toggle
                val newTags =
                    it.selectedTags[groupId]?.toMutableList() ?: mutableListOf()
                val newSelectedTags = it.selectedTags.toMutableMap()

                // Removes every entry with this id, so a duplicate tag is dropped entirely on one
                // click.
                val removedByClick =
                    newTags.removeIf { tagId == it.id }

                // The limit counts tags across all groups: with 20 selected, a 21st is refused
                // while deselecting still works.
                val isSomethingSelectedWithLimit =
                    !removedByClick && it.selectedTags.values.flatten().size >= 20

                // On refusal only the toast flag changes; the selection and stateChanged stay as
                // they were.
                if (isSomethingSelectedWithLimit) return@update it.copy(showToastTagsLimit = true)

                // Only extra chips are removed on deselect; regular button chips stay visible to
                // be picked again.
                val newGroups: List<FilterUIState.FilterGroup> = if (removedByClick) {
                    // Drop the deselected tag's chip if it was shown as an extra item
                    it.groups.map { group ->
                        if (group is FilterUIState.FilterGroup.ChipFilterGroup && group.id == groupId) {
                            val extraChip =
                                group.filters.find { chip -> chip.id == tagId }
                            if (extraChip != null && extraChip.isExtraItem) FilterUIState.FilterGroup.ChipFilterGroup(
                                group.id,
                                group.name,
                                group.multiSelect,
                                group.filters.toMutableList().apply { remove(extraChip) })
                            else group
                        } else group
                    }
                } else {
                    // Add the tag taken from its group's button
                    findTagsGroup(groupId)?.let { group ->
                        group.items.find { it.id == tagId }?.let { item -> newTags.add(item) }
                    }
                    // When selecting, a tag not found in the button's items is not added, and
                    // groups stay unchanged.
                    it.groups
                }
                // Empty groups are removed from the map so an emptied group compares like one
                // never selected.
                if (newTags.isEmpty()) {
                    newSelectedTags.remove(groupId)
                } else {
                    newSelectedTags[groupId] = newTags
                }
                it.copy(
                    groups = newGroups,
                    selectedTags = newSelectedTags,
                    stateChanged = hasActiveFilters(selectedTags = newSelectedTags)
                )
            }
        }
    }


    /**
     * Finds the tags group button with the given id.
     */
    fun findTagsGroup(buttonId: Int): TagsGroupFastButton? {
        return spec.buttons.filterIsInstance<TagsGroupFastButton>().find { it.id == buttonId }
    }

    // Chips of the first chip group, if it is the pre-filter group (the one without an id).
    private fun findSelectedTagItems(): List<FilterUIState.FilterChip>? {
        return mutableState.value.groups.filterIsInstance<FilterUIState.FilterGroup.ChipFilterGroup>()
            .firstOrNull()
            ?.takeIf { group -> group.id == null }
            ?.filters
    }

    /**
     * Sets the selected tags for a group.
     * Replaces any existing selection in that group.
     */
    fun setSelectedTags(groupId: Int, selectedTags: List<TagItem>) {
        // Unknown group ids are ignored without any state change.
        val button = findTagsGroup(buttonId = groupId) ?: return
        mutableState.update {
            val newSelected = it.selectedTags.toMutableMap()
            // Stored even when empty, unlike toggleTag, which removes the key for an empty group.
            newSelected[groupId] = selectedTags
            it.copy(
                groups = it.groups.map { group ->
                    if (group.id == groupId && group is FilterUIState.FilterGroup.ChipFilterGroup) {
                        FilterUIState.FilterGroup.ChipFilterGroup(
                            id = group.id,
                            name = group.name,
                            multiSelect = group.multiSelect,
                            filters = buildTagItems(button, selectedTags)
                        )
                    } else {
                        group
                    }
                },
                selectedTags = newSelected,
                stateChanged = hasActiveFilters(selectedTags = newSelected)
            )
        }
    }

    /**
     * Updates the price range.
     */
    fun setPriceRange(minPrice: Int?, maxPrice: Int?, isFinal: Boolean) {
        // Both bounds null means no price filter; one null bound keeps an open-ended range.
        val newRange = if (minPrice == null && maxPrice == null) null else Pair(minPrice, maxPrice)
        mutableState.update {
            // Non-final updates, such as drag movement, only refresh stateChanged and leave the
            // stored range untouched.
            if (isFinal) {
                it.copy(
                    priceRange = newRange,
                    stateChanged = hasActiveFilters(priceRange = newRange)
                )

            } else {
                // hasActiveFilters takes the other values from the current state, so only the
                // price part reflects the pending range.
                it.copy(
                    stateChanged = hasActiveFilters(priceRange = newRange)
                )
            }
        }
    }

    /**
     * Clears all selections.
     */
    fun clearSelection() {
        // Clearing still reports a change if anything was selected when the dialog opened.
        mutableState.update {
            val emptyTags = emptyMap<Int, List<TagItem>>()
            it.copy(
                groups = it.groups.map { group ->
                    if (group is FilterUIState.FilterGroup.ChipFilterGroup && group.filters.any { chip -> chip.isExtraItem }) {
                        FilterUIState.FilterGroup.ChipFilterGroup(
                            group.id,
                            group.name,
                            group.multiSelect,
                            group.filters.filterNot { chip -> chip.isExtraItem }
                        )
                    } else {
                        group
                    }
                },
                selectedFilters = emptySet(),
                priceRange = null,
                selectedTags = emptyTags,
                stateChanged = hasActiveFilters(
                    selectedFilters = emptySet(),
                    selectedTags = emptyTags,
                    priceRange = null
                )
            )
        }
    }

    /**
     * Resets the tag limit toast flag.
     */
    fun reset() {
        // Must be called after the toast is shown, or the flag stays set.
        mutableState.update { it.copy(showToastTagsLimit = false) }
    }

    /**
     * Checks if the selection counts as changed: it differs from the initial one in tags,
     * pre-filters or price range, or tags or pre-filters were selected initially.
     * Omitted arguments are taken from the current state.
     */
    private fun hasActiveFilters(
        selectedFilters: Set<Int> = mutableState.value.selectedFilters,
        selectedTags: Map<Int, List<TagItem>> = mutableState.value.selectedTags,
        priceRange: Pair<Int?, Int?>? = mutableState.value.priceRange
    ): Boolean {
        // Flattened in map order, matching how initialTags was built.
        val flatSelectedTags = selectedTags.values.flatten()
        val hasTagsChanged = flatSelectedTags != initialTags
        val hasFreeDeliveriesChanged = selectedFilters != initialSelectedTagIds
        val hasPriceRangeChanged = priceRange != initialPriceRange
        // Also consider active if something was set initially
        val hasInitialState =
            initialTags.isNotEmpty() || initialSelectedTagIds.isNotEmpty()

        // True whenever the dialog opened with tags or pre-filters selected, regardless of the
        // current selection.
        return hasTagsChanged || hasFreeDeliveriesChanged || hasPriceRangeChanged || hasInitialState
    }
}
