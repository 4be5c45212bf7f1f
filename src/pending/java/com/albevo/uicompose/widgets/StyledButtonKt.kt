/*
 * Wraps drawLoadingButton with fixed settings: icon shown, no continue text, the icon from
 * GooglePaySingletons, the mode from StyledButtonStyle and the buttonIcon color.
 */
package com.albevo.uicompose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.res.colors.ColorIds
import res.StyledButtonStyle

@Composable
fun StyledButton(modifier: Modifier = Modifier, theme: ButtonTheme = DefaultButtonStyle2(), enabled: Boolean, onClick: () -> Unit) {
    // The icon color is resolved here, in the caller's composition, and passed on as a ready
    // Color. When no theme is given, each call creates a new DefaultButtonStyle2.
    drawLoadingButton(modifier = modifier,
        theme = theme,
        enabled = enabled,
        showGPlayIcon = true,
        continueText = null,
        iconId = GooglePaySingletons.getGooglePayIcon(),
        modeId = StyledButtonStyle.MODE,
        iconColor = colorResource(ColorIds.buttonIcon),
        onClick = onClick)
}
