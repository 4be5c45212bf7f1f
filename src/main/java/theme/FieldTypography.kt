package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.albevo.uicompose.theme.LocalTypography
import com.albevo.uicompose.theme.TextStyles
import com.albevo.uicompose.theme.Typography

/** The text styles of an input field: the entered value and its caption. */
class FieldTypography(val value: TextStyle, val label: TextStyle)

/** Theme values the input-field screens read as appTheme.inputTypography / appTheme.labelTypography. */
object appTheme {
    val inputTypography: FieldTypography
        @Composable get() = FieldTypography(LocalTypography.body.regular, LocalTypography.caption.regular)

    val labelTypography: FieldTypography
        @Composable get() = inputTypography
}

/** The theme's text styles by group, as screens read them: appTheme().titles.medium, appTheme().buttons.regular. */
class ThemeStyles(val typography: Typography) {
    val titles: TextStyles get() = typography.title
    val buttons: TextStyles get() = typography.button
}

@Composable
fun appTheme(): ThemeStyles = ThemeStyles(LocalTypography)
