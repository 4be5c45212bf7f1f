package com.calleria

import android.view.View
import androidx.core.view.ViewCompat

// Before layout the view's own direction may not be resolved yet, so the configuration is used
val View.isRtl: Boolean
    get() = if (ViewCompat.isLaidOut(this)) {
        // Once the view is laid out, its resolved direction takes in any direction inherited from
        // its parent.
        layoutDirection == View.LAYOUT_DIRECTION_RTL
    } else {
        resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }
