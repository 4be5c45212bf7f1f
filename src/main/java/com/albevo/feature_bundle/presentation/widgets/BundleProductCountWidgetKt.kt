/*
 * Renders a tappable bundle card with the bundle's name, a one-line description, a row of menu
 * images with optional free badges, and a row for price and count. BundleProductCard lays out the
 * card and passes prices, count and callbacks down to PriceCountRow. PriceCountRow reports the
 * measured size of its prices column back into a remembered IntSize state, and the card sizes its
 * bottom gap from that height. Tapping the card and pressing the add button both call onClick with
 * the bundle item, while the counter calls onCountChanged with the original BundleProductCount.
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
import androidx.compose.ui.unit.dp
import bundle3.BundleProductCount
import bundle2.BundleProduct
import com.calleria.formatPriceDecimal
import com.albevo.uicompose.extensions.coloredShadow
import com.albevo.uicompose.extensions.drawStrikeThroughDiagonally
import com.albevo.uicompose.extensions.scaledClickable
import com.albevo.uicompose.widgets.ButtonStyle
import com.albevo.uicompose.widgets.CounterButton
import com.albevo.uicompose.widgets.CounterButtonStyle
import com.albevo.uicompose.widgets.DrawTextButton
import com.albevo.uicompose.widgets.RemoteImage
import com.albevo.uicompose.widgets.roundStyle
import resources.R
import theme.typography

/**
 * Shows the old and current price on the left and, on the right, an add button when count is zero
 * or less, or a counter otherwise.
 */
@Composable
private fun PriceCountRow(
    oldPrice: Double,
    price: Double,
    count: Int,
    onAdd: () -> Unit,
    onCountChanged: (Int) -> Unit,
    onPricesColumnSizeChanged: (IntSize) -> Unit,
    modifier: Modifier = Modifier,
    isHighlighted: Boolean,
) {
    val context = LocalContext.current
    // The formatted strings are cached per price value, so a recomposition with an unchanged price
    // skips formatting; context is not a remember key.
    val oldPriceText = remember(oldPrice) { oldPrice.formatPriceDecimal(context) }
    val priceText = remember(price) { price.formatPriceDecimal(context) }
    // Discount is decided by exact Double equality, so any difference shows the struck-through old
    // price, e.g. oldPrice 10.0 and price 8.0.
    val isNotDiscounted = oldPrice == price
    // An undiscounted price follows the highlight state, while a discounted price uses the
    // discount colour whether highlighted or not.
    val brandColor =
        if (isNotDiscounted) {
            colorResource(if (isHighlighted) R.color.text_primary_highlighted else R.color.text_primary)
        } else {
            colorResource(R.color.price_discounted)
        }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // weight(1f) gives the prices column all width left after the button, so long prices
        // ellipsize instead of pushing the button out; onSizeChanged feeds the caller's bottom-gap
        // calculation.
        Column(
            modifier = Modifier.weight(1f).onSizeChanged(onPricesColumnSizeChanged),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The column holds one line or two depending on this check, which changes the height
            // reported through onSizeChanged.
            if (isNotDiscounted.not()) {
                Text(
                    text = oldPriceText,
                    modifier = Modifier.drawStrikeThroughDiagonally(
                        0.79.dp,
                        colorResource(R.color.old_price_strike),
                        PaddingValues(start = 0.dp, top = 5.dp, end = 6.dp, bottom = 4.dp),
                    ),
                    color = colorResource(R.color.text_caption_secondary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.label.small,
                )
            }

            Text(
                text = priceText,
                color = brandColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.subtitle.regular,
            )
        }
        // The target state is a Boolean, so the transition runs only when the count crosses
        // between zero and positive, not on each increment.
        AnimatedContent(
            targetState = count > 0,
            label = "",
        ) { showCounter ->
            if (showCounter) {
                // Whenever a reported count leaves count at zero or below, the next composition
                // swaps this back to the add button.
                CounterButton(
                    count = count,
                    onCountChange = onCountChanged,
                    style = CounterButtonStyle.roundStyle(),
                    isLight = isHighlighted,
                )
            } else {
                // Pressing add does not change the count here; it only invokes onAdd.
                DrawTextButton(
                    text = stringResource(R.string.add),
                    style = ButtonStyle(),
                    onClick = onAdd,
                )
            }
        }
    }
}

