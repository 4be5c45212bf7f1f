/*
 * Provides the app's typography and color palette to Compose content through composition locals.
 * AppTheme picks both values, installs them with CompositionLocalProvider, and the top-level
 * colors and typography getters read them back inside that content.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.compose.LocalLifecycleOwner as LifecycleComposeLocalOwner
import com.albevo.uicompose.theme.type.AltTypography
import com.albevo.uicompose.theme.type.BrandTypography
import colors.CustomColors
import colors.CustomColorPalettes

private val LocalTypography = compositionLocalOf { defaultTypography() }

private val LocalColors = compositionLocalOf { defaultColors() }

/**
 * Runs only when a read finds no provider, so using the getters outside AppTheme throws
 * IllegalStateException.
 */
private fun defaultTypography(): Typographies {
    error("No default typography provided")
}

private fun defaultColors(): CustomColors {
    error("No default colors provided")
}

val colors: CustomColors @Composable get() = LocalColors.current

val typography: Typographies @Composable get() = LocalTypography.current

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    val layoutDirection = LocalLayoutDirection.current

    // Right-to-left layouts get BrandTypography; Ltr falls to the else branch and gets
    // AltTypography.
    val typography = when (layoutDirection) {
        LayoutDirection.Rtl -> BrandTypography.typography
        else -> AltTypography.typography
    }

    // These locals shadow the top-level colors and typography getters within this function.
    val colors = if (darkTheme) CustomColorPalettes.getDarkColors() else CustomColorPalettes.getLightColors()

    CompositionLocalProvider(
        LocalTypography provides typography,
        LocalColors provides colors,
        // Bridges the platform lifecycle owner to the lifecycle-compose local
        LifecycleComposeLocalOwner provides LocalLifecycleOwner.current,
        content = content,
    )
}
