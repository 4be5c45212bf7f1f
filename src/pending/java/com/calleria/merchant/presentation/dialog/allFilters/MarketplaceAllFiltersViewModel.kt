/*
 * Backs the marketplace all-filters dialog. It reads a screen spec from the saved state handle,
 * turns the spec's fast buttons into filter groups, and keeps the user's selection in one state
 * flow. buildInitialState runs once during property initialisation, after the initial selection
 * has been captured, so hasChanges can compare every later selection against that snapshot. Each
 * public handler rewrites the state through update, recomputing the selected ids, per-group tags,
 * price range and the hasChanges flag together. Tag groups are rebuilt with buildTagOptions, so
 * selected tags that their button does not offer show up as removable options.
 */
package com.calleria.merchant.presentation.dialog.allFilters

import androidx.lifecycle.SavedStateHandle
import com.calleria.merchant.presentation.dialog.allFilters.MarketplaceAllFiltersState.FilterGroup
import com.calleria.merchant.presentation.dialog.allFilters.MarketplaceAllFiltersState.FilterGroup.PriceRangeFilterGroup
import com.calleria.merchant.presentation.dialog.allFilters.MarketplaceAllFiltersState.FilterGroup.TagsFilterGroup
import com.calleria.merchant.presentation.dialog.allFilters.MarketplaceAllFiltersState.FilterOption
import com.calleria.ui.BaseViewModel
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.AllFiltersDialogMarketplaceFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.FavouritesFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.FreeDeliveryFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.LessThan60MinFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.PriceRangeFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.PromoFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.SortingFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.TagsGroupFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.TakeawayFastButton
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.domain.entity.TagItem
import delegates.ValueDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import resources.Drawables
import kotlin.reflect.KProperty

