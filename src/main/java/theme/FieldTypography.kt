package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.albevo.uicompose.theme.LocalTypography

/** The text styles of an input field: the entered value and its caption. */
class FieldTypography(val value: TextStyle, val label: TextStyle)

/** Theme values the input-field screens read as appTheme.inputTypography / appTheme.labelTypography. */
object appTheme {
    val inputTypography: FieldTypography
        @Composable get() = FieldTypography(LocalTypography.body.regular, LocalTypography.caption.regular)

    val labelTypography: FieldTypography
        @Composable get() = inputTypography
}
