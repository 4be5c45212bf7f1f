/*
 * Holds a circle button's sizes, Int colour values and counter-text settings as one immutable
 * value. shadowColor defaults to null and showBadgeText to true, and the empty companion can carry
 * extension functions.
 */
package com.albevo.uicompose.widgets

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.TextStyle

data class CommonCircleButtonConfig(
    val buttonSize: Dp,
    val contentPadding: Dp,
    val counterInset: Dp,
    val counterSize: Dp,
    val iconSize: Dp,
    val backgroundColor: Int,
    val iconTint: Int,
    val iconTintDisabled: Int,
    val shadowColor: Int? = null,
    val counterTextStyle: TextStyle,
    val counterTextColor: Int,
    val showBadgeText: Boolean = true,
    val pressedBackgroundColor: Int
) {
    companion object
}
