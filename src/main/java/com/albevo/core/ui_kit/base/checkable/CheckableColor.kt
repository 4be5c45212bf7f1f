/*
 * Returns color unchanged when enabled, otherwise disabledColor composited over it.
 */
package com.albevo.core.ui_kit.base.checkable

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

fun pickColor(color: Color , disabledColor : Color, isEnabled : Boolean) : Color {
    return if (!isEnabled) disabledColor.compositeOver(color) else color
}
