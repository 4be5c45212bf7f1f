package com.albevo.uicompose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * One size of the type scale in its weights: regular, medium, semiBold, bold, heavy and black share
 * the size; small and large are one step below and above it. primary and secondary are the
 * emphasised (medium) and plain (regular) faces.
 */
@Immutable
class TextStyles(
    val regular: TextStyle,
    val medium: TextStyle,
    val semiBold: TextStyle,
    val bold: TextStyle,
    val heavy: TextStyle,
    val black: TextStyle,
    val small: TextStyle,
    val large: TextStyle,
) {
    val primary: TextStyle get() = medium
    val secondary: TextStyle get() = regular
    /** The size's plain face, as a title or body reads it (getTypography().title.style). */
    val style: TextStyle get() = regular

    /** Call forms of the same styles (some screens read getTypography().body().medium()). */
    fun regular(): TextStyle = regular
    fun medium(): TextStyle = medium
    fun semiBold(): TextStyle = semiBold
    fun bold(): TextStyle = bold
    fun heavy(): TextStyle = heavy
    fun black(): TextStyle = black
    fun small(): TextStyle = small
    fun large(): TextStyle = large
    fun primary(): TextStyle = primary
    fun secondary(): TextStyle = secondary

    companion object {
        fun of(fontFamily: FontFamily, size: TextUnit, lineHeight: TextUnit, step: TextUnit = 2.sp): TextStyles {
            fun style(weight: FontWeight, fontSize: TextUnit = size, height: TextUnit = lineHeight) =
                TextStyle(fontFamily = fontFamily, fontWeight = weight, fontSize = fontSize, lineHeight = height)
            return TextStyles(
                regular = style(FontWeight.Normal),
                medium = style(FontWeight.Medium),
                semiBold = style(FontWeight.SemiBold),
                bold = style(FontWeight.Bold),
                heavy = style(FontWeight.ExtraBold),
                black = style(FontWeight.Black),
                small = style(FontWeight.Normal, (size.value - step.value).sp, (lineHeight.value - step.value).sp),
                large = style(FontWeight.Normal, (size.value + step.value).sp, (lineHeight.value + step.value).sp),
            )
        }
    }
}

/**
 * The app's type scale, largest first. Screens read it through getTypography() (or
 * getLocalTypography(), appTypography(), typography) inside AppTheme.
 */
@Immutable
class Typography(
    val headings: TextStyles,
    val headline: TextStyles,
    val title: TextStyles,
    val subtitle: TextStyles,
    val body: TextStyles,
    val button: TextStyles,
    val label: TextStyles,
    val caption: TextStyles,
) {
    /** The same scale as headings, under the singular name. */
    val heading: TextStyles get() = headings
    val extraLarge: TextStyles get() = title
    val large: TextStyles get() = subtitle
    val medium: TextStyles get() = body
    val small: TextStyles get() = caption
    val labels: TextStyles get() = label
    /** Text typed into a field, and its hint (SearchComponent). */
    val input: TextStyle get() = body.regular
    val hint: TextStyle get() = body.regular

    /** Call forms of the same scales (some screens read getTypography().label().medium()). */
    fun headings(): TextStyles = headings
    fun headline(): TextStyles = headline
    fun title(): TextStyles = title
    fun subtitle(): TextStyles = subtitle
    fun body(): TextStyles = body
    fun paragraph(): TextStyles = body
    fun titleStyles(): TextStyles = title
    fun bodyStyles(): TextStyles = body
    fun button(): TextStyles = button
    fun label(): TextStyles = label
    fun caption(): TextStyles = caption
    fun heading(): TextStyles = heading
    fun large(): TextStyles = large
    fun medium(): TextStyles = medium
    fun small(): TextStyles = small

    companion object {
        fun of(fontFamily: FontFamily): Typography = Typography(
            headings = TextStyles.of(fontFamily, 24.sp, 32.sp),
            headline = TextStyles.of(fontFamily, 20.sp, 28.sp),
            title = TextStyles.of(fontFamily, 18.sp, 24.sp),
            subtitle = TextStyles.of(fontFamily, 16.sp, 22.sp),
            body = TextStyles.of(fontFamily, 14.sp, 20.sp),
            button = TextStyles.of(fontFamily, 14.sp, 20.sp),
            label = TextStyles.of(fontFamily, 12.sp, 16.sp),
            caption = TextStyles.of(fontFamily, 12.sp, 16.sp, 1.sp),
        )
    }
}
