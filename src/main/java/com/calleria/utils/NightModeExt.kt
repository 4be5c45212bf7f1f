package com.calleria.utils

import android.content.Context
import android.content.res.Configuration

/**
 * True when the context's configuration is in night (dark) mode.
 */
val Context.isNightMode: Boolean
    get() = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/** The same check under the name the interceptors and screens call. */
fun Context.isDarkMode(): Boolean = isNightMode
