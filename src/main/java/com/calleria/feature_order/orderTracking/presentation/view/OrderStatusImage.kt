/*
 * Describes what the order status area shows: an icon that is either a tinted static drawable or a
 * Lottie animation, and how the status text is treated, either styled, hidden or left normal. The
 * companion factories build the combinations callers need, so callers pick one by name instead of
 * assembling Icon and Status by hand.
 */
package com.calleria.feature_order.orderTracking.presentation.view

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import resources.ColorRes
import resources.IconRes

data class OrderStatusImage(
    val icon: Icon,
    val status: Status = Status.Normal,
) {
    sealed interface Icon {
        data class Static(
            @DrawableRes
            val res: Int,
            @ColorInt
            val tint: Int = ColorRes.staticIconTint,
            val reverse: Boolean = false,
        ) : Icon

        /**
         * The repeat and showImmediate flags are carried through unchanged, and the lottie factory
         * defaults both to true.
         */
        data class Lottie(
            @RawRes
            val res: Int,
            val repeat: Boolean,
            val showImmediate: Boolean,
            @ColorInt
            val color: Int,
            val reverse: Boolean = false,
        ) : Icon
    }

    /**
     * Only Text carries styling, a color and a bold flag, for the status label; Hidden and Normal
     * carry no data.
     */
    sealed interface Status {
        class Text(
            @ColorInt
            val color: Int,
            val bold: Boolean,
        ) : Status

        object Hidden : Status
        object Normal : Status
    }

    companion object {
        /**
         * Every image built here pairs an animated icon with a Text status. By default the
         * animation repeats, shows immediately and uses non-bold text.
         */
        fun lottie(
            @RawRes res: Int,
            @ColorInt textColor: Int = IconRes.defaultStatusText,
            repeat: Boolean = true,
            showImmediate: Boolean = true,
            @ColorInt
            color: Int = ColorRes.statusImageTint,
            reverse: Boolean = false,
            bold: Boolean = false,
        ) = OrderStatusImage(
            icon = Icon.Lottie(
                res = res,
                repeat = repeat,
                showImmediate = showImmediate,
                color = color,
                reverse = reverse,
            ),
            status = Status.Text(
                color = textColor,
                bold = bold,
            )
        )

        fun staticWithText(
            @DrawableRes res: Int,
            @ColorInt textColor: Int = IconRes.defaultStatusText,
            @ColorInt tint: Int = ColorRes.statusImageTint,
            reverse: Boolean = false,
            bold: Boolean = false,
        ) = OrderStatusImage(
            icon = Icon.Static(
                res = res,
                tint = tint,
                reverse = reverse,
            ),
            status = Status.Text(
                color = textColor,
                bold = bold,
            )
        )
        /**
         * The parameter named textColor becomes the icon tint, since a Hidden status has no text
         * to color.
         */
        fun staticHidden(
            @DrawableRes res: Int,
            @ColorInt textColor: Int = ColorRes.statusImageTint,
            reverse: Boolean = false,
        ) = OrderStatusImage(
            icon = Icon.Static(
                res = res,
                tint = textColor,
                reverse = reverse,
            ),
            status = Status.Hidden
        )

        /**
         * The default tint is staticIconTint, the same as Icon.Static's own default, whereas the
         * other factories default to statusImageTint.
         */
        fun staticNormal(
            @DrawableRes res: Int,
            @ColorInt tint: Int = ColorRes.staticIconTint,
            reverse: Boolean = false,
        ) = OrderStatusImage(
            icon = Icon.Static(
                res = res,
                tint = tint,
                reverse = reverse,
            ),
            status = Status.Normal
        )
    }
}
