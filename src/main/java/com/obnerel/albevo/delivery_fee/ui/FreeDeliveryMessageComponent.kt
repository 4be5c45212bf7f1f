/*
 * Wraps the free-delivery message content in a rounded, tinted card that spans the available
 * width, and gives a themed preview of it.
 */
package com.obnerel.albevo.delivery_fee.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import resources.DimenIds
import resources.ColorResources

import com.albevo.uicompose.theme.AppTheme

@Composable
fun FreeDeliveryMessageComponent(
    text: String,
    subText: String = "",
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, then the background, then padding, so the tint and
    // rounded corners cover the padded area and the text sits inset inside the card. subText
    // defaults to empty and is forwarded as the message argument.
    FreeDeliveryMessageContent(
        text = text,
        message = subText,
        modifier = modifier
            .background(
                color = colorResource(ColorResources.messageBackground),
                shape = RoundedCornerShape(dimensionResource(DimenIds.cornerRadius))
            )
            .padding(dimensionResource(DimenIds.contentPadding))
            .fillMaxWidth()
    )
}

/**
 * Preview composable
 */
@Preview
@Composable
fun FreeDeliveryMessageComponent_Preview() {
    AppTheme {
        // Only text is given here, so this preview shows the card with an empty subText.
        FreeDeliveryMessageComponent(
            text = "FREE delivery on this order!"
        )
    }
}
