/*
 * Renders a product card as a Compose column: a square remote image in a Box, with badges, a
 * favorite toggle and an embedded counter view drawn over it, then a price row and a two-line
 * name. Stock left is kept as local state, seeded from maxCount minus count, and a derived flag
 * decides whether the remaining-stock badge is shown. The counter view's listener updates that
 * local state and also forwards the change through onCountChanged, so the badge reacts at once
 * while the caller still owns count. The favorite flag is mirrored locally in the same way and
 * resets whenever the caller passes a new isFavorite.
 */
package com.albevo.product_card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.calleria.PriceFormatter
import com.albevo.uicompose.extensions.clickableItem
import com.albevo.uicompose.extensions.simpleClickable
import com.albevo.uicompose.extensions.strikeThrough
import com.albevo.uicompose.widgets.RemoteImage
import app.product.ProductPromotion
import resources.R
import stable.StableList
import theme.appTypography

/**
 * Callers own count and isFavorite and must pass updated values back, because the local state only
 * covers the gap until the next recomposition with new arguments.
 */
@Suppress("LongParameterList")
@Composable
fun ProductCardComponent(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    name: String,
    price: Double,
    oldPrice: Double,
    count: Int,
    maxCount: Int,
    maxOrderQuantity: Int = 3,
    promotions: StableList<ProductPromotion>? = null,
    badgeText: String? = null,
    isFavorite: Boolean? = null,
    showCounter: Boolean = true,
    highlighted: Boolean = true,
    onClick: () -> Unit,
    flags: CardFlags? = null,
    onCountChanged: (Int, Int) -> Unit,
    onFavoriteToggle: ((Boolean) -> Unit)? = null
) {
    // Keyed on count, maxCount and maxOrderQuantity, so a new value from the caller discards any
    // local change made by the counter listener. For maxCount 10 and count 8 this starts at 2.
    val leftCount = remember(count, maxCount, maxOrderQuantity) { mutableIntStateOf(maxCount - count) }
    // Wrapped in derivedStateOf so that readers recompose only when the in-range result flips, not
    // on every change to leftCount. With leftCount 2 and maxOrderQuantity 3 it is true; with 0 or
    // 5 it is false.
    val inRange = remember(count, maxCount, maxOrderQuantity) {
        derivedStateOf { leftCount.isCountInRange(maxOrderQuantity) }
    }
    // Holds the tapped favorite state locally and is keyed on isFavorite, so the caller's value
    // wins as soon as it changes. A null value hides the icon entirely.
    val isFavoriteState = remember(isFavorite) { mutableStateOf(isFavorite) }
    Column(
        modifier = modifier.clickableItem(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Children are stacked in order, so the badges, the favorite icon and the counter are
        // drawn over the image.
        Box {
            // Computed outside the draw lambda because colorResource is composable and cannot be
            // called while drawing.
            val highlightColor = when (highlighted) {
                true -> colorResource(R.color.product_card_highlight)
                else -> Color.h().copy(alpha = 0.5f)
            }

            RemoteImage(
                imageUrl = imageUrl,
                modifier = Modifier
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.product_card_corner_radius)))
                    .drawWithContent {
                        // The content is drawn first, so the round rect lays the highlight color
                        // over the picture rather than under it. The round rect fills the whole
                        // image and is clipped to its rounded corners.
                        drawContent()
                        drawRoundRect(highlightColor)
                    }
                    .aspectRatio(1F),
                placeholder = R.drawable.product_placeholder
            )

            // The same value insets the badges from the top-start corner and, negated on x, insets
            // the favorite icon from the top-end corner.
            val badgeOffset = dimensionResource(R.dimen.product_card_padding)
            Column(
                modifier = Modifier
                    .offset(badgeOffset, badgeOffset)
                    .align(Alignment.TopStart)
                    .wrapContentSize(),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.product_card_spacing))
            ) {
                // When badgeText is null, the run branch shows the remaining-stock badge if it is
                // in range, then one badge for each promotion.
                badgeText?.let { PromotionBadges.showBadge(Badge.TextBadge(it)) } ?: run {
                    if (inRange.value) {
                        PromotionBadges.showBadge(Badge.CountBadge(leftCount.intValue))
                    }

                    // Promotions whose value is null are skipped and produce no badge.
                    promotions?.forEach {
                        it.value?.let { value ->
                            PromotionBadges.showBadge(Badge.PromotionBadge(it.promotionKind, value))
                        }
                    }
                }
            }

            isFavoriteState.value?.let {
                Icon(
                    painter = painterResource(if (it) R.drawable.ic_favorite_selected else R.drawable.ic_favorite),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.product_card_favorite_size))
                        .offset(-badgeOffset, badgeOffset)
                        .align(Alignment.TopEnd)
                        .simpleClickable {
                            // The captured it is the value at composition time, so the toggle
                            // flips what was drawn. The local flip updates the icon at once, and
                            // the callback reports the new value.
                            isFavoriteState.value = !it
                            onFavoriteToggle?.invoke(!it)
                        },
                    tint = Color.g()
                )
            }

            // The counter is hidden whenever a text badge is shown, as well as when showCounter is
            // false.
            if (showCounter && badgeText == null) {
                // The factory creates the view once, and update reruns on recomposition to push
                // the latest highlighted, flags, listener and count values into that existing
                // view.
                AndroidView(
                    factory = { CommonProductCounterView(it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.BottomEnd),
                    update = { counterView ->
                        counterView.isEnabled = highlighted
                        counterView.apply {
                            counterClicksInterceptor = flags
                            // The listener is set again on every update, so it always captures the
                            // current maxCount and onCountChanged. Writing leftCount here makes
                            // the stock badge follow the counter before the caller recomposes with
                            // the new count; for example, maxCount 10 and newCount 9 leaves 1.
                            setOnCountChangedListener { oldCount, newCount ->
                                leftCount.intValue = maxCount - newCount
                                onCountChanged(oldCount, newCount)
                            }
                        }
                        counterView.setCountAndMax(count, maxCount)
                    }
                )
            }
        }

        Row(modifier = Modifier.padding(top = dimensionResource(R.dimen.product_card_padding))) {
            // A positive oldPrice marks a discount, and it is added to price for the
            // struck-through figure. For example, price 80 with oldPrice 20 shows 80 next to a
            // crossed-out 100.
            if (oldPrice > 0.0) {
                Text(
                    text = PriceFormatter.formatPriceDecimal(
                        price,
                        LocalContext.current
                    ),
                    color = if (highlighted) {
                        // The discount color is used only when highlighted; otherwise the current
                        // price uses the secondary text color.
                        colorResource(R.color.discount_price)
                    } else {
                        colorResource(R.color.text_secondary)
                    },
                    style = appTypography().headline().bold()
                )
                // The price before the discount, crossed out
                Text(
                    text = PriceFormatter.formatPriceDecimal(
                        price + oldPrice,
                        LocalContext.current
                    ),
                    modifier = Modifier
                        .padding(start = dimensionResource(R.dimen.product_card_spacing))
                        .align(Alignment.CenterVertically)
                        .strikeThrough(
                            2.dp,
                            colorResource(R.color.discount_price).copy(alpha = 0.3f),
                            PaddingValues(
                                bottom = dimensionResource(R.dimen.product_card_spacing),
                                top = dimensionResource(R.dimen.product_card_strike_padding)
                            )
                        ),
                    color = colorResource(R.color.text_secondary),
                    textAlign = TextAlign.Start,
                    style = appTypography().caption().regular()
                )
            } else {
                // Without a discount, the single price uses the primary text color regardless of
                // highlighted.
                Text(
                    text = PriceFormatter.formatPriceDecimal(
                        price,
                        LocalContext.current
                    ),
                    color = colorResource(R.color.text_primary),
                    style = appTypography().headline().bold()
                )
            }
        }
        // Setting both minLines and maxLines to 2 reserves two lines even for short names, so
        // cards in a grid keep the same height. Longer names end in an ellipsis.
        Text(
            text = name,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.product_card_spacing)),
            color = colorResource(R.color.text_primary),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = appTypography().body().medium()
        )
    }
}

/**
 * True when the remaining quantity is at least 1 and at most maxOrderQuantity, so neither sold-out
 * nor plentiful stock gets a count badge.
 */
private fun MutableIntState.isCountInRange(maxOrderQuantity: Int) =
    this.intValue in 1..maxOrderQuantity
