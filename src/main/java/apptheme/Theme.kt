package apptheme

import androidx.compose.runtime.Composable
import com.albevo.uicompose.theme.Typography
import com.albevo.uicompose.theme.getTypography

/**
 * What theme() hands to the widgets that read the app theme through it (SearchComponent); only
 * valid inside AppTheme.
 */
class ThemeValues(val typography: Typography)

@Composable
fun theme(): ThemeValues = ThemeValues(getTypography())
