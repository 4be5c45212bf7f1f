/*
 * Draws a single-row alert banner in Compose: an optional leading icon, a text column with a bold
 * title and an optional caption subtitle, and an optional trailing icon. Colors and icons arrive
 * as resource ids and are resolved with colorResource and painterResource. A null color id becomes
 * Color.Unspecified, so the icon keeps its painter's own colors. The row takes its minimum
 * intrinsic height, and the side columns fill that height. Both side columns use one vertical
 * arrangement chosen from the text lengths.
 */
package com.albevo.core.ui_kit.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import theme.AppTheme
import theme.typography
import tokens.ChipColorTokens
import tokens.ChipTypeTokens
import tokens.ThemeDimens

/**
 * Only title is required; the leading icon appears only when iconRes is set, and the trailing icon
 * only when showEndIcon is true.
 */
@Composable
fun AlertBanner(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String? = null,
    iconRes: Int? = null,
    iconColor: Int? = null,
    iconBackground: Int? = null,
    backgroundColor: Int = ChipColorTokens.alertBackground,
    textColor: Int = ChipColorTokens.alertText,
    endIconTint: Int? = ChipColorTokens.alertEndIconTint,
    showEndIcon: Boolean = false
) {
    val iconBoxSize = dimensionResource(ThemeDimens.iconContainerSize)
    val iconSize = dimensionResource(ThemeDimens.iconSize)
    // The side icons are arranged differently once either text gets long
    val spaceMode = remember(key1 = title, key2 = subTitle) {
        // A 40-character title with a null subtitle counts the subtitle as length 0, giving
        // SpaceBetween; a title or subtitle of 150 or more characters gives Top.
        if ((title.length < 150) && ((subTitle ?: "").length < 150)) Arrangement.SpaceBetween else Arrangement.Top
    }
    // IntrinsicSize.Min sizes the row to its tallest child, which gives the fillMaxHeight columns
    // a bounded height to fill.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .background(
                color = colorResource(id = backgroundColor)
            )
            .padding(
                horizontal = dimensionResource(ThemeDimens.horizontalPadding),
                vertical = dimensionResource(ThemeDimens.verticalPadding)
            )
    ) {
        if (iconRes != null) {
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = spaceMode
            ) {
                // Padding comes before size, so the end gap lies outside the circle and clip and
                // background cover only the circle.
                if (iconBackground != null) {
                    Box(
                        modifier = Modifier
                            .padding(end = dimensionResource(ThemeDimens.horizontalPadding))
                            .size(iconBoxSize)
                            .clip(CircleShape)
                            .background(
                                color = colorResource(id = iconBackground)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            modifier = Modifier.size(iconSize),
                            painter = painterResource(iconRes),
                            contentDescription = null,
                            tint = iconColor?.let { colorResource(id = it) } ?: Color.Unspecified,
                        )
                    }
                } else {
                    // Without a background, the bare icon gets the same end padding, so the text
                    // starts at the same offset from the icon.
                    Icon(
                        modifier = Modifier
                            .padding(end = dimensionResource(ThemeDimens.horizontalPadding))
                            .size(iconSize),
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        tint = iconColor?.let { colorResource(id = it) } ?: Color.Unspecified
                    )

                }
            }
        }
        // weight(1F) gives the text all the width the side icons leave. When the row is taller
        // than the text, SpaceBetween keeps the title at the top and pushes the subtitle to the
        // bottom.
        Column(
            modifier = Modifier
                .weight(1F)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {

            Text(
                text = title,
                style = typography.body.bold,
                color = colorResource(id = textColor)
            )

            if (subTitle != null) {
                Text(
                    modifier = Modifier.padding(top = dimensionResource(ThemeDimens.subtitleTopPadding)),
                    text = subTitle,
                    style = typography.caption.regular,
                    color = colorResource(textColor),
                )
            }
        }
        if (showEndIcon) {
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = spaceMode
            ) {
                // The drawable is always ChipTypeTokens.endIcon; callers can change only its tint,
                // and a null tint leaves it uncolored.
                Icon(
                    modifier = Modifier
                        .padding(start = dimensionResource(ThemeDimens.horizontalPadding))
                        .size(dimensionResource(ThemeDimens.iconSize)),
                    painter = painterResource(ChipTypeTokens.endIcon),
                    contentDescription = null,
                    tint = endIconTint?.let { colorResource(it) } ?: Color.Unspecified,
                )
            }
        }
    }
}

/**
 * The sample sets no icon and leaves showEndIcon false, so it renders only the title and subtitle
 * on the alert background.
 */
@Composable
internal fun AlertBannerPreview() {
    AppTheme {
        AlertBanner(
            modifier = Modifier,
            title = "Free 1H Delivery when you spend AED 50 on this store",
            subTitle = "Buy AED 120 more to get 5% off of the order",
            backgroundColor = ChipColorTokens.alertBackground
        )
    }
}
