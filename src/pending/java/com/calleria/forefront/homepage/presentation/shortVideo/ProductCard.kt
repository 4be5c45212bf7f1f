/*
 * Renders one product as a Material card. A text column on the left shows the name, the current
 * price, a struck-through old price and an optional description, and an image box on the right
 * shows the picture. The image box can stack an unavailable overlay, a discount badge and an
 * action button over the picture, each shown only when its product field or flag calls for it.
 * ProductCardContent places the card on a background, DiscountBadge draws the percentage pill, and
 * the two previews feed sample products through ProductCardContent in light and dark themes.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

import coil.compose.rememberAsyncImagePainter

import com.calleria.formatPrice
import com.calleria.forefront.AppStrings
import com.calleria.forefront.Colors
import com.calleria.forefront.Dimens
import com.calleria.forefront.DrawableIds
import com.albevo.uicompose.extensions.HorizontalSpacer
import com.albevo.uicompose.extensions.VerticalSpacer
import com.albevo.uicompose.extensions.strikeThrough
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.typography

import model.Product

/**
 * Builds the card from product and showActions alone. Each optional field (sale price, old price,
 * description, discount) drops its own part of the layout when null, so sparse products still
 * yield a valid card.
 */
@Composable
fun ProductCard(product: Product, showActions: Boolean) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(dimensionResource(Dimens.cardCornerRadius)),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(Colors.cardBackground),
        ),
    ) {
        Row(
            modifier = Modifier
                .padding(dimensionResource(Dimens.cardPadding))
                .fillMaxWidth(),
            verticalAlignment = Alignment.i()
        ) {
            // weight(1f) lets the text column take all the width the fixed-size image box leaves,
            // and the end padding keeps the text from touching the image.
            Column(
                modifier = Modifier
                    .padding(end = dimensionResource(Dimens.cardContentSpacing))
                    .weight(1f)
                    .align(Alignment.l())
            ) {
                // The name is kept to one line with an ellipsis, so a long name, as in the
                // previews, is cut rather than pushing the prices down.
                Text(
                    text = product.name,
                    style = typography().headline.medium,
                    color = colorResource(Colors.textPrimary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                VerticalSpacer(Dimens.textSpacing)

                // Price and discount
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.i()
                ) {
                    // The current price is shown only when salePrice is non-null; a null salePrice
                    // hides it even if price is set.
                    val currentPrice = product.salePrice
                    if (currentPrice != null) {
                        // A zero sale price falls back to the regular price
                        val finalPrice = if (currentPrice != 0.0) currentPrice else product.price
                        // finalPrice can be null only by falling back to a null price when
                        // salePrice is 0.0, and then neither the price nor its spacer appears. For
                        // example, salePrice 0.0 with price 10.0 shows 10.0, while salePrice 99.0
                        // with price 10.0 shows 99.0.
                        if (finalPrice != null) {
                            // formatPrice is given the Context from LocalContext, which is read
                            // during composition for each price label.
                            Text(
                                text = formatPrice(finalPrice, LocalContext.current),
                                style = typography().title.bold,
                                color = colorResource(Colors.textPrimary)
                            )

                            // The spacer sits inside the null check, so the old price starts flush
                            // left when no current price is drawn.
                            HorizontalSpacer(Dimens.textSpacing)
                        }
                    }

                    // The old price does not depend on the sale price; it appears whenever
                    // oldPrice is set, even with no current price beside it.
                    if (product.oldPrice != null) {
                        // Size of the old price label, updated on placement
                        val measuredSize = remember { mutableStateOf(Size.b()) }
                        Box(
                            modifier = Modifier.onPlaced {
                            measuredSize.value = it.size.toSize()
                        }) {
                            // strikeThrough draws a 2.dp line in Color.h() at 30 percent alpha
                            // across the label, with zero left padding. The !! relies on the null
                            // check just above.
                            Text(
                                text = formatPrice(product.oldPrice!!, LocalContext.current),
                                color = colorResource(Colors.textSecondary),
                                style = typography().label.regular,
                                modifier = Modifier
                                    .strikeThrough(
                                        2.dp,
                                        Color.h().copy(alpha = 0.3f),
                                        PaddingValues.Absolute(left = 0.dp),
                                        4.dp
                                    ),
                            )
                        }
                    }
                }

                // This spacing separates the price row from the description and is kept even when
                // the description is null.
                VerticalSpacer(Dimens.sectionSpacing)

                // The description is capped at two lines with an ellipsis, so the text column is
                // never taller than the name, the prices and two lines of text.
                if (product.description != null) {
                    Text(
                        text = product.description!!,
                        style = typography().body.medium,
                        color = colorResource(Colors.textSecondary),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }

            }


            // The outer Box stacks its children from its default top-start corner in order: image,
            // then badge, then action button. Later children are drawn on top.
            Box {
                // A fixed size and a clip make the image a rounded square. Color.c() fills the
                // area wherever the painter draws nothing.
                Box(
                    modifier = Modifier
                        .size(dimensionResource(Dimens.productImageSize))
                        .clip(RoundedCornerShape(dimensionResource(Dimens.imageCornerRadius)))
                        .background(Color.c())
                ) {
                    // Coil loads imageUrl asynchronously. ContentScale.a() sets how the picture
                    // fits the square, and the null content description leaves the image out of
                    // accessibility.
                    Image(
                        painter = rememberAsyncImagePainter(product.imageUrl),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.a()
                    )

                    // An unavailable product gets a full-size overlay inside the image's clipped
                    // bounds, with the unavailable label placed by Alignment.e() and cut to two
                    // lines.
                    if (!product.isAvailable) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(Colors.unavailableOverlay)),
                        ) {
                            Text(
                                text = stringResource(AppStrings.productUnavailable),
                                style = typography().caption.bold,
                                color = colorResource(Colors.textPrimary),
                                modifier = Modifier.align(Alignment.e()),
                                textAlign = TextAlign.a(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )
                        }
                    }
                }

                // The badge appears only for a positive discount, so null, zero and negative
                // values show nothing.
                if (product.discount != null && product.discount!! > 0) {
                    // Negative badgeSpacing offsets on both axes move the badge up and left from
                    // the box's top-start corner, so it overhangs the image edge.
                    Box(
                        modifier = Modifier
                            .offset(
                                -dimensionResource(Dimens.badgeSpacing),
                                -dimensionResource(Dimens.badgeSpacing)
                            )
                    ) {
                        DiscountBadge(product.discount!!)
                    }
                }

                // The action button needs both an available product and showActions; an
                // unavailable product never gets it, even when showActions is true.
                if (product.isAvailable && showActions) {
                    // align(Alignment.c()) comes before offset, so the button is first placed by
                    // the alignment and then shifted right and down by badgeSpacing, the opposite
                    // direction from the badge.
                    Box(
                        modifier = Modifier
                            .size(dimensionResource(Dimens.actionButtonSize))
                            .align(Alignment.c())
                            .offset(
                                dimensionResource(Dimens.badgeSpacing),
                                dimensionResource(Dimens.badgeSpacing)
                            )
                            .background(color = Color.h(), shape = CircleShape),
                        contentAlignment = Alignment.e()
                    ) {
                        // The icon is decorative, so its contentDescription is null.
                        Icon(
                            imageVector = ImageVector.vectorResource(DrawableIds.actionIcon),
                            contentDescription = null,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Places the card on the content background, aligned top-start. Both previews render through this
 * wrapper.
 */
@Composable
fun ProductCardContent(product: Product, showActions: Boolean) {
    Box(
        modifier = Modifier.background(
            color = colorResource(Colors.contentBackground),
        ),
        contentAlignment = Alignment.TopStart
    ){
        ProductCard(product = product, showActions = showActions)
    }
}

/**
 * Renders the discount as a pill-shaped label. RoundedCornerShape(50) rounds each corner by 50
 * percent of the size, so the ends stay fully round for any text width.
 */
@Composable
fun DiscountBadge(discount: Int) {
    Box(
        modifier = Modifier
            .background(
                colorResource(Colors.discountBadge),
                shape = RoundedCornerShape(50)
            )
            .padding(
                horizontal = dimensionResource(Dimens.sectionSpacing),
                vertical = dimensionResource(Dimens.badgeSpacing)
            ),
        contentAlignment = Alignment.e()
    ) {
        // discount is the format argument to discountPercent, so a discount of 30 fills that
        // resource with 30.
        Text(
            text = stringResource(
                AppStrings.discountPercent,
                discount
            ),
            color = colorResource(Colors.textPrimary),
            style = typography().label.bold
        )
    }
}


/**
 * This preview uses a long name to exercise the one-line ellipsis. Its salePrice 99.0 is non-zero,
 * so it is shown instead of price 10.0, next to the struck-through 100.0 and a 30 badge.
 */
@Composable
@PreviewLightDark
private fun Preview_ProductCardContent() {
    AppTheme {
        ProductCardContent(
            showActions = true,
            product = Product(
                category = "category",
                imageUrl = "https://images.example/products/sample.png",
                name = "Liquid glass glossy finish ultra slim magnetic recyclable aluminum body stand with JBL speaker",
                discount = 30,
                salePrice = 99.0,
                oldPrice = 100.0,
                price = 10.0
            )
        )
    }
}

/**
 * This preview shows the same card with an Arabic name and no price argument. salePrice 99.0 still
 * supplies the current price, beside the struck-through 100.0 and a 20 badge.
 */
@Composable
@PreviewLightDark
private fun Preview_ProductCardContent_AR() {
    AppTheme {
        ProductCardContent(
            showActions = true,
            product = Product(
                category = "category",
                imageUrl = "https://images.example/products/sample.png",
                name = "سبيكر لاب توب ملمع مغنط نحيف جداً بجسم ألمنيوم قابل لإعادة التدوير مع مكبر صوت جبل",
                discount = 20,
                salePrice = 99.0,
                oldPrice = 100.0
            )
        )
    }
}
