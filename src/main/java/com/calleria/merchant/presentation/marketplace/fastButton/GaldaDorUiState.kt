/*
 * Parcelable state that keeps the fast buttons as received and the UI items built from them. Its
 * getters only read currentGaldaDor to derive the active sorting, price range, selected ids, tag
 * selections, promo flag and filter labels. fromGaldaDor builds the starting state: sorting
 * buttons begin with no direction (-1), and tag groups and price ranges get no item of their own.
 * Every other button becomes an unselected selectable item, and an all-filters entry is put first
 * when any tag group exists.
 */
package com.calleria.merchant.presentation.marketplace.fastButton

import android.os.Parcelable
import com.calleria.merchant.presentation.ui.fastButton.AbstractMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.AllFiltersDialogMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.PriceRangeFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.SelectableMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.SortingMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.TagsGroupMarketplaceFastButtonUiItem
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.AllFiltersDialogMarketplaceFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.PriceRangeFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.PromoFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.SortingFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.TagsGroupFastButton
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.domain.entity.TagItem
import kotlinx.parcelize.Parcelize
import app.catalog2.Range

/**
 * Marketplace fast buttons holder.
 */
@Parcelize
data class GaldaDorUiState(
    val initialGaldaDor: List<MarketplaceFastButton>,
    val currentGaldaDor: List<AbstractMarketplaceFastButtonUiItem>,
) : Parcelable {

    // Getters
    // ***********************************************************************************************

    /**
     * Gets active sorting order name.
     */
    fun selectedSortingName(): String? = currentGaldaDor.asSequence()
        .filter { it.isActiveSorting() }
        .map { it as SortingMarketplaceFastButtonUiItem }
        .map { it.findCurrentSortingName() }
        .firstOrNull()

    /**
     * Gets active sorting options.
     */
    fun sortingOptions(): List<Range> = currentGaldaDor.asSequence()
        .filter { it.isActiveSorting() }
        .map { it as SortingMarketplaceFastButtonUiItem }
        .map { it.toSortingOption() }
        .toList()

    /**
     * Gets price range.
     */
    fun priceRange(): Pair<Int?, Int?>? = currentGaldaDor.firstOrNull {
        (it is PriceRangeFastButtonUiItem) &&
            ((it.selectedRange?.first != null) || (it.selectedRange?.second != null))
    }?.let {
        // The filter above has already checked the type, so this cast holds. The result is a range
        // with at least one bound set, or null when no such item exists.
        with(it as PriceRangeFastButtonUiItem) {
            selectedRange
        }
    }

    /**
     * Collects the id of every selectable item that is selected; duplicate ids collapse in the
     * set.
     */
    fun selectedItemIds(): Set<Int> = currentGaldaDor.asSequence()
        .filter { it.isSelectedItem() }
        .map { it.toItemId() }
        .toSet()

    /**
     * Gets selected tags and group ids.
     */
    fun tagItemsByGroupId(): Map<Int, List<TagItem>> = currentGaldaDor.asSequence()
        .filter { it.isTagsGroup() }
        .map { it.asTagsGroupItem() }
        .associate { it.id to it.selectedTags.toList() }

    /**
     * Gets promo filter.
     */
    fun isPromoSelected(): Boolean? = currentGaldaDor.firstOrNull {
        // Only the first promo item is checked. The result is null when there is no promo item or
        // when that item is not selectable.
        it.data is PromoFastButton
    }?.let {
        it as? SelectableMarketplaceFastButtonUiItem
    }?.isSelected

    /**
     * Flattens the selected tags of every tag group into their English names; an empty result
     * becomes null instead of an empty list.
     */
    fun tagNames(): List<String>? = currentGaldaDor.asSequence()
        .filter { it.hasTagItems() }
        .flatMap { it.tagItemsOf() }
        .map { it.tagName() }
        .toList()
        .orNullIfEmpty()

    /**
     * Lists the group name of each tag group with non-empty selectedTagsIds, or returns null when
     * no group qualifies.
     */
    fun tagGroupNames(): List<String>? = currentGaldaDor.asSequence()
        .filter { it.hasSelectedTags() }
        .map { it.tagsGroupName() }
        .toList()
        .orNullIfEmpty()

    /**
     * Each item adds up to two labels, and nulls are dropped. Example: a selected selectable item
     * with id 2 adds "Promo", but id 3 adds nothing because filterLabels has no entry for it.
     * Unlike priceRange, any non-null selectedRange adds "price range", even one with both bounds
     * null.
     */
    fun activeFilterLabels(): List<String> = currentGaldaDor.flatMap {
        listOf(
            (it as? PriceRangeFastButtonUiItem)?.selectedRange?.let { "price range" },
            (it as? SelectableMarketplaceFastButtonUiItem)?.takeIf {
                it.isSelected
            }?.let {
                filterLabels[it.id]
            }
        )
    }.filterNotNull()

    /**
     * Returns the chosen direction id of the sorting item with this id, which is -1 while
     * unselected. Returns null when no sorting item has that id.
     */
    fun findSortingValue(sortingFastButtonId: Int): Int? =
        currentGaldaDor.firstOrNull {
            (it.id == sortingFastButtonId) && (it is SortingMarketplaceFastButtonUiItem)
        }?.let {
            it as? SortingMarketplaceFastButtonUiItem
        }?.selectedId

    // Helper functions
    // ***********************************************************************************************

    companion object {

        /**
         * Fixed labels keyed by selectable item id, read only by activeFilterLabels.
         */
        private val filterLabels = mapOf(
            1 to "Free delivery",
            2 to "Promo",
        )

        /**
         * -1 is the "no direction" marker set by fromGaldaDor, so only sorting items with a chosen
         * direction count as active.
         */
        private fun AbstractMarketplaceFastButtonUiItem.isActiveSorting(): Boolean =
            (this is SortingMarketplaceFastButtonUiItem) && (this.selectedId != -1)

        private fun AbstractMarketplaceFastButtonUiItem.isTagsGroup(): Boolean =
            this is TagsGroupMarketplaceFastButtonUiItem

        /**
         * Finds the rule whose sortingDirectionRule equals selectedId and returns its name, or
         * null when no rule matches.
         */
        private fun SortingMarketplaceFastButtonUiItem.findCurrentSortingName() = this
            .data
            .sortingDirectionRules.firstOrNull {
                it.sortingDirectionRule == selectedId
            }?.name

        private fun List<String>.orNullIfEmpty() = this.takeIf(List<String>::isNotEmpty)

        /**
         * Callers must filter with isActiveSorting first, because the cast throws for any other
         * item type.
         */
        private fun AbstractMarketplaceFastButtonUiItem.toSortingOption(): Range =
            with(this as SortingMarketplaceFastButtonUiItem) { Range(id, selectedId) }

        private fun AbstractMarketplaceFastButtonUiItem.asTagsGroupItem() =
            this as TagsGroupMarketplaceFastButtonUiItem

        private fun AbstractMarketplaceFastButtonUiItem.isSelectedItem(): Boolean =
            this is SelectableMarketplaceFastButtonUiItem &&
                this.isSelected

        /**
         * Returns false both for items that are not tag groups and for groups with no selected
         * tags.
         */
        private fun AbstractMarketplaceFastButtonUiItem.hasTagItems(): Boolean = this
            .let {
                it as? TagsGroupMarketplaceFastButtonUiItem
            }?.selectedTags?.toList()?.isNotEmpty() == true

        private fun AbstractMarketplaceFastButtonUiItem.tagItemsOf(): List<TagItem> = this
            .let {
                it as? TagsGroupMarketplaceFastButtonUiItem
            }?.selectedTags?.toList().orEmpty()

        private fun TagItem.tagName(): String = this.englishName

        private fun AbstractMarketplaceFastButtonUiItem.hasSelectedTags(): Boolean = this
            .let {
                it as? TagsGroupMarketplaceFastButtonUiItem
            }?.selectedTagsIds?.isNotEmpty() == true

        /**
         * Any null along the cast-and-lookup chain becomes an empty string, so non-group items
         * produce "" instead of null.
         */
        private fun AbstractMarketplaceFastButtonUiItem.tagsGroupName(): String = this
            .let {
                it as? TagsGroupMarketplaceFastButtonUiItem
            }?.let(TagsGroupMarketplaceFastButtonUiItem::fastButton)
            ?.let(TagsGroupFastButton::englishName)
            .orEmpty()

        private fun AbstractMarketplaceFastButtonUiItem.toItemId(): Int = this.id

        /**
         * Generates an ui state from fast buttons.
         */
        fun fromGaldaDor(galdaDor: List<MarketplaceFastButton>): GaldaDorUiState {
            // Set during mapping when any tag group appears, so the all-filters entry is added at
            // most once however many groups there are.
            var isFilterInList = false

            val currentItems = galdaDor.mapNotNullTo(mutableListOf<AbstractMarketplaceFastButtonUiItem>()) {
                when (it) {
                    is SortingFastButton -> {
                        // -1 means no direction is chosen; isActiveSorting and findSortingValue
                        // callers rely on this marker.
                        SortingMarketplaceFastButtonUiItem(it, -1)
                    }

                    is TagsGroupFastButton -> {
                        isFilterInList = true
                        // Tag groups produce no item of their own; they only trigger the
                        // all-filters entry.
                        null
                    }

                    is PriceRangeFastButton -> {
                        // A fresh state therefore has no price item, and priceRange returns null
                        // for it.
                        null
                    }

                    else -> {
                        // Every other button type, promo included, starts as a selectable item
                        // that is not selected.
                        SelectableMarketplaceFastButtonUiItem(it, false)
                    }
                }
            }
            if (isFilterInList) {
                // Inserted at index 0 so the all-filters entry comes before every other item; it
                // uses Int.MIN_VALUE as its id and an empty list.
                currentItems.add(
                    0,
                    AllFiltersDialogMarketplaceFastButtonUiItem(
                        AllFiltersDialogMarketplaceFastButton(
                            Int.MIN_VALUE,
                            emptyList(),
                        ),
                        false,
                    ),
                )
            }
            // initialGaldaDor keeps the full input, including the tag groups and price ranges that
            // currentGaldaDor leaves out.
            return GaldaDorUiState(
                initialGaldaDor = galdaDor,
                currentGaldaDor = currentItems,
            )
        }
    }
}
