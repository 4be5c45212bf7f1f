/*
 * Renders a product block: a header row with the title and an optional see-all button, then a
 * horizontally scrolling row of product cards. The block's label pair gives text and background
 * colors as color strings. When a background color is present it also adds a rounded background
 * behind the whole block and bottom padding under the row. The clickable header, the see-all
 * button and the trailing arrow item all call the same onSeeAllClick, and they appear only when
 * hasItems is true. Each card handles its own actions through productItemContract.
 */
package com.calleria.merchant.presentation.marketplace.product_list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cart2.toProductData
import app.catalog.model.LabeledSection
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.ProductItemCardComponent
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.ProductItemContract
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.albevo.uicompose.extensions.debouncedClickable
import com.albevo.uicompose.widgets.ButtonStyle2
import com.albevo.uicompose.widgets.DrawTextButton
import resources.ColorResources
import resources.DimenResources
import resources.StringIds
import theme.typography
import vectorres.ColorResolver
import vectorres.DimenResolver
import vectorres.StringResolver

/**
 * The derived values are cached with remember: the colors are keyed on the label, and the product
 * list is keyed on the whole block instance.
 */
@Composable
fun ProductList(
    productsBlock: LabeledSection,
    productItemContract: ProductItemContract,
    onSeeAllClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Label colors arrive as hex strings
    val labelTextColor = remember(productsBlock.label) {
        // The first part of the label is the title color. parseColor accepts strings such as
        // "#FF0000" (red) and throws IllegalArgumentException on a string it cannot parse. A null
        // label or null first part leaves the color null.
        productsBlock.label?.first?.let { Color(android.graphics.Color.parseColor(it)) }
    }
    val labelBackgroundColor = remember(productsBlock.label) {
        // The second part of the label is the block background color. When it is null, no
        // background is drawn and no bottom padding is added.
        productsBlock.label?.second?.let { Color(android.graphics.Color.parseColor(it)) }
    }
    // Each item's product is converted with toProductData. A new block instance redoes the
    // mapping, even if its contents are equal.
    val products = remember(productsBlock) { productsBlock.body.items.map { it.product.toProductData() } }
    Column(
        modifier = if (labelBackgroundColor != null) {
            modifier.background(
                labelBackgroundColor,
                RoundedCornerShape(DimenResolver.resolve(DimenResources.blockCornerRadius))
            )
        } else modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(DimenResolver.resolve(DimenResources.blockPadding))
                .let { if (productsBlock.hasItems) it.debouncedClickable(onClick = onSeeAllClick) else it },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = productsBlock.header.title,
                modifier = Modifier.weight(1f),
                style = typography.heading.small,
                color = labelTextColor ?: Color.Unspecified,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            if (productsBlock.hasItems) {
                DrawTextButton(
                    text = StringResolver.resolve(StringIds.seeAll),
                    style = ButtonStyle2.Text(),
                    onClick = onSeeAllClick
                )
            }
        }

        // The bottom padding follows the background color, so it is added only when the block is
        // drawn on its own background.
        LazyRow(
            Modifier
                .let { if (labelBackgroundColor != null) it.padding(bottom = DimenResolver.resolve(DimenResources.blockBottomPadding)) else it },
            contentPadding = PaddingValues(
                start = DimenResolver.resolve(DimenResources.blockPadding),
                end = DimenResolver.resolve(DimenResources.blockPadding)
            ),
            horizontalArrangement = Arrangement.spacedBy(DimenResolver.resolve(DimenResources.itemSpacing))
        ) {
            // Every card is fixed at 160dp wide, shows the counter and is tagged with the PRODUCTS
            // block type.
            items(products) { product ->
                ProductItemCardComponent(
                    productData = product,
                    marketplaceBlockType = MarketplaceBlockType.PRODUCTS,
                    productItemContract = productItemContract,
                    showCounter = true,
                    modifier = Modifier
                        .width(160.dp)
                        .background(
                            ColorResolver.resolve(ColorResources.cardBackground),
                            RoundedCornerShape(DimenResolver.resolve(DimenResources.cardCornerRadius))
                        )
                        .padding(DimenResolver.resolve(DimenResources.cardPadding))
                )
            }
            if (productsBlock.hasItems) {
                // The arrow item comes after the last card and is pushed down 50dp from the top of
                // the row.
                item {
                    SeeAllArrowItem(onClick = onSeeAllClick, modifier = Modifier.padding(top = 50.dp))
                }
            }
        }
    }
}
