package com.albevo.uicompose.widgets

import androidx.annotation.ColorRes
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
import resources.R

/**
 * textColor, backgroundColor and padding are resource IDs, not values; they are resolved with
 * colorResource and dimensionResource.
 */
@Composable
fun MessageComponent(modifier: Modifier = Modifier,text : String ,@ColorRes textColor: Int, @ColorRes backgroundColor : Int,  padding : Int = R.dimen.padding_medium){


    // The background is applied before padding, so the rounded fill covers the padding and the
    // text sits inset inside it. Any caller modifier is applied first, outside both.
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
    AppTheme { MessageComponent(text = "Message", textColor = android.R.color.black, backgroundColor = android.R.color.white) }
}
