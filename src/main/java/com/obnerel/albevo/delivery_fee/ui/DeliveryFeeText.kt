/*
 * Renders a plain text string in the app's text color with the regular body typography, and passes
 * the caller's modifier through unchanged.
 */
package com.obnerel.albevo.delivery_fee.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.res.colors.ColorIds
import com.albevo.uicompose.theme.getTypography

@Composable
fun showText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(ColorIds.textColor),
        style = getTypography().body.regular,
    )
}