/**
 * Card for one bundle; isSelected switches the background and the name and price colours to their
 * highlighted variants.
 */
@Composable
internal fun BundleProductCard(
    bundleProductCount: BundleProductCount,
    onClick: (BundleProduct) -> Unit,
    onCountChanged: (BundleProductCount, count: Int) -> Unit,
    isSelected: Boolean = false,
    modifier: Modifier = Modifier,
) {
    val bundle = bundleProductCount.item

    // Because clip comes after the shadow, the rounded clip applies to the background but not to
    // the shadow drawn around it.
    Column(
        modifier =
            modifier
                .coloredShadow(
                    color = Color.Black.copy(alpha = 0.1f),
                    blurRadius = 30.dp,
                    offsetY = 4.dp,
                    offsetX = 0.dp,
                    spread = 0.dp,
                )
                .scaledClickable(scale = 0.95f) { onClick(bundle) }
                .clip(RoundedCornerShape(28.dp))
                .background(colorResource(if (isSelected) R.color.bundle_bg_selected else R.color.bundle_bg)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(16.dp))
        Text(
            text = bundle.name,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colorResource(if (isSelected) R.color.text_primary_highlighted else R.color.text_primary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.subtitle.regular,
        )
        Spacer(Modifier.height(2.dp))
        Text(
            text = bundle.description,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colorResource(R.color.text_caption_secondary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.label.small,
        )
        Spacer(Modifier.height(16.dp))

        // Scrolling is disabled, so the images are laid out in a row that may be wider than the
        // card, and any that do not fit are cut off at the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState(), enabled = false)
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // One thumbnail per menuImages entry, in list order; an empty list still leaves the
            // surrounding spacers in place.
            bundle.menuImages.forEach { BundleItemImage(it) }
        }

        Spacer(Modifier.height(16.dp))

        // Converts the pixel height from onSizeChanged into dp for the bottom-gap calculation.
        val density = LocalDensity.current
        // Starts at IntSize.Zero, so the first frame uses the full 16dp gap until measurement
        // updates it; e.g. a 52dp column gives 16 - (52 - 40) = 4dp, 60dp or more gives 0dp, and
        // 40dp or less keeps 16dp.
        val (pricesColumnSize, onPricesColumnSizeChanged) = remember { mutableStateOf(IntSize.Zero) }
        PriceCountRow(
            oldPrice = bundle.oldPrice,
            price = bundle.price,
            count = bundleProductCount.count,
            onAdd = { onClick(bundle) },
            onCountChanged = { onCountChanged(bundleProductCount, it) },
            onPricesColumnSizeChanged = onPricesColumnSizeChanged,
            modifier = Modifier.padding(horizontal = 16.dp),
            isHighlighted = isSelected,
        )
        // Bottom gap shrinks by however much the prices column is taller than 40dp
        Spacer(
            Modifier.height(
                (16.dp - (with(density) { pricesColumnSize.height.toDp() } - 40.dp).coerceAtLeast(0.dp))
                    .coerceAtLeast(0.dp)
            )
        )
    }
}

/**
 * Draws a 68dp thumbnail with 20dp rounded corners and, when the item is free, a badge in the
 * top-end corner.
 */
@Composable
private fun BundleItemImage(
    image: BundleProduct.MenuImage,
) {
    Box {
        RemoteImage(
            modifier = Modifier.size(68.dp).clip(RoundedCornerShape(20.dp)),
            url = image.imageUrl,
        )
        if (image.isFree) {
            // Only the first character of the localized string is uppercased; the rest keeps its
            // case.
            val text = stringResource(R.string.free).replaceFirstChar { it.uppercase() }
            // The offset moves the badge 8dp right and 8dp up so it overhangs the image corner
            // without changing the measured size.
            Text(
                text = text,
                modifier =
                    Modifier
                        .offset(8.dp, (-8).dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(colorResource(R.color.free_mark_bg))
                        .align(Alignment.TopEnd)
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                color = colorResource(R.color.free_mark_text),
                style = typography.caption.bold,
            )
        }
    }
}
