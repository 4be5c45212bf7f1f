/*
 * Draws a full-width label by passing the text and optional sub text to
 * FreeDeliveryMessageContent, wrapped in a rounded background. Its color, corner radius and inner
 * padding all come from ColorResolver and DimenResolver lookups.
 */
package com.obnerel.albevo.delivery_fee.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import app.res.colors.AppDimens
import app.res.colors.ColorIds
import vectorres.ColorResolver
import vectorres.DimenResolver

@Composable
fun showLabel(
    text: String,
    subText: String = "",
    modifier: Modifier = Modifier,
) {
    // The background is applied before padding, so the rounded color fills the padded area and the
    // text sits inset inside it.
    FreeDeliveryMessageContent(
        text = text,
        message = subText,
        modifier = modifier
            .background(
                ColorResolver.resolve(ColorIds.labelBackground),
                shape = RoundedCornerShape(DimenResolver.resolve(AppDimens.cornerRadius))
            )
            .padding(DimenResolver.resolve(AppDimens.contentPadding))
            .fillMaxWidth()
    )
}
