/*
 * Draws one row of a product feed with a fixed number of equal-width slots, filled in order from
 * the section's items. Each card forwards its questions and clicks to the ProductItemContract it
 * is given.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.catalog.model.ItemsOnlySection
import app.cart2.toProductData
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import kotlin.collections.getOrNull

@Composable
internal fun ProductFeedBlock(
    productFeedBlock: ItemsOnlySection,
    productItemContract: ProductItemContract,
    count: Int,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement
    ) {
        // Slot index takes the item at that index; if there is no item or product, or the
        // conversion gives null, a Spacer fills the slot instead. For example, count 3 with two
        // items gives two cards and one blank third; count 0 gives an empty row.
        repeat(count) { index ->
            productFeedBlock.body.items.getOrNull(index)
                ?.product
                ?.toProductData()
                ?.let {
                    // Weight 1f on both cards and Spacers splits the row width evenly across all
                    // count slots.
                    ProductItemCardComponent(
                        it,
                        MarketplaceBlockType.PRODUCT_FEED,
                        productItemContract,
                        true,
                        Modifier.weight(1f)
                    )
                } ?: Spacer(Modifier.weight(1f)) // keeps the slot's width when there is no product
        }
    }
}
