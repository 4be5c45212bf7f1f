/*
 * Supplies ready-made composable lambdas for labels, headings, a button caption, an icon and two
 * styled GiftingScreen instances, each resolving its string, colour or drawable through the
 * resolver objects when it is composed. As vals on an object, each lambda is created once and can
 * be handed straight to a slot parameter. The text lambdas come in pairs that share one string and
 * colour and differ only in style, body regular versus heading bold.
 */
package com.albevo.feature_gifting_experience.presentation.widget

import resources.ColorIds
import resources.DrawableIds
import resources.StringIds
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.checkout.recipient.ScreenState
import com.albevo.uicompose.theme.LocalTypography
import vectorres.ColorResolver
import vectorres.DrawableResolver
import vectorres.StringResolver

object WidgetComposables {
    /**
     * Shows the same string as secondaryLabelText, and only the typography differs.
     */
    val primaryLabelText: @Composable () -> Unit = {
        Text(
            text = StringResolver.resolve(StringIds.secondary_label),
            color = ColorResolver.resolve(ColorIds.label_text),
            style = LocalTypography.body.regular
        )
    }

    val secondaryLabelText: @Composable () -> Unit = {
        Text(
            text = StringResolver.resolve(StringIds.secondary_label),
            color = ColorResolver.resolve(ColorIds.label_text),
            style = LocalTypography.heading.bold
        )
    }

    val primaryAltLabelText: @Composable () -> Unit = {
        Text(
            text = StringResolver.resolve(StringIds.alt_input_label),
            color = ColorResolver.resolve(ColorIds.label_text),
            style = LocalTypography.body.regular
        )
    }

    val secondaryAltLabelText: @Composable () -> Unit = {
        Text(
            text = StringResolver.resolve(StringIds.alt_input_label),
            color = ColorResolver.resolve(ColorIds.label_text),
            style = LocalTypography.heading.bold
        )
    }

    val primaryHeadingText: @Composable () -> Unit = {
        Text(
            text = StringResolver.resolve(StringIds.heading_label),
            color = ColorResolver.resolve(ColorIds.label_text),
            style = LocalTypography.body.regular
        )
    }

    val secondaryHeadingText: @Composable () -> Unit = {
        Text(
            text = StringResolver.resolve(StringIds.heading_label),
            color = ColorResolver.resolve(ColorIds.label_text),
            style = LocalTypography.heading.bold
        )
    }

    /**
     * The RowScope receiver fits slots typed RowScope.() -> Unit, such as Material button content.
     */
    val outlinedButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = StringResolver.resolve(StringIds.unique_cta),
            color = ColorResolver.resolve(ColorIds.button_text),
            style = LocalTypography.heading.medium
        )
    }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    val iconContent: @Composable () -> Unit = {
        Icon(
            painter = DrawableResolver.resolve(DrawableIds.widget_icon),
            contentDescription = null,
            tint = ColorResolver.resolve(ColorIds.icon_tint)
        )
    }

    /**
     * Pinned to ErrorState with a no-op intentReducer, so any intent the screen emits is dropped.
     * Clip comes before background so the fill is cut to the 20.dp rounded top corners, while the
     * bottom corners stay square.
     */
    val contentBox: @Composable () -> Unit = {
        GiftingScreen(
            state = ScreenState.ErrorState,
            intentReducer = {},
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .background(ColorResolver.resolve(ColorIds.sheet_background))
        )
    }

    /**
     * Uses the same sheet styling as contentBox, but pinned to LoadingState.
     */
    val contentBoxAlt: @Composable () -> Unit = {
        GiftingScreen(
            state = ScreenState.LoadingState,
            intentReducer = {},
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .background(ColorResolver.resolve(ColorIds.sheet_background))
        )
    }

}
