/*
 * Renders one delivery option as a selectable Compose card. The card shows the option's title and
 * formatted fee, either side by side or stacked, with a fee description of up to two lines below
 * them. It adds a badge across the top edge when the option has one, and a check icon when it is
 * selected. DeliveryOptionItemComponent layers the card, badge and icon in a Box, and the private
 * DeliveryOptionTitle and DeliveryOptionPrice helpers give the title and fee the same text style.
 * The enabled flag controls clicks and transparency, selected controls background, border and
 * icon, and the previews render combinations of these flags, two of them right to left.
 */
package com.obnerel.albevo.valvabex.presentation.deliveryOptions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.calleria.formatPrice
import com.obnerel.albevo.valvabex.Colors
import com.obnerel.albevo.valvabex.Dimens
import com.obnerel.albevo.valvabex.Drawables
import com.albevo.uicompose.extensions.clickableWithScale
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.typo
import model.DeliveryOption

/**
 * Draws whatever deliveryOption holds. withBadge only changes spacing in the stacked layout; the
 * badge itself appears whenever deliveryOption.badge is non-null.
 */
@Composable
fun DeliveryOptionItemComponent(
    deliveryOption: DeliveryOption,
    modifier: Modifier = Modifier,
    priceOnSeparateLine: Boolean,
    selected: Boolean,
    enabled: Boolean,
    withBadge: Boolean,
    onClick: () -> Unit
) {
    // Disabled cards draw their content and badge at half opacity.
    val contentAlpha = if (enabled) 1f else .5f

    // Used only for the selected border's accent colour, so a disabled selected card has a border
    // at 0.4 opacity; the badge fades through contentAlpha instead.
    val badgeAlpha = if (enabled) 1f else .4f

    val shape = RoundedCornerShape(dimensionResource(Dimens.cornerRadius))

    // Only enabled cards get clickableWithScale, so a disabled card ignores taps and keeps the
    // caller's modifier unchanged. IntrinsicSize.Min sizes the Box to its content so the
    // fillMaxSize card below fills exactly that height. The top padding leaves room above the card
    // for the badge's upward offset.
    Box(
        modifier = (if (enabled) modifier.clickableWithScale(0.9f, enabled = true, onClick = onClick) else modifier)
            .height(IntrinsicSize.Min)
            .padding(top = dimensionResource(Dimens.itemSpacing))
    ) {
        val backgroundColor = colorResource(if (selected) Colors.selectedBackground else Colors.background)

        // Gap between the Column's children. Stacked with a badge gives 0.dp and stacked without
        // one gives textSpacing. Side by side always gives itemSpacing, whatever withBadge is.
        val spacing = if (priceOnSeparateLine) {
            if (withBadge) 0.dp else dimensionResource(Dimens.textSpacing)
        } else {
            dimensionResource(Dimens.itemSpacing)
        }

        // The clip comes before background and border, so both follow the rounded shape.
        val clipped = Modifier.fillMaxSize().clip(shape)
        // Selection changes the background colour and adds a 2.dp accent border; unselected cards
        // only get a background.
        val cardModifier = if (selected) {
            clipped
                .background(backgroundColor, shape)
                .border(2.dp, colorResource(Colors.accent).copy(alpha = badgeAlpha), shape)
        } else {
            clipped.background(backgroundColor, shape)
        }

        val contentPadding = dimensionResource(Dimens.contentPadding)

        // Bottom padding is 0.dp, so the last text line sits against the card's lower edge. alpha
        // fades the whole Column at once.
        Column(
            modifier = cardModifier
                .padding(start = contentPadding, top = contentPadding, end = contentPadding, bottom = 0.dp)
                .alpha(contentAlpha),
            verticalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // Stacked mode places the fee on its own line under the title. Side-by-side mode uses
            // a Row, where SpaceBetween pushes the fee to the end edge, which is the left edge in
            // right-to-left layout.
            if (priceOnSeparateLine) {
                DeliveryOptionTitle(deliveryOption.shippingMode_Name_Ar)
                // formatPrice receives the current Context, taken from LocalContext during
                // composition.
                DeliveryOptionPrice(deliveryOption.shipmentFee.formatPrice(LocalContext.current))
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    DeliveryOptionTitle(deliveryOption.shippingMode_Name_Ar)
                    DeliveryOptionPrice(deliveryOption.shipmentFee.formatPrice(LocalContext.current))
                }
            }

            // The fee description wraps to at most two lines and then ellipsizes. Its end padding
            // keeps it off the card's end edge.
            Text(
                text = deliveryOption.shipmentFeeTitle,
                modifier = Modifier.padding(end = dimensionResource(Dimens.textSpacing)),
                color = colorResource(Colors.secondaryText),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = typo.paragraph.regular
            )
        }

        // Copying badge into a local val lets the null check smart-cast it to non-null for the
        // Text below.
        val badge = deliveryOption.badge
        if (badge != null) {
            // RoundedCornerShape(50, 50, 50, 50) takes percentages, so the badge background is
            // pill-shaped. Padding applied after background pads the text inside the pill.
            // wrapContentHeight centres the text within the fixed badgeHeight.
            val badgeHeight = dimensionResource(Dimens.badgeHeight)
            // Badge sits on the card's top edge, half of it above the card
            Text(
                text = badge,
                modifier = Modifier
                    .height(badgeHeight)
                    .align(Alignment.TopStart)
                    .offset(x = dimensionResource(Dimens.badgeOffset), y = -badgeHeight / 2)
                    .background(colorResource(Colors.badgeBackground), RoundedCornerShape(50, 50, 50, 50))
                    .padding(horizontal = dimensionResource(Dimens.itemSpacing))
                    .wrapContentHeight(Alignment.CenterVertically)
                    .alpha(contentAlpha),
                color = colorResource(Colors.badgeText),
                style = typo.label.medium
            )
        }

        // The check icon is aligned to the Box's top end corner. contentDescription is null, so
        // accessibility services skip it. It is tinted with the accent colour at full strength
        // while its alpha follows contentAlpha.
        if (selected) {
            Icon(
                imageVector = ImageVector.vectorResource(Drawables.icCheck),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(Dimens.checkIconSize))
                    .align(Alignment.TopEnd)
                    // Circle in the card's background colour behind the check mark
                    .drawBehind { drawCircle(backgroundColor, radius = 13.dp.toPx()) }
                    .alpha(contentAlpha),
                tint = colorResource(Colors.accent)
            )
        }
    }
}

