/*
 * Draws an alert banner as one horizontal row: an optional leading icon (bare or inside a filled
 * circle), a title with an optional subtitle that takes the remaining width, and an optional
 * trailing chevron. Colours and sizes are passed or defaulted as resource ids and resolved while
 * composing. The two side columns share one vertical arrangement chosen from the text lengths, so
 * both icons move together between centred and top-aligned. The previews render the main variants,
 * including a right-to-left layout and fully custom colours.
 */
package com.albevo.core.ui_kit.alert

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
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
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.appTypography
import resources.Colors
import resources.Dimens
import resources.Drawables

/**
 * Every colour parameter is a resource id, not a Color. A null tint id becomes Color.Unspecified,
 * which makes Icon draw the painter with no tint.
 */
@Composable
fun AlertComponent(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    @DrawableRes iconRes: Int? = null,
    @ColorRes iconTint: Int? = null,
    @ColorRes iconBackground: Int? = null,
    @ColorRes backgroundColor: Int = Colors.alertBackground,
    @ColorRes titleColor: Int = Colors.alertText,
    @ColorRes trailingIconTint: Int? = Colors.alertTrailingIcon,
    showTrailingIcon: Boolean = false
) {
    // iconCircleSize is only read in the circled-icon branch; iconSize is used for the bare,
    // circled and trailing icons.
    val iconCircleSize = dimensionResource(id = Dimens.alertIconCircleSize)
    val iconSize = dimensionResource(id = Dimens.alertIconSize)

    // Short texts keep the side icons centred; long texts align them to the top.
    val verticalArrangement = remember(title, subtitle) {
        // Both limits are strict and a null subtitle counts as length 0. A 149-character title
        // with no subtitle stays Center, while a 150-character title or subtitle switches to Top.
        // Because remember is keyed on title and subtitle, this is only recomputed when one of
        // them changes.
        if (title.length < 150 && (subtitle ?: "").length < 150) {
            Arrangement.Center
        } else {
            Arrangement.Top
        }
    }

    // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, so the
    // fillMaxHeight side columns stretch exactly to the text column's height. Without it they
    // would fill whatever maximum height the parent allows. Background is applied before padding,
    // so the colour also covers the padded area.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .background(colorResource(id = backgroundColor))
            .padding(
                horizontal = dimensionResource(id = Dimens.alertHorizontalPadding),
                vertical = dimensionResource(id = Dimens.alertVerticalPadding)
            )
    ) {
        // With no iconRes, the whole leading column is omitted and the text starts right at the
        // row's horizontal padding.
        if (iconRes != null) {
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = verticalArrangement
            ) {
                // Padding comes before size, so the end gap sits outside the circle. Clip must
                // come before background, or the fill would be square. The icon is then centred
                // inside the circle at the smaller iconSize.
                if (iconBackground != null) {
                    Box(
                        modifier = Modifier
                            .padding(end = dimensionResource(id = Dimens.alertHorizontalPadding))
                            .size(iconCircleSize)
                            .clip(CircleShape)
                            .background(colorResource(id = iconBackground)),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            modifier = Modifier.size(iconSize),
                            painter = painterResource(id = iconRes),
                            contentDescription = null,
                            tint = iconTint?.let { colorResource(id = it) } ?: Color.Unspecified
                        )
                    }
                } else {
                    // The bare icon gets the same end padding as the circle, so the gap to the
                    // text is the same in both branches.
                    Icon(
                        modifier = Modifier
                            .padding(end = dimensionResource(id = Dimens.alertHorizontalPadding))
                            .size(iconSize),
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        tint = iconTint?.let { colorResource(id = it) } ?: Color.Unspecified
                    )
                }
            }
        }

        // weight(1f) gives the text all the width left after the side columns are measured. Long
        // text therefore wraps instead of pushing the chevron out of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center
        ) {
            // The subtitle reuses titleColor, so one colour parameter drives both texts.
            Text(
                text = title,
                style = appTypography().body.bold,
                color = colorResource(id = titleColor)
            )
            // The subtitle's top padding exists only when a subtitle is shown. A title-only alert
            // has no extra gap below the title.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = dimensionResource(id = Dimens.alertSubtitleTopPadding)),
                    style = appTypography().caption.regular,
                    color = colorResource(id = titleColor)
                )
            }
        }

        // The chevron drawable is fixed. Its start padding mirrors the leading icon's end padding,
        // and since start and end follow layout direction, both gaps flip correctly in
        // right-to-left layouts.
        if (showTrailingIcon) {
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = verticalArrangement
            ) {
                Icon(
                    modifier = Modifier
                        .padding(start = dimensionResource(id = Dimens.alertHorizontalPadding))
                        .size(dimensionResource(id = Dimens.alertIconSize)),
                    painter = painterResource(id = Drawables.chevron),
                    contentDescription = null,
                    tint = trailingIconTint?.let { colorResource(id = it) } ?: Color.Unspecified
                )
            }
        }
    }
}

/**
 * The previews use Android framework drawables and colours, so they render without the app's own
 * assets. This one shows a circled icon with a subtitle.
 */
@Preview(showBackground = true, showSystemUi = false)
@Composable
fun AlertComponent_Preview() {
    AppTheme {
        AlertComponent(
            title = "Alert title",
            subtitle = "Alert description",
            iconRes = android.R.drawable.ic_dialog_info,
            iconBackground = android.R.color.white
        )
    }
}


@Preview(showBackground = true, showSystemUi = false)
@Composable
fun AlertComponent_Short_Preview() {
    // A title with no subtitle checks that the short-text case keeps the icon centred beside a
    // single line.
    AppTheme {
        AlertComponent(
            title = "Alert title",
            iconRes = android.R.drawable.ic_dialog_info,
            iconBackground = android.R.color.white
        )
    }
}


@Preview(showBackground = true, showSystemUi = false)
@Composable
private fun AlertComponent_NoIconCircle_Chevron_Preview() {
    // Without iconBackground the icon is drawn bare, and the chevron is turned on.
    AppTheme {
        AlertComponent(
            title = "Alert title",
            subtitle = "Alert description",
            iconRes = android.R.drawable.ic_dialog_info,
            showTrailingIcon = true
        )
    }
}

@Preview(showBackground = true, showSystemUi = false)
@Composable
private fun AlertComponent_Arabic_Preview() {
    // Right-to-left direction is provided outside AppTheme to check that the row, the padding and
    // the icon placement mirror.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        AppTheme {
            AlertComponent(
                title = "عنوان التنبيه",
                subtitle = "وصف التنبيه",
                iconRes = android.R.drawable.ic_dialog_info,
                iconBackground = android.R.color.white,
                showTrailingIcon = true
            )
        }
    }
}

@Preview(showBackground = true, showSystemUi = false)
@Composable
private fun AlertComponent_Custom_Preview() {
    // Every colour parameter is overridden here, which shows how the colour ids map onto the
    // background, icon circle, icon, text and chevron.
    AppTheme {
        AlertComponent(
            title = "Alert title",
            subtitle = "Alert description",
            iconRes = android.R.drawable.ic_dialog_info,
            iconTint = android.R.color.white,
            iconBackground = android.R.color.black,
            backgroundColor = android.R.color.darker_gray,
            titleColor = android.R.color.white,
            trailingIconTint = android.R.color.white,
            showTrailingIcon = true
        )
    }
}
