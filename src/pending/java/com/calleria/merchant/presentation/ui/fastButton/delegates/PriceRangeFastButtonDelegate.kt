/*
 * Builds the adapter delegate for the price-range fast button, binding a
 * PriceRangeFastButtonUiItem to a MarketplacePriceRangeButton and forwarding its item clicks and
 * clear clicks. Payloads are not inspected, so every bind redraws the range and resets both
 * listeners.
 */
package com.calleria.merchant.presentation.ui.fastButton.delegates

import com.calleria.merchant.presentation.ui.MarketplacePriceRangeButton
import com.calleria.merchant.presentation.ui.fastButton.AbstractMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.PriceRangeFastButtonUiItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.PriceRangeFastButton
import resources.R.id
import resources.R.layout

fun priceRangeFastButtonDelegate(
    onItemClick: (PriceRangeFastButton) -> Unit,
    onClearClick: (PriceRangeFastButton) -> Unit
) = adapterDelegate<PriceRangeFastButtonUiItem, AbstractMarketplaceFastButtonUiItem>(
    layout.item_fast_button_price_range,
    on = { item, _, _ -> item.fastButton is PriceRangeFastButton }
) {
    val priceRangeButton = findViewById<MarketplacePriceRangeButton>(id.view_price_range_button)

    bind {
        // A selected range takes precedence over the button's default bounds
        val minPrice = item.selectedRange?.first ?: item.fastButton.priceRangeMin
        // For example, with no selected range and bounds of 0 and 5000, the button shows 0 to
        // 5000, and with a selected range of 200 to 800 it shows 200 to 800.
        val maxPrice = item.selectedRange?.second ?: item.fastButton.priceRangeMax
        priceRangeButton.setRange(minPrice to maxPrice)

        priceRangeButton.setOnClearClickListener {
            onClearClick(item.fastButton)
        }

        priceRangeButton.setOnItemClickListener {
            onItemClick(item.fastButton)
        }
    }
}
