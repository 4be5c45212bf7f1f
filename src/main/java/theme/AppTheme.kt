package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import colors.CustomColors
import com.albevo.uicompose.theme.Typography
import com.albevo.uicompose.theme.AppTheme as DesignSystemTheme
import com.albevo.uicompose.theme.LocalCustomColors
import com.albevo.uicompose.theme.LocalTypography

/**
 * The design system's theme under the short package the screens import it from: the same
 * typography and palette as com.albevo.uicompose.theme.AppTheme.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) = DesignSystemTheme(darkTheme = darkTheme, content = content)

@Composable
fun getTypography(): Typography = LocalTypography

@Composable
fun appTypography(): Typography = LocalTypography

@Composable
fun typography(): Typography = LocalTypography

val typography: Typography
    @Composable
    @JvmName("typographyValue")
    get() = LocalTypography

@Composable
fun getColors(): CustomColors = LocalCustomColors

@Composable
fun appColors(): CustomColors = LocalCustomColors
