/*
 * Supplies the app's typography and custom color palette to a composable subtree through static
 * composition locals. AppTheme picks RTL or LTR typography from the current layout direction and
 * dark or light colors from darkTheme, then provides both around content. The LocalCustomColors
 * and LocalTypography getters read them back, so they only resolve inside AppTheme's content.
 */
package com.albevo.uicompose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.LayoutDirection
import colors.CustomColorPalettes
import colors.CustomColors
import com.albevo.uicompose.theme.type.LtrTypographyProvider
import com.albevo.uicompose.theme.type.RtlTypographyProvider

/**
 * Has no usable default: reading it outside AppTheme throws IllegalStateException, and the colors
 * local below does the same.
 */
private val LocalTypographyProvider = staticCompositionLocalOf<Typography> {
    error("No default typography provided")
}

private val LocalCustomColorsProvider = staticCompositionLocalOf<CustomColors> {
    error("No default colors provided")
}

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Right-to-left layouts get their own typography
    val typography =
        if (LocalLayoutDirection.current == LayoutDirection.Rtl) RtlTypographyProvider.getTypography()
        else LtrTypographyProvider.getTypography()

    val customColor =  if (darkTheme) CustomColorPalettes.getDarkColors() else CustomColorPalettes.getLightColors()
    // Also copies the ui-platform lifecycle owner into the lifecycle-compose local, so code
    // reading either local gets the same owner.
    CompositionLocalProvider(
        LocalTypographyProvider provides typography,
        LocalCustomColorsProvider provides customColor,
        androidx.lifecycle.compose.LocalLifecycleOwner provides LocalLifecycleOwner.current,
        content = content
    )
}

val LocalCustomColors: CustomColors
    @Composable
    get() = LocalCustomColorsProvider.current

val LocalTypography: Typography
    @Composable
    get() = LocalTypographyProvider.current
