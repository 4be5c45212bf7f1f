package com.calleria.utils

import android.app.Activity
import androidx.core.view.WindowCompat

/**
 * Window set-up an activity applies before its content is created: the content is laid out
 * behind the system bars (edge to edge) and the screen pads itself by their insets.
 */
object ActivityConfigurator {

    fun configure(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }
}
