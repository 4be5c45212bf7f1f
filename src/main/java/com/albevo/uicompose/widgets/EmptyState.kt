/*
 * Draws one clickable card row for an empty state: a round icon badge, a title above a subtitle,
 * and an accent action label at the end. Tapping the card calls onClick, and tapping the action
 * label calls onActionButtonClick. All sizes, colors and the icon come from app resources. One
 * rounded shape clips both the card and the action label.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.extensions.advanceShadow
import com.albevo.uicompose.extensions.clickableWithIndication
import app.res.colors.AppDimens
import app.res.colors.AppIcons
import app.res.colors.ColorIds
import theme.typography

@Composable
internal fun EmptyState(
    title: String,
    subtitle: String,
    actionButtonText: String,
    onClick: () -> Unit,
    onActionButtonClick: () -> Unit,
) {
    // One shape is built and shared, so the card and the action label always have the same corner
    // radius.
    val shape = RoundedCornerShape(dimensionResource(AppDimens.cornerRadius))
    // Modifier order matters here. The shadow comes before clip, so it is drawn outside the
    // rounded edge instead of being cut off. Clip comes before clickable, so the ripple stays
    // inside the rounded corners. Padding comes last, so the padded area is part of the background
    // and the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .advanceShadow(
                colorResource(ColorIds.shadow),
                dimensionResource(AppDimens.shadowBlur),
                offsetY = dimensionResource(AppDimens.shadowOffsetY),
                offsetX = dimensionResource(AppDimens.shadowOffsetX),
                spread = 0f,
            )
            .clip(shape)
            .clickableWithIndication(rippleColor = colorResource(ColorIds.primaryText)) { onClick() }
            .background(colorResource(ColorIds.surface))
            .padding(dimensionResource(AppDimens.cardPadding)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Clipping to CircleShape before the background turns the fixed-size container into a
        // filled circle, and the smaller icon stays centered inside it.
        Box(
            modifier = Modifier
                .size(dimensionResource(AppDimens.iconContainerSize))
                .clip(CircleShape)
                .background(colorResource(ColorIds.iconBackground)),
            contentAlignment = Alignment.Center,
        ) {
            // The null contentDescription marks the icon as decorative for accessibility services.
            Icon(
                imageVector = ImageVector.vectorResource(AppIcons.icon_emptystate),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(AppDimens.iconSize)),
                tint = colorResource(ColorIds.iconTint),
            )
        }
        Spacer(Modifier.width(dimensionResource(AppDimens.itemSpacing)))
        // weight(1f) gives the text column all the width left after the badge, spacers and action
        // label. The label keeps its natural width, and long texts get ellipsized instead of
        // pushing the label out.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            // With a limit of one line and Ellipsis, a long title is cut with an ellipsis, so the
            // row height stays steady.
            Text(
                text = title,
                color = colorResource(ColorIds.primaryText),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography().medium.bold,
            )
            Spacer(Modifier.height(dimensionResource(AppDimens.textSpacing)))
            // The subtitle uses the same one-line limit but a smaller, regular style in the
            // secondary color, so it reads as less important than the title.
            Text(
                text = subtitle,
                color = colorResource(ColorIds.secondaryText),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography().small.regular,
            )
        }
        Spacer(Modifier.width(dimensionResource(AppDimens.itemSpacing)))
        // Uses the same order as the card: clip, then background, then clickable, with padding
        // last. The whole padded accent area responds to taps, and its ripple is rounded like the
        // card.
        Text(
            text = actionButtonText,
            modifier = Modifier
                .clip(shape)
                .background(colorResource(ColorIds.accent))
                .clickableWithIndication(
                    rippleColor = colorResource(ColorIds.primaryText)
                ) {
                    onActionButtonClick()
                }
                .padding(
                    horizontal = dimensionResource(AppDimens.buttonPaddingHorizontal),
                    vertical = dimensionResource(AppDimens.buttonPaddingVertical),
                ),
            color = colorResource(ColorIds.primaryText),
            style = typography().large.bold,
        )
    }
}
