/*
 * Draws a full-width Compose toolbar: a circular navigation button, a one-line title, and a
 * trailing spacer. The `collapsed` flag drives the toolbar's look. It sets the target for the
 * animated height, the title text style, which background color resource is used, and whether a
 * shadow is drawn. Only the height animates; style, background and shadow switch at once. Two
 * previews render the expanded and collapsed states.
 */
package com.albevo.core.ui_kit.common

import Tb.ColorResIds
import Tb.DimenResIds
import Tb.DrawableResIds
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.albevo.uicompose.extensions.coloredShadow as applyShadow
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography

/**
 * A null `iconTint` resolves to `Color.Unspecified`, so the drawable keeps its own colors. Every
 * other color and icon parameter has a default, so callers need only pass `title` and
 * `onNavigationButtonClick`.
 */
@Composable
fun ToolbarComponent(
    title: String,
    @DrawableRes navigationIcon: Int = DrawableResIds.info,
    @ColorRes iconTint: Int? = ColorResIds.blackBackground,
    @ColorRes titleColorRes: Int = ColorResIds.textColor,
    @ColorRes backgroundColorRes: Int = ColorResIds.backgroundColor,
    @ColorRes collapsedBackgroundColorRes: Int = ColorResIds.clearBackground,
    collapsed: Boolean = false,
    onNavigationButtonClick: () -> Unit,
) {
    // The same size is used for the button and the trailing spacer, so equal width is reserved on
    // both sides of the title.
    val buttonSize = dimensionResource(DimenResIds.buttonSizeStandard)
    // On first composition the height starts at the target; after that, flipping `collapsed`
    // animates from the current height toward the new dimension.
    val animatedHeight by animateDpAsState(
        targetValue =
            if (collapsed) {
                dimensionResource(DimenResIds.toolBarSizeSmall)
            } else {
                dimensionResource(DimenResIds.toolBarSizeStandard)
            },
        label = "animateToolbarHeight",
    )
    // The title style switches immediately rather than animating, so the text size changes while
    // the height is still moving.
    val titleStyle = if (collapsed) {
        getLocalTypography().title.medium
    } else {
        getLocalTypography().headline.large
    }

    // `zIndex(1f)` raises this row above its siblings in the same parent, so the collapsed-state
    // shadow can draw over content laid out below it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(animatedHeight)
            .then(
                if (collapsed) {
                    // The shadow is added only when collapsed, in black at 10% alpha; the
                    // remaining values are passed positionally to `coloredShadow`.
                    Modifier.applyShadow(
                        Color.Black.copy(alpha = 0.1f),
                        0.dp,
                        40.dp,
                        4.dp,
                    )
                } else {
                    // An empty `Modifier` makes `then` add nothing in the expanded state, so the
                    // modifier chain stays the same shape in both states.
                    Modifier
                },
            )
            .zIndex(1f)
            .background(colorResource(if (collapsed) collapsedBackgroundColorRes else backgroundColorRes))
            .padding(horizontal = dimensionResource(DimenResIds.spacingSm)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Navigation Button
        IconButton(
            onClick = { onNavigationButtonClick() },
            modifier = Modifier
                .clip(CircleShape)
                .size(buttonSize)
                .background(colorResource(ColorResIds.backColor)),
        ) {
            // Icon size comes from a spacing dimension rather than the button size, so the icon
            // sits inset within the circular button background.
            Icon(
                imageVector = ImageVector.vectorResource(navigationIcon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(DimenResIds.spacingMd3)),
                tint = iconTint?.let { colorResource(it) } ?: Color.Unspecified,
            )
        }

        // Title
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimensionResource(DimenResIds.spacingSm)),
            color = colorResource(titleColorRes),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = titleStyle,
        )

        // Spacer matching the navigation button width
        Spacer(
            modifier = Modifier.size(buttonSize),
        )
    }
}

/**
 * Previews the expanded toolbar with all colors at their defaults.
 */
@Preview(showBackground = true)
@Composable
fun ToolbarComponent_Preview() {
    AppTheme {
        ToolbarComponent(
            title = "Toolbar",
            navigationIcon = DrawableResIds.info,
            onNavigationButtonClick = { },
        )
    }
}

/**
 * Previews the collapsed state, which uses the small height, medium title style, clear background
 * and shadow.
 */
@Preview(showBackground = true)
@Composable
fun ToolbarComponent_Collapsed_Preview() {
    AppTheme {
        ToolbarComponent(
            title = "Toolbar",
            navigationIcon = DrawableResIds.info,
            collapsed = true,
            onNavigationButtonClick = { },
        )
    }
}
