/*
 * Draws one tappable delivery option card. An outer Box handles the click and top padding. Inside
 * it, a Column draws the rounded background, the selection border, the name, the price and the
 * description. The discount badge and the check mark are then layered over the Column, aligned to
 * its top-start and bottom-end corners. No state is kept here: selected, enabled, isVertical and
 * isCompact all come from the caller, so the look changes only when the card recomposes with new
 * arguments.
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calleria.formatPriceDecimal
import com.albevo.uicompose.extensions.scaledClickable
import app.delivery2.DeliveryOption
import resources.R
import theme.typography

@Composable
fun DeliveryOptionItem(
    deliveryOption: DeliveryOption,
    modifier: Modifier = Modifier,
    isVertical: Boolean,
    selected: Boolean,
    enabled: Boolean,
    isCompact: Boolean,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(dimensionResource(R.dimen.corner_radius))
    // Used only for the selection border's accent colour: 0.4 when disabled, 1.0 otherwise. The
    // border comes before .alpha in the modifier chain, so it gets this separate fade instead of
    // the content alpha.
    val disableForegroundColor = if (!enabled) {
        0.4f
    } else {
        1.0F
    }
    // Content opacity: 0.5 when disabled. It is applied to the Column's content, the badge and the
    // check mark.
    val alpha = if (enabled) 1.0f else 0.5f
    // Click handling is attached only when enabled, so a disabled card has no click handler.
    // IntrinsicSize.Min gives the Box a definite height, which the Column's fillMaxSize and the
    // bottom-end icon alignment depend on. The top padding leaves room for the badge, which is
    // pulled upward.
    Box(
        modifier = (if (enabled) modifier.scaledClickable(0.9f, enabled = true, onClick = onClick) else modifier)
            .height(IntrinsicSize.Min)
            .padding(top = dimensionResource(R.dimen.spacing_small))
    ) {
        val backgroundColor = colorResource(
            if (selected) R.color.selected_background else R.color.unselected_background
        )
        // Gap between the Column's children: 0.dp when vertical and compact, spacing_medium when
        // vertical and not compact, spacing_small in the horizontal layout.
        val spacing = if (isVertical) {
            if (isCompact) 0.dp else dimensionResource(R.dimen.spacing_medium)
        } else {
            dimensionResource(R.dimen.spacing_small)
        }
        // Padding is content_padding on the start, top and end sides but zero at the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(shape)
                .background(
                    color = backgroundColor,
                    shape = shape
                ).then(if (selected) {
                    // The 2.dp border is drawn only around a selected card; an unselected card
                    // gets an empty Modifier here.
                    Modifier.border(
                        width = 2.dp,
                        color = colorResource(R.color.accent).copy(alpha = disableForegroundColor),
                        shape = shape
                    )
                } else Modifier)
                .padding(
                    start = dimensionResource(R.dimen.content_padding),
                    top = dimensionResource(R.dimen.content_padding),
                    end = dimensionResource(R.dimen.content_padding),
                    bottom = 0.dp
                )
                .alpha(alpha),
            verticalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // Vertical mode stacks the name above the price. Otherwise they share a full-width
            // Row, with the name at the start and the price pushed to the end by SpaceBetween.
            if (isVertical) {
                NameText(text = deliveryOption.name)

                PriceText(text = formatPriceDecimal(deliveryOption.deliveryFee, LocalContext.current))
            } else {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    NameText(text = deliveryOption.name)

                    PriceText(text = formatPriceDecimal(deliveryOption.deliveryFee, LocalContext.current))
                }
            }
            // The description is limited to two lines and ends with an ellipsis if longer.
            Text(
                text = deliveryOption.description,
                style = typography().body.regular,
                color = colorResource(R.color.description_text),
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing_medium)),
                maxLines = 2
            )
        }

        // The badge is shown only when formattedDiscount is non-null. An empty string would still
        // draw an empty pill.
        val badge = deliveryOption.formattedDiscount
        if (badge != null) {
            // For example, a 20.dp badge_height moves the badge up by 10.dp. Corner percentages of
            // 50 on every corner give it fully rounded ends.
            val badgeHeight = dimensionResource(R.dimen.badge_height)
            // The badge is shifted up by half its height so it sits on the card's top edge
            Text(
                text = badge,
                style = typography().caption.bold,
                color = colorResource(R.color.badge_text),
                modifier = Modifier
                    .height(badgeHeight)
                    .align(Alignment.TopStart)
                    .offset(x = dimensionResource(R.dimen.badge_offset), y = -badgeHeight / 2)
                    .background(colorResource(R.color.badge_background), RoundedCornerShape(50, 50, 50, 50))
                    .padding(horizontal = dimensionResource(R.dimen.spacing_small))
                    .wrapContentHeight(Alignment.CenterVertically)
                    .alpha(alpha)
            )
        }

        // The check mark appears only on a selected card, pinned to the bottom-end corner of the
        // Box.
        if (selected) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_check),
                contentDescription = null,
                tint = colorResource(R.color.accent),
                modifier = Modifier
                    .size(dimensionResource(R.dimen.icon_size))
                    .align(Alignment.BottomEnd)
                    // Circle in the card's background color behind the check mark
                    .drawBehind {
                        // The radius is fixed at 13.dp and does not scale with icon_size.
                        drawCircle(color = backgroundColor, radius = 13.dp.toPx())
                    }
                    .alpha(alpha)
            )
        }
    }
}

/**
 * Price line: one line, title bold style, with an ellipsis when it overflows.
 */
@Composable
private fun PriceText(
    text: String,
) {
    Text(
        text = text,
        style = typography().title.bold,
        color = colorResource(R.color.primary_text),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Same style and limits as PriceText, kept as a separate function for the option name.
 */
@Composable
private fun NameText(
    text: String,
) {
    Text(
        text = text,
        style = typography().title.bold,
        color = colorResource(R.color.primary_text),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
