/*
 * Holds the shape, size, text and icon settings for a counter button as read-only values.
 * Hand-written equals, hashCode and toString give it value semantics over all eight properties, so
 * two instances built from the same values compare equal. disabledIconAlpha is the only property
 * with a default, 0.16.
 */
package com.albevo.uicompose.widgets

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

class CounterButtonStyle(
    val radius: Dp,
    val height: Dp,
    val textStyle: TextStyle,
    val textMinWidth: Dp,
    val iconSize: Dp,
    val disabledIconAlpha: Float = 0.16f,
    val iconPadding: Dp,
    val rippleRoundRadius: Dp,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CounterButtonStyle) return false

        if (radius != other.radius) return false
        if (height != other.height) return false
        if (textStyle != other.textStyle) return false
        if (textMinWidth != other.textMinWidth) return false
        if (iconSize != other.iconSize) return false
        // The float field uses compareTo where the other fields use !=. All eight fields are
        // checked, matching the fields combined in hashCode, so equal objects always hash alike.
        if (disabledIconAlpha.compareTo(other.disabledIconAlpha) != 0) return false
        if (iconPadding != other.iconPadding) return false
        if (rippleRoundRadius != other.rippleRoundRadius) return false

        return true
    }

    override fun hashCode(): Int {
        // Field hashes are folded in declaration order with multiplier 31. For example, with only
        // two fields of hash 2 and 5 the result would be 31*2+5 = 67.
        var result = radius.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + textStyle.hashCode()
        result = 31 * result + textMinWidth.hashCode()
        result = 31 * result + iconSize.hashCode()
        result = 31 * result + disabledIconAlpha.hashCode()
        result = 31 * result + iconPadding.hashCode()
        result = 31 * result + rippleRoundRadius.hashCode()
        return result
    }

    override fun toString(): String {
        return "CounterButtonConfig(" +
            "radius=$radius, " +
            "height=$height, " +
            "textStyle=$textStyle, " +
            "textMinWidth=$textMinWidth, " +
            "iconSize=$iconSize, " +
            "disabledIconAlpha=$disabledIconAlpha, " +
            "iconPadding=$iconPadding, " +
            "rippleRoundRadius=$rippleRoundRadius" +
            ")"
    }

    /**
     * This empty named companion gives extension functions a receiver, so they can be called as
     * CounterButtonStyle.name().
     */
    companion object CounterStyleScope
}
