/*
 * Supplies three parameterless composable lambdas for a phone number input: a leading image, a
 * placeholder text and a trailing clear icon. Each reads its drawable, string or color resource
 * when composed, and none keeps state.
 */
package com.albevo.uicompose.widgets.phonenumber

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.res.colors.AppIcons
import app.res.colors.ColorIds
import app.res.colors.StringIds
import theme.getTypography

object PhoneNumberComposables {

    /**
     * A null content description means accessibility services do not announce this image.
     */
    val leadingIcon : @Composable () -> Unit = {
        androidx.compose.foundation.Image(
            painter = painterResource(id = AppIcons.leadingImage),
            contentDescription = null,
            modifier = Modifier,
        )
    }

    /**
     * The color is a resource id and the text style comes from getTypography().
     */
    val placeholderText : @Composable () -> Unit = {
        Text(
            text = stringResource(id = StringIds.phoneNumberPlaceholder),
            color = colorResource(id = ColorIds.placeholderText),
            style = getTypography().paragraph().regular(),
        )
    }

    /**
     * Color.Unspecified as tint draws the vector in its own colors; this lambda attaches no click
     * handling.
     */
    val trailingIcon : @Composable () -> Unit  = {
        Icon(
            ImageVector.vectorResource(
                id = AppIcons.clear,
            ),
            "Clear",
            Modifier.size(24.dp),
            Color.Unspecified
        )
    }
}
