/*
 * Draws a compact pill-shaped timer chip: a fixed-height row clipped to rounded corners and filled
 * with the timer background colour. Inside, a decorative icon is followed by caption-styled text,
 * and both share one content colour. All sizes and colours come from resources, so only the text
 * and the caller's modifier vary between uses.
 */
package com.albevo.core.ui_kit.delivery_fee

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.tooling.preview.Preview

import com.albevo.uicompose.theme.appTheme

import resources.AlertColors
import resources.AlertTokens
import resources.DimenResIds

@Composable
fun SeltaRiaTimerComponent(
    text: String = "",
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its own sizing or padding wraps the fixed height. Clip
    // is placed before background so the fill stays inside the rounded corners.
    Row(
        modifier = modifier
            .height(dimensionResource(DimenResIds.timerHeight))
            .clip(RoundedCornerShape(dimensionResource(DimenResIds.timerCornerRadius)))
            .background(color = colorResource(AlertTokens.timerBackground)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Spacers rather than padding give the horizontal insets, with the same width at both
        // ends.
        Spacer(modifier = Modifier.width(dimensionResource(DimenResIds.timerSidePadding)))
        // A null content description marks the icon as decorative, so accessibility services read
        // only the text.
        Icon(
            imageVector = ImageVector.vectorResource(AlertColors.timerIcon),
            contentDescription = null,
            tint = colorResource(AlertTokens.timerContent),
        )
        Spacer(modifier = Modifier.width(dimensionResource(DimenResIds.timerIconSpacing)))
        // Text defaults to an empty string, so without a value the chip shows only the icon and
        // spacing.
        Text(
            text = text,
            color = colorResource(AlertTokens.timerContent),
            style = appTheme().typography.caption,
        )
        Spacer(modifier = Modifier.width(dimensionResource(DimenResIds.timerSidePadding)))
    }
}

@Preview
@Composable
fun SeltaRiaTimerComponentPreview() {
    SeltaRiaTimerComponent(text = "21:21")
}
