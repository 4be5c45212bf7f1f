/*
 * Shows a delivery-fee limit message as plain text, using the design-system limit-reached color
 * and the theme's regular body typography.
 */
package com.obnerel.albevo.delivery_fee.ui

import designsystem.Colors

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview

import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getTypography

@Composable
fun DDFLimitReachedMessageContent(
    text: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is passed straight to Text, so any sizing or padding comes from the
    // caller.
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(id = Colors.limitReachedMessage),
        style = getTypography().body.regular
    )
}

@Composable
@Preview(showBackground = true)
fun DDFLimitReachedMessageContent_Preview() {
    AppTheme {
        // The preview wraps the message in AppTheme so that getTypography resolves theme values.
        DDFLimitReachedMessageContent("You can only order from 2 store(s). To place your order, consider emptying your cart first.")
    }
}
