/*
 * Renders a marketplace search block for products found in another category: a header with a
 * category chip, a title and an optional see-results button, above a horizontal scroll of product
 * cards. The composable maps the section's items to ProductData once per section value and passes
 * that list to a LazyListScope extension that emits one card per product. All clicks go back to
 * the caller, through the two lambdas and productItemContract.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.viewBlocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.catalog.model.ItemSection
import app.cart2.toProductData
import theme.getTypography

import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.ProductItemCardComponent
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.ProductItemContract
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData
import com.albevo.uicompose.widgets.ButtonStyleBase
import com.albevo.uicompose.widgets.IconTextButton
import com.albevo.uicompose.widgets.OutlinedButtonStyleBase
import com.albevo.uicompose.widgets.drawTextButton

import resources.ColorResources
import resources.DimenResources
import resources.DrawableRes
import resources.StringIds

@Composable
fun FoundInAnotherCategory(
    foundInAnotherCategoryBlock: ItemSection,
    productItemContract: ProductItemContract,
    onSeeResultsClick: () -> Unit,
    onParentCategoryClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    // Keyed on the block, so the mapping reruns only when a different (non-equal) ItemSection
    // arrives. Recompositions caused by other state reuse the same list.
    val products = remember(foundInAnotherCategoryBlock) {
        foundInAnotherCategoryBlock.body.items.map { it.product.toProductData() }
    }
    // The caller's modifier applies only to this outer column. Its white background sits under
    // both the header and the product row.
    Column(
        modifier = modifier.background(colorResource(ColorResources.neutralWhite)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(DimenResources.dimensPrimaryDaynamic),
                    top = dimensionResource(DimenResources.dimensPrimaryDaynamic),
                    end = dimensionResource(DimenResources.dimensPrimaryDaynamic),
                    bottom = dimensionResource(DimenResources.dimensSecondary)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives this column the width left after the button is measured. A long
            // title then ellipsizes inside the row instead of pushing the button out.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The chip shows header.subTitle rather than the title, and opens the parent
                // category through onParentCategoryClick.
                IconTextButton(
                    foundInAnotherCategoryBlock.header.subTitle,
                    icon = painterResource(DrawableRes.categoryChipIcon),
                    style = OutlinedButtonStyleBase.SecondaryOutlinedButtonStyle(),
                    onClick = onParentCategoryClick
                )

                // The title is capped at two lines with an ellipsis. The end padding keeps it
                // apart from the see-results button when that button is present.
                Text(
                    modifier = Modifier.padding(
                        top = dimensionResource(DimenResources.dimensOffset12),
                        end = dimensionResource(DimenResources.dimensPrimaryDaynamic)
                    ),
                    text = foundInAnotherCategoryBlock.header.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    color = colorResource(ColorResources.titleTextColor),
                    style = getTypography().subtitle.medium
                )
            }
            // The button only appears when the section reports items. Without it, the weighted
            // column takes the full row width. The LazyRow below is emitted either way.
            if (foundInAnotherCategoryBlock.hasItems) {
                drawTextButton(
                    text = stringResource(StringIds.seeResults),
                    config = ButtonStyleBase.MediumButtonStyle(),
                    onClick = onSeeResultsClick
                )
            }
        }
        // Content padding is inside the scrollable area. The first and last cards are inset by
        // half the dynamic dimension, yet scrolled cards still reach the screen edges.
        LazyRow(contentPadding = PaddingValues(horizontal = dimensionResource(DimenResources.dimensPrimaryHalfDaynamic))) {
            addProductItems(products, productItemContract)
        }
    }
}

/**
 * Adds one lazy item per product to the enclosing LazyRow. An empty list adds nothing.
 */
private fun LazyListScope.addProductItems(
    products: List<ProductData>,
    productItemContract: ProductItemContract
) {
    // Each card is fixed at 144dp wide, shows its counter and is tagged as a PRODUCTS block. The
    // background comes before the padding, so the padding lies inside the rounded white area.
    items(products) { product ->
        ProductItemCardComponent(
            product,
            MarketplaceBlockType.PRODUCTS,
            productItemContract,
            showCounter = true,
            modifier = Modifier
                .width(144.dp)
                .background(
                    colorResource(ColorResources.neutralWhite),
                    RoundedCornerShape(dimensionResource(DimenResources.shapeMedium))
                )
                .padding(dimensionResource(DimenResources.dimensSecondary)))
    }
}
