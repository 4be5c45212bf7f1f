/*
 * Draws a full-width, tappable line of promotion text in the theme's button-content colour and
 * medium body style.
 */
package com.calleria.cart.presentation.cart

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import theme.getColors
import theme.getTypography

@Composable
fun PromotionsCounter(text: String, onClick: () -> Unit) {
    // clickable comes before padding in the chain, so the padded margin is also part of the tap
    // target.
    Text(
        text = text,
        color = colorResource(getColors().buttonContent),
        style = getTypography().body.medium,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    )
}
