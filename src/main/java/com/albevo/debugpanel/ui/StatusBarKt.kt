/*
 * Styles the activity window's status bar. It sets the bar colour from a colour resource and
 * passes on the light-icons choice, which defaults to the opposite of night mode.
 */
package com.albevo.debugpanel.ui

import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.calleria.utils.isNightMode
import com.calleria.utils.setLightStatusBar
import com.albevo.core.ui_kit.R

fun AppCompatActivity.applyStatusBar(
    color: Int = R.color.status_bar,
    transparent: Boolean = false,
    isLightStatusBar: Boolean = !isNightMode,
) {
    if (transparent) window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = getColor(color)
    window.setLightStatusBar(isLightStatusBar)
}
