package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

import android.content.Context
import android.os.Build

/**
 * Facts about the device the shared module needs.
 */
object DeviceUtils {
    /**
     * True on Android 10 and later, the first versions with a system dark theme.
     */
    @Suppress("UNUSED_PARAMETER")
    fun isDarkModeSupported(context: Context): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
