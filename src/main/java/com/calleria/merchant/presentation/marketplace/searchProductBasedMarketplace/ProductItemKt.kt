/*
 * Renders one marketplace product card in Compose: a square image with a faint overlay, optional
 * corner badges and a cart counter, then the current and old price and a two-line name. Tapping
 * anywhere on the card goes through onItemClick to ProductItemContract.onProductClick with the
 * product and its block type. The same contract supplies the cart quantity for the low-stock badge
 * and is handed to ProductCounterView, so the counter acts on the same product. discountPercent
 * decides whether the top-left badge shows and what it says, while priceColor picks the price
 * colour from the raw discount amount.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace

import designsystem.AppResources
import vectorres.DrawableRes
import designsystem.StringIds
import strings.MarketplaceStrings
import theme.getTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.calleria.NumberFormatUtil
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData
import com.albevo.uicompose.extensions.debouncedClickable
import com.albevo.uicompose.extensions.stringToAnnotatedString
import com.albevo.uicompose.widgets.RemoteImage
import kotlin.math.roundToInt

/**
 * Builds the card for one product; the counter appears only when showCounter is true and the
 * product's canAdd flag is also set, and the caller's modifier is applied before the card's own
 * width, height and click modifiers.
 */
@Composable
fun ProductItemCardComponent(
    productData: ProductData,
    marketplaceBlockType: MarketplaceBlockType,
    productItemContract: ProductItemContract,
    showCounter: Boolean,
    modifier: Modifier = Modifier,
) {
    // The debounced click covers the whole column, so image, prices and name all trigger the same
    // product click.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .debouncedClickable(
                onClick = { onItemClick(productItemContract, productData, marketplaceBlockType) },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Children are stacked in order, so the overlay, badges and counter are drawn over the
        // image, and the counter is the topmost layer.
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            // Only the first image URL is used, and null is passed when the list is empty;
            // aspectRatio after fillMaxSize keeps the image square at the card's width.
            RemoteImage(
                url = productData.images.firstOrNull(),
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(20.dp)),
                contentScale = ContentScale.Crop,
                placeholder =
                    DrawableRes
                        .productPlaceholder,
            )
            // Uses the same size, ratio and corner clip as the image so the 4 percent tint covers
            // exactly the image area.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(20.dp))
                    .alpha(0.04f)
                    .background(colorResource(AppResources.module)),
            )
            // The condition lists the same three cases as the when below, so its empty-string
            // branch is not reached here. For example, a product with no discount, promoted set to
            // 1 and buy-one-get-one also set gets only the special label.
            if (discountPercent(productData) > 0 || productData.promoted > 0 || productData.hasBuyOneGetOne) {
                val text = when {
                    // The discount label wins over the special and type-1 labels whenever the
                    // rounded percent is positive; a promoted product gets the special label and a
                    // buy-one-get-one product the type-1 label.
                    discountPercent(productData) > 0 -> stringResource(
                        StringIds.discountBadge,
                        discountPercent(productData),
                    )

                    productData.promoted > 0 -> stringResource(StringIds.specialBadge)
                    productData.hasBuyOneGetOne -> stringResource(StringIds.badgeTypeOne)
                    else -> ""
                }
                // Top-left badge; its bottom-end corner is square while the other three are
                // rounded by 12dp.
                Text(
                    text = text,
                    modifier = Modifier
                        .offset(x = 8.dp, y = 8.dp)
                        .align(Alignment.TopStart)
                        .shadow(
                            16.dp,
                            ambientColor = colorResource(AppResources.self),
                            spotColor = colorResource(AppResources.self),
                        )
                        .wrapContentSize()
                        .background(
                            color = colorResource(AppResources.badgeBackground),
                            shape = RoundedCornerShape(
                                topStart = 12.dp,
                                topEnd = 12.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 12.dp,
                            ),
                        )
                        .padding(
                            start = 5.dp,
                            top = 2.dp,
                            end = 5.dp,
                            bottom = 2.dp,
                        ),
                    color = colorResource(AppResources.badgeText),
                    textAlign = TextAlign.Center,
                    style = getTypography().label.semiBold,
                )
            }

            // Low-stock badge: shown when only 1 to 3 items are left after what is already in the cart.
            val remainingQuantity = productData.stockCount?.let {
                // Subtracts what is already in the cart from stock; with stock 5 and 3 in the cart
                // the badge reads 2, with 5 in the cart it is 0 and hidden, and a null stockCount
                // gives null and no badge.
                it.toInt() - productItemContract.getProductQuantity(
                    productData,
                )
            }
            if (remainingQuantity != null && remainingQuantity in 1..3
            ) {
                // Top-right counterpart of the discount badge, offset by minus 8dp so it sits
                // inside the image's right edge.
                Text(
                    text = stringResource(
                        MarketplaceStrings.itemsLeft,
                        remainingQuantity,
                    ),
                    modifier = Modifier
                        .offset(x = (-8).dp, y = 8.dp)
                        .align(Alignment.TopEnd)
                        .wrapContentSize()
                        .background(
                            color = Color(0xB2000000),
                            shape = RoundedCornerShape(12.dp),
                        )
                        .padding(
                            start = 5.dp,
                            top = 2.dp,
                            end = 5.dp,
                            bottom = 2.dp,
                        ),
                    color = colorResource(AppResources.badgeText),
                    textAlign = TextAlign.Center,
                    style = getTypography().label.semiBold,
                )
            }

            if (productData.canAdd && showCounter) {
                // The factory builds the counter view once; update passes the current product,
                // block type and contract to it after creation and again on later recompositions,
                // so the view shows fresh data.
                AndroidView(
                    factory = ::ProductCounterView,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.BottomEnd),
                    update = {
                        it.setData(productData, marketplaceBlockType, productItemContract)
                    },
                )
            }
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The colour depends on the discount amount converted with toInt, not on
            // discountPercent, so a fractional discount below 1 truncates to 0 and uses the
            // regular price colour.
            Text(
                text = NumberFormatUtil.formatPriceDecimal(productData.price, LocalContext.current),
                modifier = Modifier.padding(top = 12.dp),
                color = colorResource(
                    priceColor(productData.discount.toInt()),
                ),
                style = getTypography().title.semiBold,
            )
            // A null old price becomes an empty string, so the text stays in the row with no
            // visible content; alignByBaseline lines it up with the price text.
            Text(
                text = productData.priceOld?.let { NumberFormatUtil.formatPriceDecimal(it, LocalContext.current) }
                    .orEmpty().stringToAnnotatedString(),
                modifier = Modifier
                    .padding(start = 2.dp, top = 16.dp, end = 6.dp)
                    .alignByBaseline(),
                color = colorResource(AppResources.originalPriceText),
                textAlign = TextAlign.Start,
                style = getTypography().label.regular.copy(
                    lineHeight = 14.sp,
                ),
            )
        }
        Box {
            // Setting both minLines and maxLines to 2 gives every card the same name height, and
            // longer names end in an ellipsis.
            Text(
                text = productData.name,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .wrapContentWidth(),
                color = colorResource(AppResources.nameText),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                style = getTypography().body.regular,
            )
        }
    }
}

/**
 * Forwards the click unchanged to the contract.
 */
private fun onItemClick(
    productItemContract: ProductItemContract,
    productData: ProductData,
    marketplaceBlockType: MarketplaceBlockType,
) {
    productItemContract.onProductClick(
        productData,
        marketplaceBlockType,
    )
}

/**
 * Receives the card's discount amount; any positive value selects the discounted price colour.
 */
private fun priceColor(productPrice: Int) = when {
    productPrice > 0 -> AppResources.discountedPrice
    else -> AppResources.regularPrice
}

/**
 * Returns the discount as a whole percent of the old price, or 0 when the old price is null or
 * zero, which avoids dividing by zero. For example, a discount of 25 on an old price of 200 gives
 * 12.5, which roundToInt turns into 13; a discount of 0.4 on 100 rounds to 0, and then no discount
 * badge is shown.
 */
private fun discountPercent(productData: ProductData) =
    if (productData.priceOld == null || productData.priceOld == 0.0) {
        0
    } else {
        (productData.discount / productData.priceOld!! * 100).roundToInt()
    }
