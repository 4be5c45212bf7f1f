package com.albevo.uicompose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.appColors
import theme.appTypography

/**
 * Base sealed class implementing [ButtonTheme] for consistent button styling.
 *
 * Provides default styling for:
 * - Background and content colors
 * - Icon size
 * - Border color
 * - Text style
 * - Disabled color
 *
 * Can be extended for custom button styles with different sizes, colors, or icon treatments.
 *
 * ### Example: Custom Large Button
 * ```kotlin
 * val largeStyle = ButtonStyleBase.LargeButtonStyle()
 * ```
 */
sealed class ButtonStyleBase : ButtonTheme {

    //region -------------------- Constants --------------------

    /** üîß Constant used as base unit for internal paddings and icon sizing */
    private val baseSpacing: Dp = 16.dp

    //endregion

    //region -------------------- ButtonTheme Base Styling --------------------

    /** ‚úÖ Background color from theme */
    override val backgroundColor: Color
        @Composable get() =
        colorResource(appColors().surface())

    /** ‚úÖ Optional icon tint (null by default) */
    @Composable
    open fun getIconColorFilter(): Color? {
        // Null means no tint is applied here; outlined styles override this to return an icon
        // colour instead.
        return null
    }

    /** ‚úÖ Text and icon color from theme */
    override val contentColor: Color
        @Composable get() =
        colorResource(appColors().defaultContent())

    /** ‚úÖ Icon size using base spacing */
    override val iconSize: Dp get() = baseSpacing

    /** ‚úÖ Horizontal padding slightly larger than base spacing */
    override val horizontalPadding: Dp get() = baseSpacing + 4.dp

    /** ‚úÖ Border color, same as the content color */
    override val borderColor: Color
        @Composable get() =
        colorResource(appColors().defaultContent())

    /** ‚úÖ Text style using body typography */
    override val textStyle: TextStyle
        @Composable get() =
        appTypography().body().medium()

    /** ‚úÖ Disabled color from theme */
    override val disabledColor: Color
        @Composable get() =
        colorResource(appColors().mutedContent())
    //endregion

    //region -------------------- Subclass Implementations --------------------

    /**
     * ü™Ñ A large button style with a minimum height of 40.dp.
     */
    class LargeButtonStyle : ButtonStyleBase() {
        // Only the minimum height is set here; icon size, padding, colours and text style keep the
        // base values, so this style has a 16.dp icon and 20.dp horizontal padding.
        override val minHeight: Dp get() = 40.dp
    }

    /**
     * ü™Ñ A medium button style with compact height (32.dp) and a smaller icon (12.dp).
     */
    class MediumButtonStyle : ButtonStyleBase() {
        /**
         * Compact variant: 32.dp minimum height. Horizontal padding is not overridden and stays at
         * 20.dp (16.dp base plus 4.dp).
         */
        override val minHeight: Dp get() = 32.dp
        /**
         * Replaces the 16.dp base icon size; padding does not shrink with it.
         */
        override val iconSize: Dp get() = 12.dp
    }

    //endregion
}
