/*
 * Two composables that render one product as a horizontal card, with ProductCard calling
 * ItemCountBadge for its count badge. The left column takes the width the fixed-size image leaves
 * and stacks the name, a row with a rating or fee value and a distance value, and the description.
 * The right side layers the product image, an out-of-stock overlay, a count badge on the top-left
 * corner and a tag icon on the bottom-right corner. Each optional field is null-checked inline,
 * and any part whose value is missing is left out, along with the spacing that belongs to it.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import coil.compose.rememberAsyncImagePainter
import com.calleria.formatPriceDecimal
import com.calleria.forefront.AppColors
import com.calleria.forefront.AppDimens
import com.calleria.forefront.AppIcons
import com.calleria.forefront.ResourceIds
import com.albevo.uicompose.extensions.HeightSpacer
import com.albevo.uicompose.extensions.WidthSpacer
import com.albevo.uicompose.extensions.drawStrikeThroughDiagonally
import app.merchant.Product2
import theme.getTypography

/**
 * Pill-shaped badge showing a formatted item count; any count value is accepted, because the
 * caller decides when to show it.
 */
@Composable
fun ItemCountBadge(count: Int) {
    // RoundedCornerShape with an Int takes a percentage, so 50 rounds each end into a full
    // semicircle whatever the badge width is.
    Box(
        modifier = Modifier
            .background(
                color = colorResource(AppColors.primary),
                shape = RoundedCornerShape(50)
            )
            .padding(
                horizontal = dimensionResource(AppDimens.spaceMedium),
                vertical = dimensionResource(AppDimens.spaceSmall)
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(ResourceIds.items_count, count),
            color = colorResource(AppColors.white),
            style = getTypography().caption.bold
        )
    }
}

/**
 * isFirstProduct only controls the tag icon, and only when the product is in stock.
 */
@Composable
fun ProductCard(product: Product2, isFirstProduct: Boolean) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(dimensionResource(AppDimens.cardCornerRadius)),
        colors = CardDefaults.cardColors(containerColor = colorResource(AppColors.cardBackground))
    ) {
        Row(
            modifier = Modifier
                .padding(dimensionResource(AppDimens.cardPadding))
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this column whatever width the fixed-size image box leaves, so long
            // text is ellipsized instead of pushing the image out of the card; align(Top)
            // overrides the row's vertical centering for this column only.
            Column(
                modifier = Modifier
                    .padding(end = dimensionResource(AppDimens.contentEndPadding))
                    .weight(1f)
                    .align(Alignment.Top)
            ) {
                Text(
                    text = product.name,
                    color = colorResource(AppColors.white),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = getTypography().title.regular
                )

                HeightSpacer(AppDimens.spaceExtraSmall)

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null ratingScore skips both the value and its spacer; a score of 4.5 shows
                    // 4.5, while a score of 0 with a delivery fee of 2.99 shows 2.99, and a zero
                    // score with a null fee shows nothing.
                    product.ratingScore?.toDouble()?.let { score ->
                        // A zero score falls back to the delivery fee
                        val rating = if (score == 0.0) product.deliveryFee else score
                        if (rating != null) {
                            Text(
                                text = rating.formatPriceDecimal(LocalContext.current),
                                color = colorResource(AppColors.white),
                                style = getTypography().body.bold
                            )
                            // The spacer is emitted only together with the value, so the distance
                            // text gets no leading gap when no value is shown.
                            WidthSpacer(AppDimens.spaceExtraSmall)
                        }
                    }

                    // When distance is null, the whole block, including the measured Box, is
                    // skipped.
                    product.distance?.toDouble()?.let { distance ->
                        // Measured size of the text, updated on every layout
                        var textSize by remember { mutableStateOf(Size.Zero) }
                        Box(
                            modifier = Modifier.onGloballyPositioned { coordinates ->
                                textSize = coordinates.size.toSize()
                            }
                        ) {
                            // The strike-through is drawn over this text with a 2.dp value,
                            // 30%-alpha white, zero left padding and a 4.dp value passed to the
                            // extension.
                            Text(
                                text = distance.formatPriceDecimal(LocalContext.current),
                                modifier = Modifier.drawStrikeThroughDiagonally(
                                    2.dp,
                                    Color.White.copy(alpha = 0.3f),
                                    PaddingValues.Absolute(left = 0.dp),
                                    4.dp
                                ),
                                color = colorResource(AppColors.secondaryText),
                                style = getTypography().caption.medium
                            )
                        }
                    }
                }

                // This gap is always added, even when the description below is null.
                HeightSpacer(AppDimens.spaceMedium)

                // ---------------- DESCRIPTION ----------------
                product.description?.let { description ->
                    Text(
                        text = description,
                        color = colorResource(AppColors.secondaryText),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = getTypography().label.regular
                    )
                }
            }

            // The outer Box has no size of its own, so it takes the image's size; children
            // declared later draw on top of earlier ones, which puts the overlay, badge and icon
            // above the image.
            Box {
                Box(
                    modifier = Modifier
                        .size(dimensionResource(AppDimens.imageSize))
                        .clip(RoundedCornerShape(dimensionResource(AppDimens.imageCornerRadius)))
                        .background(Color.Gray)
                ) {
                    // The image has no content description, so accessibility services treat it as
                    // decorative; Crop fills the square box and trims whatever falls outside it.
                    Image(
                        painter = rememberAsyncImagePainter(product.imageUrl),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // The overlay is declared after the image inside the clipped box, so it covers
                    // the image and shares its rounded corners.
                    if (!product.inStock) {
                        // Overlay shown on top of the image when the product is not in stock
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(AppColors.overlay))
                        ) {
                            Text(
                                text = stringResource(ResourceIds.out_of_stock),
                                modifier = Modifier.align(Alignment.Center),
                                color = colorResource(AppColors.white),
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = getTypography().caption.bold
                            )
                        }
                    }
                }

                // A null, zero or negative itemCount shows no badge.
                product.itemCount?.let { count ->
                    if (count > 0) {
                        // The badge keeps the Box default top-start alignment, and the negative
                        // offset shifts it up and left by spaceSmall so it overhangs the image
                        // corner; an offset moves drawing only, not layout, so the outer Box stays
                        // image-sized.
                        Box(
                            modifier = Modifier.offset(
                                -dimensionResource(AppDimens.spaceSmall),
                                -dimensionResource(AppDimens.spaceSmall)
                            )
                        ) {
                            ItemCountBadge(count)
                        }
                    }
                }

                // A first product that is out of stock gets no tag, because both conditions must
                // hold.
                if (product.inStock && isFirstProduct) {
                    // Modifier order matters here: the background comes after offset, so the white
                    // circle moves down and right with the icon box instead of staying at the
                    // unshifted bottom-end position.
                    Box(
                        modifier = Modifier
                            .size(dimensionResource(AppDimens.iconSize))
                            .align(Alignment.BottomEnd)
                            .offset(
                                dimensionResource(AppDimens.spaceSmall),
                                dimensionResource(AppDimens.spaceSmall)
                            )
                            .background(Color.White, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(AppIcons.tag),
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }
}
