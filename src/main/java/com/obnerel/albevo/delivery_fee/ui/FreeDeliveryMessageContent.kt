/*
 * Builds a one-line free-delivery row with a leading element chosen from message, followed by
 * text. The leading element is either InfoRow given the message or a tinted vector icon. Both are
 * centred vertically with the theme spacing between them, and the text never wraps. A preview
 * draws the icon variant inside AppTheme.
 */
package com.obnerel.albevo.delivery_fee.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.albevo.core.ui_kit.delivery_fee.InfoRow
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography

import uiresources.Dimens
import uiresources.Drawables
import resources.ColorIds

@Composable
fun FreeDeliveryMessageContent(
    text: String,
    message: String = "",
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(Dimens.spacing)),
    ) {
        // A non-blank message shows the timer in place of the icon
        if (message.isNotBlank()) {
            InfoRow(message)
        } else {
            Icon(
                imageVector = ImageVector.vectorResource(Drawables.freeDeliveryIcon),
                contentDescription = null,
                tint = colorResource(
                    ColorIds.iconTint
                )
            )
        }
        Text(
            text = text,
            color = colorResource(ColorIds.textColor),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getLocalTypography().body.regular,
        )
    }
}

@Preview
@Composable
fun FreeDeliveryMessageContent_Preview() {
    AppTheme {
        FreeDeliveryMessageContent(text = "Free delivery")
    }
}
