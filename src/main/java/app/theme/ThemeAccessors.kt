package app.theme

import androidx.compose.runtime.Composable
import colors.CustomColors
import com.albevo.uicompose.theme.LocalCustomColors
import com.albevo.uicompose.theme.LocalTypography
import com.albevo.uicompose.theme.Typography

/**
 * Screens that import the theme from app.theme read the design system's typography and palette
 * (provided by com.albevo.uicompose.theme.AppTheme).
 */
@Composable
fun getTypography(): Typography = LocalTypography

@Composable
fun appTypography(): Typography = LocalTypography

@Composable
fun getColors(): CustomColors = LocalCustomColors
