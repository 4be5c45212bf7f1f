/*
 * Draws a tappable card for one bundle product and its current count. BundleItemContainer reads
 * the product out of the BundleProductCount and shows its name, description and one
 * BundleItemImage per item. It then hands prices and count to BundleItemBottomInfo. That
 * composable reports the measured size of its price column back through onLayout into state the
 * container remembers, and the container uses it to size the bottom spacing. Tapping the card and
 * tapping Add both call onClick with the product, while counter changes go to onCountChanged
 * together with the original BundleProductCount.
 */
package com.albevo.feature_bundle.presentation.widgets

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import bundle3.BundleProductCount
import com.calleria.toPriceText
import com.albevo.uicompose.extensions.clickableWithScale
import com.albevo.uicompose.extensions.coloredShadow
import com.albevo.uicompose.extensions.strikeThrough
import com.albevo.uicompose.theme.appTypography
import com.albevo.uicompose.widgets.ButtonStyle
import com.albevo.uicompose.widgets.CommonButton
import com.albevo.uicompose.widgets.CommonImage
import com.albevo.uicompose.widgets.CounterButton
import com.albevo.uicompose.widgets.CounterButtonStyle
import com.albevo.uicompose.widgets.regular
import bundle2.BundleProduct
import resources.R

/**
 * The selected flag only changes colours: the card background, the name colour and, through
 * BundleItemBottomInfo, the price and button styling. Layout is the same either way.
 */
