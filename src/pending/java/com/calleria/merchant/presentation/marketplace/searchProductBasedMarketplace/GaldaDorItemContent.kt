/*
 * Renders one entry of a horizontal list of marketplace fast buttons, choosing a chip, sort
 * indicator, tag section or price range widget from the runtime type of the UI item at a given
 * index. The instance holds the item list and two callbacks for the life of the list. onItemClick
 * always receives the UI item. onButtonClick receives the underlying domain fast button, and is
 * wired to sort or delete actions.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calleria.core.merchant.ui.filter.widgets.ChipStyle
import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import com.calleria.core.merchant.ui.filter.widgets.FastFilterItem
import com.calleria.merchant.presentation.ui.PriceRangeFilter
import com.calleria.merchant.presentation.ui.SortIndicator
import com.calleria.merchant.presentation.ui.SortState
import com.calleria.merchant.presentation.ui.FilterSection
import com.calleria.merchant.presentation.ui.fastButton.AbstractMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.AllFiltersDialogMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.PriceRangeFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.SelectableMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.SortingMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.TagsGroupMarketplaceFastButtonUiItem
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.FreeDeliveryFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.PromoFastButton
import com.albevo.uicompose.extensions.clickableWithPressEffect
import resources.R

/**
 * Item content for the fast buttons lazy list. Renders the widget that matches
 * the kind of fast button at the given index.
 */
class GaldaDorItemContent constructor(
    private val items: List<AbstractMarketplaceFastButtonUiItem>,
    private val onItemClick: (AbstractMarketplaceFastButtonUiItem) -> Unit,
    private val onButtonClick: (MarketplaceFastButton) -> Unit,
) {
    /**
     * Called per list slot; index must lie within items, since items[index] throws otherwise.
     */
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        val item = items[index]

        // Used as a statement, so an item matching none of these types renders nothing.
        when (item) {
            is SelectableMarketplaceFastButtonUiItem -> {
                // Only promo and free-delivery buttons get a chip; any other selectable fast
                // button falls to the empty else branch.
                when (item.fastButton) {
                    is PromoFastButton -> {
                        // A null button name shows as an empty label; selection state comes from
                        // the UI item, not the domain button.
                        FastFilterItem(
                            item = FilterItem.Base(
                                value = item.fastButton.id,
                                name = item.fastButton.name ?: "",
                                icon = R.drawable.ui_kit_components_ic_discount,
                                isSelected = item.isSelected,
                            ),
                            chipStyle = ChipStyle.LargeChipStyle,
                            onClick = { onItemClick(item) },
                        )
                    }

                    is FreeDeliveryFastButton -> {
                        FastFilterItem(
                            item = FilterItem.Base(
                                value = item.fastButton.id,
                                name = item.fastButton.name ?: "",
                                icon = R.drawable.merchant_presentation_ic_electric_bike,
                                isSelected = item.isSelected,
                            ),
                            chipStyle = ChipStyle.LargeChipStyle,
                            onClick = { onItemClick(item) },
                        )
                    }

                    else -> {}
                }
            }

            is SortingMarketplaceFastButtonUiItem -> {
                // Picks the first sorting rule whose direction matches the stored selection, so an
                // unknown or null selectedId leaves activeRule null.
                val activeRule =
                    item.fastButton.sortingRules
                        .firstOrNull { it.sortingDirectionRule == item.selectedId }
                // Two click paths exist here: the indicator's own onClick forwards the domain
                // button, while the modifier's press handler forwards the UI item.
                SortIndicator(
                    state = activeRule?.let { SortState.Applied(it.name) } ?: SortState.Default,
                    onClick = { onButtonClick(item.fastButton) },
                    modifier = Modifier.clickableWithPressEffect(0.8f, onClick = { onItemClick(item) }),
                )
            }

            is TagsGroupMarketplaceFastButtonUiItem -> {
                // Label shows the first tag and how many more are selected
                val nonSelectedTagsAmount = item.selectedTagsIds.size - 1
                // first() throws on an empty list, so this branch relies on at least one selected
                // tag. The extra count comes from the size of selectedTagsIds, not selectedTags.
                val name = item.selectedTags.first().name
                // With three selected ids and a first tag named "Vegan" the label is "Vegan, +2".
                // With one id, or none (count -1), only the name is shown.
                val selectedTags = if (nonSelectedTagsAmount > 0) {
                    "$name, +$nonSelectedTagsAmount"
                } else {
                    name
                }
                FilterSection(
                    name = selectedTags,
                    onDeleteClick = { onButtonClick(item.fastButton) },
                    onClick = { onItemClick(item) },
                )
            }

            is PriceRangeFastButtonUiItem -> {
                // A null selection means no user choice, so the button's full price bounds are
                // shown instead.
                val selectedRange = item.selectedRange
                // Falls back when either the range or its first value is null: for a null range
                // with minPrice 100 and maxPrice 500 the widget gets 100 to 500.
                val min = selectedRange?.first ?: item.fastButton.minPrice
                val max = selectedRange?.second ?: item.fastButton.maxPrice
                PriceRangeFilter(
                    selectedRange = min.to(max),
                    onDeleteClick = { onButtonClick(item.fastButton) },
                    onClick = { onItemClick(item) },
                )
            }

            is AllFiltersDialogMarketplaceFastButtonUiItem -> {
                // Only the item-click callback is passed on; onButtonClick is not used for this
                // item type.
                recomposeAllFiltersFastButton(item, onItemClick)
            }
        }
    }
}
