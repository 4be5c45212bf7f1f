/*
 * Draws a merchant card in Compose. It has a 2:1 image header, a name row and a rating-and-tags
 * row, with promotion badges and an optional favorite toggle laid over the top corners.
 * merchantCard is the only public entry point. It passes resolved dimensions, strings and state
 * down to the private Badge, FavoriteButton, deliveryTime and statusLabel helpers. merchantStatus
 * decides whether the header shows delivery info or a status label, while isOpen decides the
 * "close" badge on its own. Favorite state is kept locally and reset whenever the caller passes a
 * new isFavorite.
 */
package com.calleria.core.merchant.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import badges.PromotionBadgeLabel
import com.calleria.core.merchant.ColorRes
import com.calleria.core.merchant.DimenRes
import com.calleria.core.merchant.DrawableRes
import com.calleria.core.merchant.MerchantStrings
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantPromotion
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantStatus
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.uicompose.extensions.coloredShadow
import com.albevo.uicompose.extensions.debounceClickable
import com.albevo.uicompose.widgets.RatingCount
import com.albevo.uicompose.widgets.RemoteImage
import com.albevo.uicompose.widgets.drawRatingBar
import common.StableList
import merchant.ui.MerchantStatusMapper
import status.isAcceptingOrders
import theme.appTypography

/**
 * The outer Box stacks the Column content first, then the promotion FlowRow at top start, then the
 * favorite button at top end, so the later two draw over the image. A click anywhere on the card
 * goes through debounceClickable to onClick. Passing isFavorite as null hides the favorite button
 * entirely.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun merchantCard(
    imageUrl: String?,
    name: String,
    deliveryType: DeliveryType,
    timeValue: String,
    timeUnit: String,
    distance: Double?,
    ratingPercent: Double?,
    ratingStars: Int?,
    tags: List<String>,
    isOpen: Boolean,
    promotions: List<MerchantPromotion>,
    showPromototionBadgeLabel: Boolean,
    merchantStatus: MerchantStatus,
    isFavorite: Boolean? = null,
    onClick: () -> Unit,
    onFavoriteClick: ((Boolean) -> Unit)? = null
) {
    val isDarkTheme = isSystemInDarkTheme()
    val cardRadius = dimensionResource(DimenRes.cardRadius)
    val favoriteOffset = dimensionResource(DimenRes.extraSmallGap)
    val favoriteSize = dimensionResource(DimenRes.favoriteSize)
    // Keyed on isFavorite, so a new value from the caller replaces the local toggle instead of
    // keeping a stale one across recompositions. A null key gives null state, which means no
    // button.
    val favoriteState = remember(isFavorite) { mutableStateOf(isFavorite) }

    // The shadow modifier is placed ahead of clip, so the rounded clip affects only the background
    // and content chained after it.
    var cardModifier: Modifier = Modifier.fillMaxWidth()
    // The shadow is only drawn in the light theme
    if (!isDarkTheme) {
        cardModifier = cardModifier.coloredShadow(Color.Black.copy(alpha = 0.1f), cardRadius, 40.dp, 4.dp)
    }

    Box(
        cardModifier
            .clip(RoundedCornerShape(cardRadius))
            .background(colorResource(ColorRes.cardBackground))
            .debounceClickable(
                indication = rememberRipple(bounded = false),
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick
            )
    ) {
        Column {
            // The header height is half its width, so a 320dp-wide card gets a 160dp image area.
            // The overlays below are positioned inside this box.
            Box(Modifier.aspectRatio(2f)) {
                RemoteImage(imageUrl, Modifier.fillMaxSize(), placeholder = DrawableRes.merchantPlaceholder)

                // A merchant accepting orders gets the delivery chip at the bottom start. Any
                // other status covers the image with a label string that MerchantStatusMapper
                // picks for that status.
                if (merchantStatus.isAcceptingOrders()) {
                    deliveryTime(
                        deliveryType = deliveryType,
                        timeValue = timeValue,
                        timeUnit = timeUnit,
                        distance = distance,
                        modifier = Modifier.align(Alignment.BottomStart)
                    )
                } else {
                    // statusLabel fills the whole 2:1 box, so the image is hidden behind it.
                    statusLabel(text = stringResource(MerchantStatusMapper.toStatusLabelRes(merchantStatus)))
                }
            }

            Row(
                modifier = Modifier.padding(
                    start = dimensionResource(DimenRes.contentPadding),
                    top = dimensionResource(DimenRes.smallGap),
                    end = dimensionResource(DimenRes.contentPadding)
                ),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenRes.extraSmallGap)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A merchant that is not open gets the "close" badge before its name.
                if (!isOpen) {
                    Badge()
                }

                // Long names wrap to at most two lines and are ellipsized after that.
                Text(
                    text = name,
                    color = colorResource(ColorRes.title),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = appTypography().title.medium
                )
            }

            Row(
                modifier = Modifier.padding(
                    start = dimensionResource(DimenRes.contentPadding),
                    top = dimensionResource(DimenRes.extraSmallGap),
                    end = dimensionResource(DimenRes.contentPadding),
                    bottom = dimensionResource(DimenRes.contentPadding)
                ),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenRes.extraSmallGap)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The percent and the star bar are independent and optional, so the row may show
                // either, both or neither.
                ratingPercent?.let {
                    RatingCount(percent = ratingPercent)
                }

                ratingStars?.let {
                    drawRatingBar(rate = ratingStars)
                }

                // In both branches a weight(1f) child takes the free width, so PromotionBadgeLabel
                // always sits at the end of the row. Tags are joined into one ellipsized line
                // using the default joinToString separator.
                if (StableList(tags).isNotEmpty()) {
                    Text(
                        text = StableList(tags).joinToString(),
                        modifier = Modifier.weight(1f),
                        color = colorResource(ColorRes.tag),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = appTypography().body.medium
                    )
                } else {
                    Spacer(Modifier.weight(1f))
                }

                if (showPromototionBadgeLabel) {
                    PromotionBadgeLabel()
                }
            }
        }

        // The end padding reserves room for the favorite button and its insets. For example, a
        // 32dp button with a 4dp offset reserves 40dp, so badges wrap to a new line instead of
        // running under the button. The offset insets the badges from the top and start by the
        // same amount the button is inset.
        if (StableList(promotions).isNotEmpty()) {
            FlowRow(
                modifier = Modifier
                    .offset(favoriteOffset, favoriteOffset)
                    .align(Alignment.TopStart)
                    .padding(end = favoriteSize + 2 * favoriteOffset),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenRes.gap)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenRes.gap))
            ) {
                for (promotion in StableList(promotions)) {
                    promotionBadge(promotion.attribute, promotion.value)
                }
            }
        }

        // Reading the state here means a toggle recomposes the card. The click updates the local
        // value first so the icon flips at once, then reports the new value. If onFavoriteClick is
        // null, the toggle only changes what is shown.
        val favorite = favoriteState.value
        if (favorite != null) {
            FavoriteButton(
                size = favoriteSize,
                iconSize = dimensionResource(DimenRes.favoriteIconSize),
                checked = favorite,
                onClick = {
                    favoriteState.value = !favorite
                    onFavoriteClick?.invoke(!favorite)
                },
                modifier = Modifier
                    .offset(-favoriteOffset, favoriteOffset)
                    .align(Alignment.TopEnd)
            )
        }
    }
}

/**
 * Draws a pill whose height comes from the contentPadding dimension and whose width wraps the
 * "close" text. Its top and bottom padding use separate dimensions, so the text can be nudged
 * vertically inside the fixed height.
 */