/**
 * Each preview constrains the card to 80.dp by 175.dp and passes DeliveryOption.flat(), changing
 * only the flags or text.
 */
@Preview
@Composable
private fun DeliveryOptionItemComponent_Preview() {
    AppTheme {
        Surface(
            Modifier
                .size(80.dp, 175.dp)
        ) {
            DeliveryOptionItemComponent(
                deliveryOption = DeliveryOption.flat(),
                priceOnSeparateLine = false,
                selected = false, enabled = true, withBadge = false,
                onClick = {}
            )
        }
    }
}

/**
 * Selected but disabled, so the border drops to 0.4 opacity and the content to 0.5.
 */
@Preview
@Composable
private fun DeliveryOptionItemComponent_Selected_Preview() {
    AppTheme {
        Surface(Modifier.size(80.dp, 175.dp)) {
            DeliveryOptionItemComponent(
                deliveryOption = DeliveryOption.flat(),
                priceOnSeparateLine = false,
                selected = true, enabled = false, withBadge = false,
                onClick = {}
            )
        }
    }
}

/**
 * withBadge = true only affects spacing in stacked mode. With priceOnSeparateLine false, this
 * renders the same as the first preview unless flat() supplies a badge.
 */
@Preview
@Composable
private fun DeliveryOptionItemComponent_WithBadge_Preview() {
    AppTheme {
        Surface(Modifier.size(80.dp, 175.dp)) {
            DeliveryOptionItemComponent(
                deliveryOption = DeliveryOption.flat(),
                priceOnSeparateLine = false,
                selected = false, enabled = true,
                withBadge = true, onClick = {})
        }
    }
}

