/*
 * Builds an adapter delegate for the favourites fast button, which renders as a selectable toggle.
 * A full bind sets the selected state and picks the selected or unselected icon. It also wires the
 * click, which forwards the button to onItemClick and plays a click animation. When the diff
 * callback supplies the Singleton payload, only the selected state and icon are refreshed, and the
 * click listener from the last full bind stays in place.
 */
package com.calleria.merchant.presentation.ui.fastButton.delegates

import android.widget.ImageView
import com.calleria.merchant.presentation.ui.fastButton.AbstractMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.MarketplaceGaldaDorView
import com.calleria.merchant.presentation.ui.fastButton.SelectableMarketplaceFastButtonUiItem
import com.calleria.utils.findAnimation
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.FavouritesFastButton
import app.common.Singleton
import resources.R

fun MarketplaceGaldaDorView.favouritesFastButtonDelegate(
    onItemClick: (item: FavouritesFastButton) -> Unit
) = adapterDelegate<AbstractMarketplaceFastButtonUiItem, AbstractMarketplaceFastButtonUiItem>(
    layout = R.layout.view_favourites_fast_button_item,
    on = { item, _, _ -> item.fastButton is FavouritesFastButton }
) {
    val filterImage = findViewById<ImageView>(R.id.ivImage)
    bind { payloads ->
        if (payloads.isEmpty()) {
            // Captured when bound, so the listener sends the button this full bind saw.
            val itemData = (item as SelectableMarketplaceFastButtonUiItem).fastButton as FavouritesFastButton
            itemView.isSelected = (item as SelectableMarketplaceFastButtonUiItem).isSelected

            if ((item as SelectableMarketplaceFastButtonUiItem).isSelected) {
                filterImage.setImageResource(R.drawable.ic_favourites_selected)
            } else {
                filterImage.setImageResource(R.drawable.ic_favourites_unselected)
            }

            itemView.setOnClickListener {
                onItemClick(itemData)
                itemView.startAnimation(context.findAnimation(R.anim.click_anim))
            }
        } else {
            // Payloads other than Singleton are ignored, so a partial bind carrying only those
            // changes nothing.
            for (payload in payloads) {
                if (payload is Singleton) {
                    itemView.isSelected = (item as SelectableMarketplaceFastButtonUiItem).isSelected

                    if ((item as SelectableMarketplaceFastButtonUiItem).isSelected) {
                        filterImage.setImageResource(R.drawable.ic_favourites_selected)
                    } else {
                        filterImage.setImageResource(R.drawable.ic_favourites_unselected)
                    }
                }
            }
        }
    }
    // Clears any running click animation before the holder is reused.
    onViewRecycled { itemView.clearAnimation() }
}
