/*
 * Switches the status bar between dark icons for light backgrounds and light icons, using
 * WindowInsetsController on API 30 and above and the systemUiVisibility flag below that.
 */
package com.calleria.utils

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController

fun Window.setLightStatusBar(isLight: Boolean) {
    if (Build.VERSION_CODES.R <= Build.VERSION.SDK_INT) {
        // The mask limits the change to the light-status-bar bit, and an appearance of 0 clears
        // it.
        insetsController?.setSystemBarsAppearance(
            if (isLight) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
        )
    } else {
        // Only the light-status-bar bit is set or cleared, and other flags are kept.
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = if (isLight) decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