@Preview
@Composable
private fun DeliveryOptionItemComponent_Selected_WithBadge_Preview() {
    AppTheme {
        Surface(Modifier.size(80.dp, 175.dp)) {
            DeliveryOptionItemComponent(
                deliveryOption = DeliveryOption.flat(),
                priceOnSeparateLine = false,
                selected = true, enabled = true, withBadge = true, onClick = {}
            )
        }
    }
}

@Preview
@Composable
private fun DeliveryOptionItemComponent_Selected_WithBadge_Disabled_Preview() {
    AppTheme {
        Surface(Modifier.size(80.dp, 175.dp)) {
            DeliveryOptionItemComponent(
                deliveryOption = DeliveryOption.flat(),
                priceOnSeparateLine = false,
                selected = true, enabled = false, withBadge = true, onClick = {}
            )
        }
    }
}

@Preview
@Composable
private fun DeliveryOptionItemComponent_WithBadge_Disabled_Preview() {
    AppTheme {
        Surface(Modifier.size(80.dp, 175.dp)) {
            DeliveryOptionItemComponent(
                deliveryOption = DeliveryOption.flat(),
                priceOnSeparateLine = false,
                selected = false, enabled = false, withBadge = true, onClick = {}
            )
        }
    }
}

/**
 * Sets right-to-left layout direction through CompositionLocalProvider instead of wrapping in
 * AppTheme. It also overrides the title and fee description with Arabic text to check mirroring.
 */
@Preview
@Composable
private fun DeliveryOptionItemComponent_Selected_WithBadge_Arabic_Preview() {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Surface(Modifier.size(80.dp, 175.dp)) {
            DeliveryOptionItemComponent(
                deliveryOption = DeliveryOption.flat()
                    .copy(shipmentFeeTitle = "5 فقط رسوم الشحن", shippingMode_Name_Ar = "قابلة للتطبيق"),
                priceOnSeparateLine = false,
                selected = true, enabled = true, withBadge = false, onClick = {}
            )
        }
    }
}

/**
 * Shows the stacked layout, where spacing resolves to textSpacing because withBadge is false.
 */
@Preview
@Composable
private fun DeliveryOptionItemComponent_PriceOnSeparateLine_Preview() {
    AppTheme {
        Surface(
            Modifier
                .size(80.dp, 175.dp)
        ) {
            DeliveryOptionItemComponent(
                deliveryOption = DeliveryOption.flat(),
                selected = false, enabled = true, withBadge = false,
                priceOnSeparateLine = true,
                onClick = {}
            )
        }
    }
}

/**
 * Combines right-to-left layout with the stacked title and fee.
 */
@Preview
@Composable
private fun DeliveryOptionItemComponent_Selected_WithBadge_Arabic_PriceOnSeparateLine_Preview() {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Surface(Modifier.size(80.dp, 175.dp)) {
            DeliveryOptionItemComponent(
                deliveryOption = DeliveryOption.flat()
                    .copy(shipmentFeeTitle = "5 فقط رسوم الشحن", shippingMode_Name_Ar = "قابلة للتطبيق"),
                selected = true, enabled = true, withBadge = false, priceOnSeparateLine = true,
                onClick = {}
            )
        }
    }
}

/**
 * The title is held to one line and ellipsized, so a long name never pushes the fee out of the
 * Row.
 */
@Composable
private fun DeliveryOptionTitle(title: String) {
    Text(
        text = title,
        style = typo.heading.medium,
        color = colorResource(Colors.primaryText),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Shares the title's style and colour, so the title and fee match when they sit side by side.
 * Modifier is passed explicitly but adds nothing.
 */
@Composable
private fun DeliveryOptionPrice(price: String) {
    Text(
        modifier = Modifier,
        style = typo.heading.medium,
        text = price,
        color = colorResource(Colors.primaryText),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
