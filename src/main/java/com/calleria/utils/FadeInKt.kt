package com.calleria.utils

import android.content.Context
import android.util.TypedValue
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.annotation.AttrRes

/**
 * A fade-in lasting the theme's [durationAttr] (an integer attribute, in milliseconds); 300 ms when
 * the theme does not set it.
 */
fun Context.fadeIn(@AttrRes durationAttr: Int): Animation = AlphaAnimation(0f, 1f).apply {
    val value = TypedValue()
    duration = if (theme.resolveAttribute(durationAttr, value, true) &&
        value.type in TypedValue.TYPE_FIRST_INT..TypedValue.TYPE_LAST_INT
    ) value.data.toLong() else 300L
}
