/*
 * Builds a RecyclerView adapter delegate that shows a free-delivery fast button as a
 * MarketplaceFilterButton with a fixed free-delivery icon. The on predicate claims only items
 * whose fastButton is a FreeDeliveryFastButton, so the bind block can cast without checking. A
 * bind with no payloads sets the title, id, icon, selection and click listener, while a bind that
 * carries payloads only reapplies the selection.
 */
package com.calleria.merchant.presentation.ui.fastButton.delegates

import android.view.View
import com.calleria.merchant.presentation.ui.MarketplaceFilterButton
import com.calleria.merchant.presentation.ui.fastButton.AbstractMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.MarketplaceGaldaDorView
import com.calleria.merchant.presentation.ui.fastButton.SelectableMarketplaceFastButtonUiItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.FreeDeliveryFastButton
import payload.Selectable
import resources.R.drawable
import resources.R.id
import resources.R.layout

fun MarketplaceGaldaDorView.freeDeliveryFastButtonDelegate(
    onItemClick: (FreeDeliveryFastButton) -> Unit
) = adapterDelegate<SelectableMarketplaceFastButtonUiItem, AbstractMarketplaceFastButtonUiItem>(
    layout.item_fast_button,
    on = { item, _, _ -> item.fastButton is FreeDeliveryFastButton }
) {
    // Looked up once for each created view holder and reused across every later bind of that
    // holder.
    val filterButton = findViewById<MarketplaceFilterButton>(id.view_button)

    bind { payloads ->
        if (payloads.isEmpty()) {
            (item.fastButton as FreeDeliveryFastButton).let { freeDeliveryButton ->
                filterButton.setFilter(
                    filterId = freeDeliveryButton.id,
                    title = freeDeliveryButton.name,
                    icon = drawable.ic_free_delivery,
                    isSelected = item.isSelected
                )
                filterButton.visibility = View.VISIBLE

                // Set again on every full bind, so a reused view reports the button it now shows.
                itemView.setOnClickListener { onItemClick(freeDeliveryButton) }
            }
        } else {
            // Partial update: only the selection state is refreshed
            payloads.forEach {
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
