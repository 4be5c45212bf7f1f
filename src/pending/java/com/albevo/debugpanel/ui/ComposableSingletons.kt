/*
 * Builds the button components screen as composable content. lambda-1 reads the system dark
 * setting once as the starting value of remembered state, then passes that value to AppTheme and
 * to the sections that need it. lambda-2 places lambda-1 inside an AppTheme with default
 * arguments, so lambda-1's own AppTheme(isDark) is nested within it.
 */
package com.albevo.debugpanel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.theme.AppTheme
import resources.CellColorIds

/** Composable content of the button components screen. */
object `ComposableSingletons$ButtonComponentsActivityKt` {
  /** Screen content, themed by a dark mode state that starts from the system setting. */
  @JvmField
  val `lambda-1`: @Composable () -> Unit = {
    val isSystemDark = isSystemInDarkTheme()
    val (isDark, setDark) = remember { mutableStateOf(isSystemDark) }
    AppTheme(isDark) {
      // The modifiers apply in order, so the 8dp padding comes before the background and stays
      // outside the colored area.
      Column(
          modifier = Modifier
              .verticalScroll(rememberScrollState())
              .padding(8.dp)
              .background(colorResource(CellColorIds.background)),
      ) {
        // Sections appear top to bottom in call order. Only the theme section gets setDark, so it
        // is the one place here that can switch the mode.
        Column(modifier = Modifier.padding(12.dp)) {
          showChangeThemeContent(isDark, setDark)
          showCounterButtonContent(isDark)
          showButtons()
          TertiaryButtons()
          showCircleButtons()
          showLinkButtons()
          showRedLinkButtons()
          showFloatingButtons()
          showApplyButtons()
          showCopyButtons(isDark)
          showSliderButtons()
        }
      }
    }
  }

  /** Screen content wrapped in the theme with its default settings. */
  @JvmField
  val `lambda-2`: @Composable () -> Unit = {
    AppTheme(content = `lambda-1`)
  }
}
