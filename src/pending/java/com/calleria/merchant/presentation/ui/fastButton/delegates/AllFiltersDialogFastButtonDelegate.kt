/*
 * Builds an adapter delegate that takes items whose fastButton is an all-filters-dialog button. It
 * shows a badge dot when the item asks for one, and a tap forwards the button to onItemClick and
 * plays a click animation.
 */
package com.calleria.merchant.presentation.ui.fastButton.delegates

import android.view.View
import androidx.core.view.isVisible
import com.calleria.merchant.presentation.ui.fastButton.AbstractMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.AllFiltersDialogMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.MarketplaceGaldaDorView
import com.calleria.utils.findAnimation
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.AllFiltersDialogMarketplaceFastButton
import resources.R

fun MarketplaceGaldaDorView.allFiltersDialogFastButtonDelegate(
    onItemClick: (item: AllFiltersDialogMarketplaceFastButton) -> Unit
) = adapterDelegate<AbstractMarketplaceFastButtonUiItem, AbstractMarketplaceFastButtonUiItem>(
    layout = R.layout.view_all_filters_dialog_fast_button_item,
    on = { item, _, _ -> item.fastButton is AllFiltersDialogMarketplaceFastButton }
) {
    // Looked up once per view holder rather than on every bind.
    val vDot = findViewById<View>(R.id.ivShowBadge)
    bind {
        vDot.isVisible = (item as AllFiltersDialogMarketplaceFastButtonUiItem).needShowBadge
        // The listener reads item at click time, so it reports whichever item the holder is bound
        // to when tapped.
        itemView.setOnClickListener {
            onItemClick((item as AllFiltersDialogMarketplaceFastButtonUiItem).fastButton)
            itemView.startAnimation(context.findAnimation(R.anim.click_anim))
        }
    }
    // Stops a click animation that is still running, so it does not carry over to the next item
    // bound to this view.
    onViewRecycled { itemView.clearAnimation() }
}
