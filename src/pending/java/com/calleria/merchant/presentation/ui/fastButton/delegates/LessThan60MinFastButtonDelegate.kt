/*
 * Builds the adapter delegate for the under-60-minutes fast button. It follows the same split
 * between full binds and payload binds as the free-delivery delegate, but passes no icon to the
 * filter button. Items are claimed only when their fastButton is a LessThan60MinFastButton, and
 * the cast in the bind block relies on that check.
 */
package com.calleria.merchant.presentation.ui.fastButton.delegates

import android.view.View
import com.calleria.merchant.presentation.ui.MarketplaceFilterButton
import com.calleria.merchant.presentation.ui.fastButton.AbstractMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.MarketplaceGaldaDorView
import com.calleria.merchant.presentation.ui.fastButton.SelectableMarketplaceFastButtonUiItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.LessThan60MinFastButton
import payload.Selectable
import resources.R.id
import resources.R.layout

fun MarketplaceGaldaDorView.lessThan60MinFastButtonDelegate(
    onItemClick: (LessThan60MinFastButton) -> Unit
) = adapterDelegate<SelectableMarketplaceFastButtonUiItem, AbstractMarketplaceFastButtonUiItem>(
    layout.item_fast_button,
    on = { item, _, _ -> item.fastButton is LessThan60MinFastButton }
) {
    val filterButton = findViewById<MarketplaceFilterButton>(id.view_button)

    bind { payloads ->
        if (payloads.isEmpty()) {
            (item.fastButton as LessThan60MinFastButton).let { lessThan60min ->
                filterButton.setFilter(
                    filterId = lessThan60min.id,
                    title = lessThan60min.name,
                    icon = null,
                    isSelected = item.isSelected
                )
                // Set explicitly on each full bind, so the button is visible whatever visibility a
                // reused view carried.
                filterButton.visibility = View.VISIBLE

                itemView.setOnClickListener { onItemClick(lessThan60min) }
            }
        } else {
            // Partial update: only the selection state is refreshed
            payloads.forEach {
                // Payloads other than Selectable fall through and change nothing, and several
                // Selectable payloads just set the same checked state again.
                when (it) {
                    is Selectable -> filterButton.setChecked(item.isSelected)
                }
            }
        }
    }

    onViewRecycled {
        // Stops any animation on the recycled item view.
        itemView.clearAnimation()
    }
}