class MarketplaceAllFiltersViewModel(
    stateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Every read of spec goes through the delegate and fetches the argument from the handle again.
     * If the argument is missing, the first initializer below that touches spec throws.
     */
    private val spec: MarketplaceAllFiltersScreenSpec by ArgumentDelegate<MarketplaceAllFiltersScreenSpec, Any>(stateHandle, "spec")
    /**
     * These three snapshots must stay declared above mutableState. Property initializers run top
     * to bottom, and hasChanges compares every later selection against them.
     */
    private val priceRange: Pair<Int?, Int?>? = spec.selectedFilters.priceRange
    private val initialSelectedIds: Set<Int> = spec.selectedFilters.selectedIds
    /**
     * Tags are flattened in the map's iteration order, and hasChanges compares lists built the
     * same way.
     */
    private val initialTags: List<TagItem> = spec.selectedFilters.tags.values.flatten()
    private val mutableState = MutableStateFlow(buildInitialState())
    val stateFlow: StateFlow<MarketplaceAllFiltersState> = mutableState.asStateFlow()

    // Options of the leading group without id (free delivery, promo)
    private val unnamedGroupOptions: List<FilterOption>?
        get() {
            // Only the first TagsFilterGroup is checked. buildInitialState puts the id-less group
            // at index 0 when it exists. So if the first tags group has an id, there are no
            // unnamed options and this yields null.
            val unnamedGroup =
                mutableState.value.groups.filterIsInstance<TagsFilterGroup>()
                    .firstOrNull()
                    ?.takeIf { it.id == null }
            return unnamedGroup?.options
        }

    /**
     * Example: button tags with ids 1 and 2, and selected tags 2 and 5, give options 1 and 2 (not
     * removable) followed by 5 (removable).
     */
    private fun buildTagOptions(
        button: TagsGroupFastButton,
        selectedTags: List<TagItem>,
    ): List<FilterOption> {
        val result = mutableListOf<FilterOption>()
        // Filled while mapping the button's tags, so the second step can tell which selected tags
        // the button does not offer.
        val availableTagIds = hashSetOf<Int>()

        result.addAll(
            button.tags.map { item ->
                availableTagIds.add(item.id)
                FilterOption(item.id, item.name, null, false)
            },
        )
        // Selected tags that the button does not offer are shown as removable options
        result.addAll(
            selectedTags
                .filterNot { it.id in availableTagIds }
                .map { item ->
                    FilterOption(item.id, item.name, null, true)
                },
        )
        return result
    }

    private fun buildInitialState(): MarketplaceAllFiltersState {
        val unnamedOptions = mutableListOf<FilterOption>()
        val unnamedGroups = mutableListOf<FilterGroup>()
        var priceGroup: PriceRangeFilterGroup? = null
        // Free delivery and promo buttons become icon options in one shared id-less group, and
        // each tags button becomes its own group. Any other button type produces no group. If
        // several price range buttons appear, the last one wins.
        spec.galdaDor.forEach { fastButton ->
            when (fastButton) {
                is FreeDeliveryFastButton -> unnamedOptions.add(
                    FilterOption(
                        fastButton.id,
                        fastButton.name,
                        Drawables.freeDeliveryIcon,
                        false,
                    ),
                )
                is PromoFastButton -> unnamedOptions.add(
                    FilterOption(
                        fastButton.id,
                        fastButton.name,
                        Drawables.promoIcon,
                        false,
                    ),
                )
                is TagsGroupFastButton -> unnamedGroups.add(
                    TagsFilterGroup(
                        id = fastButton.id,
                        name = fastButton.name,
                        multiSelect = fastButton.isMultiSelect,
                        options = buildTagOptions(
                            button = fastButton,
                            selectedTags = spec.selectedFilters.tags[fastButton.id] ?: emptyList(),
                        ),
                    ),
                )
                is PriceRangeFastButton -> priceGroup = PriceRangeFilterGroup(
                    id = fastButton.id,
                    name = fastButton.name,
                    minValue = fastButton.minValue,
                    quantities = fastButton.values.toList(),
                    maxValue = fastButton.maxValue,
                    step = fastButton.step,
                )

                is TakeawayFastButton,
                is AllFiltersDialogMarketplaceFastButton,
                is FavouritesFastButton,
                is LessThan60MinFastButton,
                is SortingFastButton,
                -> Unit
            }
        }

        // Both inserts go to index 0. The final order is the id-less group, then the price group,
        // then the tag groups in spec order.
        priceGroup?.let { unnamedGroups.add(0, it) }
        if (unnamedOptions.isNotEmpty()) {
            unnamedGroups.add(
                0,
                TagsFilterGroup(
                    id = null,
                    name = "",
                    multiSelect = false,
                    options = unnamedOptions,
                ),
            )
        }

        // The selection is copied straight from the spec, which matches the snapshots, so the
        // dialog opens with hasChanges false.
        return MarketplaceAllFiltersState(
            groups = unnamedGroups,
            selectedIds = spec.selectedFilters.selectedIds,
            priceRange = spec.selectedFilters.priceRange,
            tags = spec.selectedFilters.tags,
            hasChanges = false,
        )
    }

    /**
     * Compares a candidate selection with the values captured at construction.
     */
    private fun hasChanges(
        selectedIds: Set<Int>,
        tags: Map<Int, List<TagItem>>,
        priceRange: Pair<Int?, Int?>?,
    ): Boolean {
        val newTags: List<TagItem> = tags.values.flatten()
        // True only when the current selection differs from the initial one. Tag comparison is
        // on the flattened list, so order across groups matters.
        return newTags != initialTags ||
            selectedIds != initialSelectedIds ||
            priceRange != this.priceRange
    }

    /**
     * Resets the flag that onFastButtonClicked sets when the tag limit is reached.
     */
    fun clearError() {
        mutableState.update { currentState ->
            currentState.copy(showError = false)
        }
    }

    /**
     * Searches the spec's buttons, not the state's groups. The returned tags are therefore the
     * ones the button offers, without the removable extras.
     */
    fun findTagsGroupById(id: Int): TagsGroupFastButton? {
        return spec.galdaDor.find { it is TagsGroupFastButton && it.id == id } as? TagsGroupFastButton
    }

    /**
     * Groups are left untouched, so removable options stay listed. hasChanges ends up false only
     * if the dialog opened with nothing selected.
     */
    fun clearAllFilters() {
        mutableState.update { currentState ->
            currentState.copy(
                selectedIds = emptySet(),
                tags = emptyMap(),
                priceRange = null,
                hasChanges = hasChanges(emptySet(), emptyMap(), null),
            )
        }
    }

    fun onFastButtonClicked(
        groupId: Int?,
        itemId: Int,
    ) {
        mutableState.update { currentState ->
            if (groupId == null) {
                // Options of the id-less group are independent toggles stored in selectedIds.
                val selectedIds = currentState.selectedIds.toMutableSet()
                if (itemId in selectedIds) selectedIds.remove(itemId) else selectedIds.add(itemId)

                // After the toggle, every id in the clicked option's relatedIds is dropped from
                // the selection.
                unnamedGroupOptions?.find { item ->
                    item.id == itemId
                }?.relatedIds?.let(selectedIds::removeAll)
                // The tags and price range passed to hasChanges are read from mutableState.value,
                // not from currentState.
                currentState.copy(
                    selectedIds = selectedIds,
                    hasChanges = hasChanges(selectedIds, mutableState.value.tags, mutableState.value.priceRange),
                )
            } else {
                val groupTags =
                    currentState.tags[groupId].orEmpty().toMutableList()
                val mutableTags = currentState.tags.toMutableMap()
                // removeIf returning true means the tag was already selected, so this click
                // deselects it.
                if (groupTags.removeIf { tag -> tag.id == itemId }) {
                    val newGroups =
                        currentState.groups.map { group ->
                            if (group is TagsFilterGroup && group.id == groupId) {
                                val removedOption =
                                    group.options.find { option -> option.id == itemId }
                                // Only removable options, meaning selected tags the button does
                                // not offer, disappear from the group once deselected. Offered
                                // tags stay listed.
                                if (removedOption != null && removedOption.isRemovable) {
                                    val newOptions = group.options.toMutableList().also { it.remove(removedOption) }
                                    TagsFilterGroup(group.id, group.name, group.multiSelect, newOptions)
                                } else {
                                    group
                                }
                            } else {
                                group
                            }
                        }
                    // A group left with no tags loses its map key rather than keeping an empty
                    // list.
                    if (groupTags.isEmpty()) mutableTags.remove(groupId) else mutableTags[groupId] = groupTags
                    currentState.copy(
                        groups = newGroups,
                        tags = mutableTags,
                        hasChanges = hasChanges(mutableState.value.selectedIds, mutableTags, mutableState.value.priceRange),
                    )
                } else {
                    // At most 20 tags may be selected across all groups
                    if (currentState.tags.values.flatten().size >= 20) {
                        // The limit applies only when adding; deselecting works at any count.
                        // Example: with 20 tags selected, a click on a new tag sets showError and
                        // leaves the tags unchanged.
                        currentState.copy(showError = true)
                    } else {
                        // The tag is looked up among the button's offered tags. An id the button
                        // does not offer adds nothing, and the group key is then removed if its
                        // list stayed empty. A found tag is appended to the end of the group's
                        // list.
                        findTagsGroupById(groupId)?.tags?.find { item -> item.id == itemId }?.let(groupTags::add)
                        if (groupTags.isEmpty()) mutableTags.remove(groupId) else mutableTags[groupId] = groupTags
                        currentState.copy(
                            tags = mutableTags,
                            hasChanges =
                                hasChanges(
                                    mutableState.value.selectedIds,
                                    mutableTags,
                                    mutableState.value.priceRange,
                                ),
                        )
                    }
                }
            }
        }
    }

    fun onPriceRangeChanged(
        minValue: Int?,
        maxValue: Int?,
        updateGroup: Boolean,
    ) {
        // Example: (null, null) becomes no range at all, which matches an initial state without a
        // price range. (100, null) keeps an open upper end.
        val range = if (minValue != null || maxValue != null) Pair(minValue, maxValue) else null
        mutableState.update { currentState ->
            if (updateGroup) {
                currentState.copy(
                    priceRange = range,
                    hasChanges = hasChanges(mutableState.value.selectedIds, mutableState.value.tags, range),
                )
            } else {
                // The range is not stored on this path. hasChanges reflects the candidate range
                // while priceRange keeps its previous value.
                currentState.copy(
                    hasChanges = hasChanges(mutableState.value.selectedIds, mutableState.value.tags, range),
                )
            }
        }
    }

    fun onTagsSelected(
        groupId: Int,
        selectedTags: List<TagItem>,
    ) {
        // Ids that do not belong to a tags button in the spec are ignored.
        val group = findTagsGroupById(groupId) ?: return
        mutableState.update { currentState ->
            val newTags = currentState.tags.toMutableMap()
            // The list replaces the group's selection as given. An empty list stays stored under
            // its key. Because hasChanges flattens, an empty entry alone does not count as a
            // change.
            newTags[groupId] = selectedTags
            val newGroups =
                currentState.groups.map { g ->
                    if (g.id == groupId && g is TagsFilterGroup) {
                        // Options are rebuilt from the spec button, so tags the button offers stay
                        // listed and unoffered selected tags become removable.
                        TagsFilterGroup(
                            id = g.id,
                            name = g.name,
                            multiSelect = g.multiSelect,
                            options =
                                buildTagOptions(
                                    button = group,
                                    selectedTags = selectedTags,
                                ),
                        )
                    } else {
                        g
                    }
                }
            currentState.copy(
                groups = newGroups,
                tags = newTags,
                hasChanges =
                    hasChanges(
                        mutableState.value.selectedIds,
                        newTags,
                        mutableState.value.priceRange,
                    ),
            )
        }
    }

    /**
     * Property delegate that reads a value from the saved state handle under a fixed key on every
     * access.
     */
    class ArgumentDelegate<T : Any, V>(
        private val stateHandle: SavedStateHandle,
        private val key: String,
    ) : ValueDelegate<Any, T> {
        override operator fun getValue(
            thisRef: Any,
            property: KProperty<*>,
        ): T {
            // Throws IllegalArgumentException with this message when the key is absent or holds
            // null.
            return requireNotNull(stateHandle.get<T>(key)) {
                "argument with key $key is empty"
            }
        }
    }

    companion object
}
