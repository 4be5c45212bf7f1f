/*
 * Shows a message as text on a rounded, coloured background, optionally preceded by an icon in a
 * row. Both layouts use the same background shape, padding and text style. A preview and an object
 * with one preview lambda render it without and with an icon.
 */
package com.albevo.uicompose.widgets

import androidx.annotation.ColorRes
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Alignment
import androidx.compose.material.Icon
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Row
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import resources.ColorResources
import resources.IconResources
import resources.R

/**
 * textColor, backgroundColor, padding and iconId are resource IDs, not values; they are resolved
 * with colorResource, dimensionResource and painterResource.
 */
@Composable
fun MessageComponent(modifier: Modifier = Modifier,text : String ,@ColorRes textColor: Int = ColorResources.messageText, @ColorRes backgroundColor : Int = ColorResources.messageBackground,  padding : Int = R.dimen.padding_medium,
    @DrawableRes iconId: Int? = null, iconsContentDescription: String? = null){

    // With an icon, the icon and the text share the rounded background, the icon first.
    if (iconId != null) {
        // Background is applied before padding, so the rounded fill covers the padded area and the
        // content sits inside it.
        Row(
            modifier = modifier.background(color = colorResource(id = backgroundColor), shape = RoundedCornerShape(
                dimensionResource(id = R.dimen.radius_small)
            )).padding(dimensionResource(id = padding)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified leaves the drawable's own colours untinted.
            Icon(painter = painterResource(id = iconId), contentDescription = iconsContentDescription, tint = Color.Unspecified)
            // The gap between icon and text reuses the padding dimension, so changing padding also
            // widens this gap.
            Spacer(modifier = Modifier.width(dimensionResource(id = padding)))
            Text(text = text, style = getLocalTypography().body.regular, color = colorResource(id = textColor))
        }
        // Returning here keeps the text-only layout below from being drawn as well.
        return
    }


    // Without an icon, the Text itself carries the background and padding, so both layouts look
    // the same apart from the icon.
    Text(
        text = text, style = getLocalTypography().body.regular, color = colorResource(id = textColor), modifier = modifier.background(color = colorResource(id = backgroundColor), shape = RoundedCornerShape(
            dimensionResource(id = R.dimen.radius_small)
        )).padding(
            dimensionResource(
                id = padding
            )
        )
    )
}

@Preview(showBackground = true, device = Devices.TV_720p)
@Composable
fun MessageComponent_Preview(){
    // Platform black and white are passed as resource IDs, in the same way as the themed defaults.
    AppTheme { MessageComponent(text = "Message", textColor = android.R.color.black, backgroundColor = android.R.color.white) }
}

object MessageComponentSingletons {
    /**
     * Preview content with an icon and long text that has no line limit.
     */
    internal val lambda1: @Composable () -> Unit = {
            MessageComponent(
                text = "Unfortunately, the maximum distance between is 25 km, choose another address",
                backgroundColor = ColorResources.messageBackground,
                textColor = ColorResources.messageText,
                iconId = IconResources.messageIcon,
            )
        }
}