@Composable
fun BundleItemContainer(
    bundleProductCount: BundleProductCount,
    onClick: (BundleProduct) -> Unit,
    onCountChanged: (BundleProductCount, count: Int) -> Unit,
    selected: Boolean = false,
    modifier: Modifier = Modifier
) {
    val product = bundleProductCount.item
    // The shadow and click modifiers come before clip and background, so the card fill is painted
    // inside the 28dp rounded shape.
    Column(
        modifier = modifier
            .coloredShadow(
                color = Color.Black.copy(alpha = 0.1f),
                borderRadius = 30.dp,
                blurRadius = 4.dp,
                offsetY = 0.dp,
                offsetX = 0f
            )
            .clickableWithScale(0.95f) { onClick(product) }
            .clip(RoundedCornerShape(28.dp))
            .background(
                colorResource(if (selected) R.color.cardBackgroundSelected else R.color.cardBackground)
            )
    ) {
        // Top section: name, description and item images
        Spacer(Modifier.height(16.dp))

        Text(
            text = product.name,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colorResource(if (selected) R.color.textSelected else R.color.textPrimary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = appTypography().title.medium
        )

        Spacer(Modifier.height(2.dp))

        Text(
            text = product.description,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colorResource(R.color.textSecondary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = appTypography().body.medium
        )

        Spacer(Modifier.height(16.dp))

        // The scroll modifier lets the row measure its images at full width instead of squeezing
        // them. Because it is disabled, images past the right edge are cut off rather than
        // reachable by swiping. Only the start is padded, so the row runs to the card's right
        // edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState(), enabled = false)
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Images appear in list order. An empty item list leaves an empty row, but the spacers
            // around it stay.
            for (item in product.items) {
                BundleItemImage(item)
            }
        }

        Spacer(Modifier.height(16.dp))

        val density = LocalDensity.current
        // Holds the price column's size in pixels, starting at zero, so the first frame uses the
        // full 16dp bottom gap until onSizeChanged reports a real size. The height is turned into
        // dp with the current density. For example, a 52dp column gives 16 - (52 - 40) = 4dp of
        // spacing. A 60dp column gives -4dp, which is raised to 0. A 30dp column gives the full
        // 16dp.
        val (priceSize, onPriceSizeChanged) = remember { mutableStateOf(IntSize.Zero) }

        // Bottom section: price and counter or add button
        BundleItemBottomInfo(
            originalPrice = product.originalPrice,
            price = product.price,
            count = bundleProductCount.count,
            onAddClick = { onClick(product) },
            onCountChanged = { newCount -> onCountChanged(bundleProductCount, newCount) },
            onLayout = onPriceSizeChanged,
            modifier = Modifier.padding(horizontal = 16.dp),
            selected = selected
        )

        // Bottom spacing shrinks by as much as the price column is taller than 40dp
        Spacer(
            Modifier.height(
                (16.dp - (with(density) { priceSize.height.toDp() } - 40.dp).coerceAtLeast(0.dp))
                    .coerceAtLeast(0.dp)
            )
        )
    }
}

/**
 * Shows a 68dp image clipped to 20dp corners, with a badge pill on top when the item has one.
 */
@Composable
private fun BundleItemImage(
    item: BundleProduct.Item
) {
    Box {
        CommonImage(
            item.imageUrl,
            Modifier
                .size(68.dp)
                .clip(RoundedCornerShape(20.dp))
        )

        if (item.hasBadge) {
            // The badge is aligned to the top-end of the Box and then moved 8dp right and 8dp up,
            // so it overhangs the image corner. Offset comes before clip and background, so the
            // whole pill moves together. Only the first character of the label is uppercased.
            Text(
                text = stringResource(R.string.badgeLabel).replaceFirstChar { it.uppercase() },
                modifier = Modifier
                    .offset(8.dp, (-8).dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(colorResource(R.color.badgeBackground))
                    .align(Alignment.TopEnd)
                    .padding(horizontal = 4.dp, vertical = 2.dp),
                color = colorResource(R.color.badgeText),
                style = appTypography().body.small
            )
        }
    }
}

/**
 * Lays out a weighted price column on the left and the counter or Add button on the right. The
 * column's measured size goes out through onLayout.
 */
@Composable
private fun BundleItemBottomInfo(
    originalPrice: Double,
    price: Double,
    count: Int,
    onAddClick: () -> Unit,
    onCountChanged: (Int) -> Unit,
    onLayout: (IntSize) -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean
) {
    val context = LocalContext.current
    // Keyed on the price value, so formatting runs again only when that number changes.
    val originalPriceText = remember(originalPrice) { originalPrice.toPriceText(context) }
    val priceText = remember(price) { price.toPriceText(context) }
    // Compares the two Doubles exactly. When they differ, the struck-through original price is
    // shown and the current price takes the discount colour, which ignores selected.
    val samePrice = originalPrice == price
    val priceColor = if (samePrice) {
        colorResource(if (selected) R.color.textSelected else R.color.textPrimary)
    } else {
        colorResource(R.color.priceDiscount)
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Price display
        Column(
            modifier = Modifier
                .weight(1f)
                .onSizeChanged(onLayout)
        ) {
            // With equal prices the column holds a single line, so it is shorter. This changes the
            // size reported to the container's bottom spacer.
            if (!samePrice) {
                Text(
                    text = originalPriceText,
                    modifier = Modifier.strikeThrough(
                        0.79.dp,
                        colorResource(R.color.strikeLine),
                        PaddingValues(0.dp, 5.dp, 6.dp, 4.dp)
                    ),
                    color = colorResource(R.color.textSecondary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = appTypography().body.medium
                )
            }

            Text(
                text = priceText,
                color = priceColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography().title.medium
            )
        }

        // Counter button or Add button
        AnimatedContent(targetState = count > 0, label = "") { hasCount ->
            if (hasCount) {
                // AnimatedContent targets only whether count is above zero. Going from 2 to 3
                // updates the counter in place, and only crossing zero plays a transition.
                CounterButton(
                    count,
                    onCountChanged,
                    CounterButtonStyle.regular(),
                    isSelected = selected
                )
            } else {
                // Shown when count is zero or less. Its click runs onAddClick, which in
                // BundleItemContainer is the same onClick used for tapping the card.
                CommonButton(
                    stringResource(R.string.add),
                    ButtonStyle.Outlined(isSelected = selected),
                    onClick = onAddClick
                )
            }
        }
    }
}
