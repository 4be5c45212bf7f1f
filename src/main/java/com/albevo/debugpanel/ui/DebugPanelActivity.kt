/*
 * Hosts a scrollable debug screen of UI-kit component previews inside a ComposeView that comes
 * from the activity's XML layout. onCreate applies system bar insets, sets the layout, styles the
 * status bar and then sets Compose content. That content keeps one dark-theme flag, seeded from
 * the system theme. The night-mode checkbox changes the flag, and the flag drives the inner
 * AppTheme and the previews that take it.
 */
package com.albevo.debugpanel.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.calleria.utils.applySystemBarInsets
import com.albevo.debugpanel.R
import theme.AppTheme

class DebugPanelActivity : AppCompatActivity() {
    private lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        applySystemBarInsets()
        super.onCreate(savedInstanceState)

        // This must run before findViewById below, because compose_view is looked up in this
        // layout. applyStatusBar then runs with all of its defaults.
        setContentView(R.layout.activity_debug_panel)
        applyStatusBar()

        composeView = findViewById(R.id.compose_view)
        composeView.setContent {
            AppTheme {
                // The panel starts in the system theme and can be switched from its own checkbox
                val isSystemDarkTheme = isSystemInDarkTheme()
                // remember keeps the flag across recompositions, so once the content is composed a
                // later change of the system theme does not reset it.
                val (isDarkTheme, onDarkThemeChange) = remember { mutableStateOf(isSystemDarkTheme) }

                AppTheme(isDarkTheme) {
                    // Modifier order matters here: the scroll wraps everything and the 8dp padding
                    // comes next, so the background colour fills only the area inside that
                    // padding.
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .padding(8.dp)
                            .background(colorResource(R.color.background))
                    ) {
                        Column(modifier = Modifier.padding(12.dp)) {
                            // The checkbox receives the setter, and toggling it recomposes this
                            // block so the inner AppTheme switches.
                            showNightModeCheckbox(isDarkTheme, onDarkThemeChange)

                            showCounterButton(isDarkTheme)
                            showButtonStatesPreview()
                            showTertiaryButtonStates()
                            showCircleButtonStates()
                            showRedLinkButtonStates()
                            showLinkButtonStates()
                            showFloatingButtonStates()
                            showTertiaryToggleButtonStates()
                            showCopyButtonStates(isDarkTheme)
                            showSliderButtonStates()
                        }
                    }
                }
            }
        }
    }
}
