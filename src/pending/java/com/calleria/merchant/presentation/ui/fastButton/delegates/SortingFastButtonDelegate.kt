/*
 * Builds the adapter delegate for sorting fast buttons, showing the chosen sorting rule and
 * handling clear and item clicks. It claims items whose fastButton is a SortingFastButton. Every
 * bind, full or partial, reruns bindPayloads, which rebuilds the label and both listeners.
 */
package com.calleria.merchant.presentation.ui.fastButton.delegates

import com.calleria.merchant.presentation.ui.MarketplaceSortButton
import com.calleria.merchant.presentation.ui.fastButton.AbstractMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.MarketplaceGaldaDorView
import com.calleria.merchant.presentation.ui.fastButton.SortingMarketplaceFastButtonUiItem
import com.calleria.utils.anim
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.SortingFastButton
import resources.AnimRes
import resources.LayoutIds
import resources.ViewIds

internal fun MarketplaceGaldaDorView.sortingFastButtonDelegate(
    onItemClick: (SortingFastButton) -> Unit,
    onClearClick: (SortingFastButton) -> Unit,
) =
    adapterDelegate<
            SortingMarketplaceFastButtonUiItem,
            AbstractMarketplaceFastButtonUiItem
            >(
        layout = LayoutIds.itemSortingFastButton,
        on = { item, _, _ -> item.fastButton is SortingFastButton }
    ) {
        val sortButton = findViewById<MarketplaceSortButton>(ViewIds.sortButton)

        bind {
            bindPayloads(
                holder = this@adapterDelegate,
                sortButton = sortButton,
                onClearClick = onClearClick,
                onItemClick = onItemClick,
                payloads = it,
            )
        }
        onViewRecycled { itemView.clearAnimation() }
    }

private fun bindPayloads(
        holder: AdapterDelegateViewHolder<SortingMarketplaceFastButtonUiItem>,
        sortButton: MarketplaceSortButton,
        onClearClick: (SortingFastButton) -> Unit,
        onItemClick: (SortingFastButton) -> Unit,
        payloads: List<Any?>
) {
    // Finds the rule whose sortingDirectionRule equals the item's selectedId. With duplicates the
    // first match wins, and with no match the result is null.
    val currentSortingRule = holder.item.fastButton.sortingDirectionRules.firstOrNull {
        it.sortingDirectionRule == holder.item.selectedId
    }

    // A null rule comes from no selection or an id missing from the list. In that case the button
    // is reset, so it keeps no stale label from an earlier item.
    if (currentSortingRule != null) {
        sortButton.setSelected(currentSortingRule.name)
    } else {
        sortButton.resetSelection()
    }

    sortButton.setOnClearClickListener {
        // holder.item is read when the click happens, so the callback gets the item bound at that
        // moment.
        onClearClick.invoke(holder.item.fastButton)
    }

    holder.itemView.setOnClickListener {
        // The animation starts before the callback runs. onViewRecycled clears it if the holder is
        // reused while it is still running.
        holder.itemView.startAnimation(holder.context.anim(AnimRes.marketplaceFastButton))
        onItemClick.invoke(holder.item.fastButton)
    }
}
