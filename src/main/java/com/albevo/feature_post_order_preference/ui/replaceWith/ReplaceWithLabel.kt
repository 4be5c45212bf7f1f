/*
 * Draws a single-row label with an icon followed by text, both centred vertically and each
 * indented by the same start padding. Colours, sizes, the drawable and the text all come from
 * resources. A private preview renders the label with its default modifier inside AppTheme.
 */
package com.albevo.feature_post_order_preference.ui.replaceWith

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getTypography

import resources.ColorRes
import resources.DimenRes
import resources.DrawableRes
import resources.StringRes

/**
 * The caller's modifier is extended with fillMaxWidth, so the row takes all the width it is given.
 */
@Composable
internal fun ReplaceWithLabel(modifier: Modifier = Modifier) = Row(
    modifier = modifier.fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically,
) {
    // The content description is a fixed string rather than a string resource.
    Icon(
        modifier = Modifier.padding(
            start = dimensionResource(DimenRes.replace_with_start_padding),
        ),
        painter = painterResource(DrawableRes.ic_replace_with),
        contentDescription = "Replace with",
        tint = colorResource(ColorRes.replace_with_icon),
    )
    // Reusing the icon's start padding makes the gap between icon and text equal to the icon's own
    // indent.
    Text(
        modifier = Modifier.padding(
            start = dimensionResource(DimenRes.replace_with_start_padding),
        ),
        text = stringResource(StringRes.replace_with),
        color = colorResource(ColorRes.replace_with_text),
        style = getTypography().body.regular,
    )
}

@Composable
@Preview
private fun ReplaceWithLabel_Preview() = AppTheme {
    ReplaceWithLabel()
}
