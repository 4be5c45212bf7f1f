package com.calleria

import android.view.View
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

/**
 * Prepares a screen's root view before the base fragment handles it: the status bar icons are
 * drawn dark on a light screen (isLightStatusBar) and light on a dark one, such as the video feed.
 */
fun Fragment.setupView(view: View, isLightStatusBar: Boolean) {
    val window = requireActivity().window
    WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = isLightStatusBar
}
