/*
 * Builds the adapter delegate that shows takeaway fast buttons as filter buttons. The delegate
 * claims only items whose fastButton is a TakeawayFastButton. On a full bind it fills the filter
 * button and sets the click handler. On a payload bind it only refreshes the checked state. Clicks
 * pass the button data to onItemClick and play a press animation.
 */
package com.calleria.merchant.presentation.ui.fastButton.delegates

import adapterbase.AdapterDelegate
import adapterdsl.LayoutAdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calleria.merchant.presentation.ui.MarketplaceFilterButton
import com.calleria.merchant.presentation.ui.fastButton.AbstractMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.MarketplaceGaldaDorView
import com.calleria.merchant.presentation.ui.fastButton.SelectableMarketplaceFastButtonUiItem
import com.calleria.utils.ContextColors
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.TakeawayFastButton
import app.common.Singleton
import res.AnimRes
import res.LayoutIds
import res.ViewIds

fun MarketplaceGaldaDorView.takeawayFastButtonDelegate(
    onItemClick: (TakeawayFastButton) -> Unit
): AdapterDelegate<List<AbstractMarketplaceFastButtonUiItem>> {
    // The predicate checks only the fastButton type, so the bind code below still has to cast the
    // item itself.
    return LayoutAdapterDelegate(
        LayoutIds.item_fast_button,
        { item, _, _ -> item.fastButton is TakeawayFastButton },
        { holder ->
            holder.apply {
                val takeawayItemView = findViewById(ViewIds.filter_button) as MarketplaceFilterButton
                bind {
                    // An empty payload list means a full bind, either a new item or a plain
                    // rebind. A non-empty list means a partial update.
                    if (it.isEmpty()) {
                        // Any item that passes the predicate must also be a
                        // SelectableMarketplaceFastButtonUiItem, or this cast throws
                        // ClassCastException.
                        val delegateItem = item as SelectableMarketplaceFastButtonUiItem
                        val itemData = delegateItem.fastButton as TakeawayFastButton
                        takeawayItemView.setFilter(
                            tagId = itemData.id,
                            tagTitle = itemData.name,
                            tagIcon = null,
                            isCheckboxChecked = delegateItem.isSelected
                        )
                        takeawayItemView.setVisibility(View.VISIBLE)
                        // Each full bind replaces the listener, so a recycled view always reports
                        // the item it now shows. The callback runs before the press animation
                        // starts.
                        itemView.setOnClickListener {
                            onItemClick(itemData)
                            itemView.startAnimation(ContextColors.loadAnimation(context, AnimRes.button_click))
                        }
                    } else for (payload in it) {
                        when (payload) {
                            is Singleton -> {
                                // A Singleton payload only syncs the checkbox with isSelected.
                                // Title, id and click listener stay as the last full bind left
                                // them.
                                takeawayItemView.setChecked((item as SelectableMarketplaceFastButtonUiItem).isSelected)
                            }
                        }
                    }
                }
                // This clears the press animation on the recycled item view.
                onViewRecycled { itemView.clearAnimation() }
            }
        },
        { parent: ViewGroup, layoutRes: Int ->
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }
    )
}