@Composable
private fun Badge() {
    Box(
        Modifier
            .wrapContentWidth()
            .height(dimensionResource(DimenRes.contentPadding))
            .background(
                colorResource(ColorRes.badge),
                RoundedCornerShape(dimensionResource(DimenRes.badgeRadius))
            )
    ) {
        Text(
            text = stringResource(MerchantStrings.close),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    start = dimensionResource(DimenRes.gap),
                    top = dimensionResource(DimenRes.badgePaddingTop),
                    end = dimensionResource(DimenRes.gap),
                    bottom = dimensionResource(DimenRes.badgePaddingBottom)
                ),
            color = colorResource(ColorRes.tag),
            maxLines = 1,
            style = appTypography().caption.medium
        )
    }
}

/**
 * A stateless button: checked only selects between the favoriteOn and favoriteOff drawables, and
 * the caller owns the state. Clipping to a circle before setting size and background makes the
 * background round. Color.Unspecified leaves the drawable's own colors untouched.
 */
@Composable
private fun FavoriteButton(
    size: Dp,
    iconSize: Dp,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val icon = if (checked) DrawableRes.favoriteOn else DrawableRes.favoriteOff
    IconButton(
        onClick = onClick,
        modifier = modifier
            .clip(CircleShape)
            .size(size)
            .background(colorResource(ColorRes.statusBackground))
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = Color.Unspecified
        )
    }
}

/**
 * Builds the bottom-left chip on the image. The time text joins value and unit with a space, so
 * "25" and "min" become "25 min".
 */
@Composable
private fun deliveryTime(
    deliveryType: DeliveryType,
    timeValue: String,
    timeUnit: String,
    distance: Double?,
    modifier: Modifier = Modifier
) {
    val time = "$timeValue $timeUnit"

    // Delivery orders show the time, other types show the distance when it is known
    val (icon, text) = if (deliveryType != DeliveryType.DELIVERY && deliveryType != DeliveryType.SCHEDULED) {
        // With a known distance the text is DISTANCE_FORMAT filled with that number. With a null
        // distance the text falls back to the time string but keeps the distance icon.
        DrawableRes.distanceIcon to (distance?.let {
            stringResource(MerchantStrings.DISTANCE_FORMAT, it)
        } ?: time)
    } else {
        DrawableRes.deliveryIcon to time
    }

    Row(
        modifier = modifier
            .background(
                colorResource(ColorRes.statusBackground),
                RoundedCornerShape(topStart = dimensionResource(DimenRes.deliveryTimeCornerRadius))
            )
            .padding(
                horizontal = dimensionResource(DimenRes.smallGap),
                vertical = dimensionResource(DimenRes.extraSmallGap)
            ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenRes.gap)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and the text share the statusText color, so the chip reads as one unit on the
        // statusBackground fill.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(DimenRes.deliveryIconSize)),
            tint = colorResource(ColorRes.statusText)
        )
        Text(
            text = text,
            color = colorResource(ColorRes.statusText),
            style = appTypography().body.medium
        )
    }
}

/**
 * Fills whatever its parent gives it, which is the whole image box, and centers one line of text
 * that is ellipsized when it is wider than the padded width.
 */
@Composable
private fun statusLabel(text: String) {
    Box(
        Modifier
            .fillMaxSize()
            .background(colorResource(ColorRes.statusBackground))
    ) {
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = dimensionResource(DimenRes.statusLabelPadding)),
            color = colorResource(ColorRes.statusText),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = appTypography().title.medium
        )
    }
}
