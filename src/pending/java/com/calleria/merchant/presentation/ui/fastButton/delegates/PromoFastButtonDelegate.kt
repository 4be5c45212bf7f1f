/*
 * Builds the adapter delegate that shows promo fast buttons in the marketplace fast-button list.
 * It claims only items whose fastButton is a PromoFastButton and sends each bind to bindPayloads.
 * A full bind sets the title, promo icon, selection state and click handling. A partial bind with
 * payloads only refreshes the checked state.
 */
package com.calleria.merchant.presentation.ui.fastButton.delegates

import android.view.View
import com.calleria.merchant.presentation.ui.MarketplaceFilterButton
import com.calleria.merchant.presentation.ui.fastButton.AbstractMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.MarketplaceGaldaDorView
import com.calleria.merchant.presentation.ui.fastButton.SelectableMarketplaceFastButtonUiItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.PromoFastButton
import app.common.Singleton
import resources.DrawableRes
import resources.LayoutIds
import resources.ViewIds

internal fun MarketplaceGaldaDorView.promoFastButtonDelegate(
    onItemClick: (PromoFastButton) -> Unit,
) =
    adapterDelegate<SelectableMarketplaceFastButtonUiItem, AbstractMarketplaceFastButtonUiItem>(
        layout = LayoutIds.itemPromoFastButton,
        on = { item, _, _ -> item.fastButton is PromoFastButton }
    ) {
        // Resolved once when the view holder is created, then reused on every bind of that holder.
        val filterButton = findViewById<MarketplaceFilterButton>(ViewIds.filterButton)

        bind { payloads ->
            bindPayloads(
                holder = this@adapterDelegate,
                filterButton = filterButton,
                onItemClick = onItemClick,
                payloads = payloads,
            )
        }
        onViewRecycled { itemView.clearAnimation() }
    }

private fun bindPayloads(
    holder: AdapterDelegateViewHolder<SelectableMarketplaceFastButtonUiItem>,
    filterButton: MarketplaceFilterButton,
    onItemClick: (PromoFastButton) -> Unit,
    payloads: List<Any?>,
) {
    // An empty payload list means a full bind. Otherwise the title, icon and click listener from
    // the last full bind stay in place.
    if (payloads.isEmpty()) {
        // The cast holds because the delegate's on predicate accepts only promo fast buttons.
        val itemData = holder.item.fastButton as PromoFastButton

        filterButton.setFilter(
            id = itemData.id,
            title = itemData.name,
            image = DrawableRes.icPromo,
            isSelected = holder.item.isSelected
        )
        filterButton.setVisibility(View.VISIBLE)

        // itemData is captured during the full bind, so clicks report that button until the next
        // full bind.
        holder.itemView.setOnClickListener {
            onItemClick.invoke(itemData)
        }
    } else {
        payloads.forEach { item ->
            when (item) {
                is Singleton -> {
                    // Only payloads of type Singleton trigger this refresh, and other payload
                    // objects are ignored.
                    filterButton.setChecked((holder.item).isSelected)
                }
            }
        }
    }
}
