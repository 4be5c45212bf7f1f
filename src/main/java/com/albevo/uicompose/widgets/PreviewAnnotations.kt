package com.albevo.uicompose.widgets

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a widget in the light and the dark theme.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class AppPreview

/**
 * Preview of a widget in the light and the dark theme, left-to-right and right-to-left.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "Light RTL", showBackground = true, locale = "ar")
annotation class ThemePreviews
