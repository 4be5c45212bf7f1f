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
 * Base sealed class implementing [ButtonTheme] for styled outlined buttons.
 *
 * Provides default styling for:
 * - Outline color
 * - Text and icon colors
 * - Icon size
 * - Padding
 * - Disabled state
 *
 * Can be extended for specific use cases like large or secondary outlined buttons.
 *
 * ### Example: Large Outlined Button
 * ```kotlin
 * val style = OutlinedButtonStyleBase.LargeOutlinedButtonStyle()
 * ```
 */
sealed class OutlinedButtonStyleBase : ButtonStyleBase() {

    //region -------------------- Constants --------------------

    /** üîß Constant used as base unit for internal paddings and icon sizing */
    private val baseSpacing: Dp = 16.dp

    //endregion

    //region -------------------- ButtonTheme Base Styling --------------------

    /** üî≥ Background color from theme */
    override val backgroundColor: Color
        @Composable get() =
        colorResource(appColors().surface())

    /** ‚úÖ Content (text/icon) color uses primary color */
    override val contentColor: Color
        @Composable get() =
        colorResource(appColors().primary())

    /** ‚úÖ Icon size using base spacing */
    override val iconSize: Dp get() = baseSpacing

    /** ‚úÖ Horizontal padding slightly larger than base spacing */
    override val horizontalPadding: Dp get() = baseSpacing + 4.dp

    /** ‚úÖ Border color matches primary color */
    override val borderColor: Color
        @Composable get() =
        colorResource(appColors().primary())

    /** ‚úÖ Text style uses body font */
    override val textStyle: TextStyle
        @Composable get() =
        appTypography().body().medium()

    /** ‚úÖ Disabled color from theme */
    override val disabledColor: Color
        @Composable get() =
        colorResource(appColors().mutedContent())

    /**
     * ‚úÖ Returns the icon tint, taken from [getIconColor].
     */
    @Composable
    override fun getIconColorFilter(): Color? =
        getIconColor()

    /**
     * ‚úÖ Returns the color used for the icon.
     * This defaults to the theme's icon tint but can be overridden by subclasses.
     */
    @Composable
    open fun getIconColor(): Color =
        colorResource(appColors().iconTint())


    //endregion

    //region -------------------- Subclass Implementations --------------------

    /**
     * ü™Ñ A large outlined button with a minimum height of 40.dp.
     */
    class LargeOutlinedButtonStyle : OutlinedButtonStyleBase() {
        // Keeps the outlined defaults for everything except height: 16.dp icon, 20.dp padding,
        // primary content and border colours, and the icon tint from getIconColor.
        override val minHeight: Dp get() = 40.dp
    }

    /**
     * ü™Ñ A compact outlined button with reduced height (32.dp) and icon size (12.dp).
     */
    open class OutlinedButtonStyle : OutlinedButtonStyleBase() {
        /**
         * Open so the secondary style can inherit this compact size and caption text style and
         * change only its colours.
         */
        override val minHeight: Dp get() = 32.dp
        /**
         * Overrides the 16.dp outlined default. This base keeps its own private 16.dp baseSpacing
         * because the parent's copy is private and cannot be read here.
         */
        override val iconSize: Dp get() = 12.dp

        /** ‚úÖ Text style uses caption font */
        override val textStyle: TextStyle
            @Composable get() =
            appTypography().caption().medium()

    }

    /**
     * ü™Ñ A secondary outlined button style with customized content and icon tint colors.
     *
     * This style overrides:
     * - [getContentColor] to use a secondary text color.
     * - [getDisabledColor] for a muted disabled state.
     * - [getIconColorFilter] and [getIconColor] to apply secondary icon tinting.
     */
    class SecondaryOutlinedButtonStyle : OutlinedButtonStyle() {

        /** ‚úÖ Use secondary content color for text and icon */
        override val contentColor: Color
            @Composable get() =
            colorResource(appColors().secondaryContent())

        /** ‚úÖ Use a lighter gray for disabled content */
        override val disabledColor: Color
            @Composable get() =
            colorResource(appColors().secondaryDisabled())

        /** ‚úÖ Icon tint from icon color */
        @Composable
        override fun getIconColorFilter(): Color? =
            getIconColor()

        /** ‚úÖ Icon color for secondary emphasis */
        @Composable
        override fun getIconColor(): Color =
            colorResource(appColors().secondaryIconTint())
    }
    //endregion
}
