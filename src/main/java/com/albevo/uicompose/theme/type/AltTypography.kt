/*
 * Builds the app's Typographies set for the alternative font family. It first declares one
 * six-weight FontFamily, then one anonymous subclass per text role, and each subclass overrides
 * its weight variants with concrete Compose TextStyles. Every style ends in buildTextStyle, which
 * takes the font size from the role object itself and adds only weight, line height and letter
 * spacing. It sets no line-height alignment or trimming and no font padding option. Object
 * properties initialize top to bottom, so fontFamily must stay above typography, whose initializer
 * reads it through buildTextStyle.
 */
package com.albevo.uicompose.theme.type

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.theme.Typographies
import app.theme.Typographies.TextStyle2
import app.theme.Typographies.TextStyle2.BodyStyle
import app.theme.Typographies.TextStyle2.CalloutStyle
import app.theme.Typographies.TextStyle2.CaptionStyle
import app.theme.Typographies.TextStyle2.FootnoteStyle
import app.theme.Typographies.TextStyle2.HeadlineStyle
import app.theme.Typographies.TextStyle2.LabelStyle
import app.theme.Typographies.TextStyle2.LargeTitleStyle
import app.theme.Typographies.TextStyle2.MicroStyle
import app.theme.Typographies.TextStyle2.OverlineStyle
import app.theme.Typographies.TextStyle2.SmallStyle
import app.theme.Typographies.TextStyle2.SubheadStyle
import app.theme.Typographies.TextStyle2.TagStyle
import app.theme.Typographies.TextStyle2.TinyStyle
import app.theme.Typographies.TextStyle2.TitleStyle
import resources.FontIds
import units.TextUnitConverter

/**
 * Typography on the alternative font family, without line height trimming.
 */
object AltTypography {
    /**
     * Maps each weight to one font resource, and Compose picks the entry whose weight matches the
     * request. Every weight requested below (Normal, Medium, SemiBold, Bold, ExtraBold, Black) has
     * an exact entry here. The link to files goes by these weights and not by resource names, so
     * ExtraBold loads FontIds.altHeavy and SemiBold loads FontIds.altDisplay.
     */
    private val fontFamily = FontFamily(
        Font(FontIds.altBold, FontWeight.Bold),
        Font(FontIds.altMedium, FontWeight.Medium),
        Font(FontIds.altBlack, FontWeight.Black),
        Font(FontIds.altHeavy, FontWeight.ExtraBold),
        Font(FontIds.altRegular, FontWeight.Normal),
        Font(FontIds.altDisplay, FontWeight.SemiBold),
    )

    /**
     * Evaluated once, when AltTypography is first accessed; every style below is built then and
     * reused afterwards. Each anonymous object passes itself as style. None of them override size,
     * so each font size comes from the TextStyle2 subclass it extends.
     */
    val typography = Typographies(
        largeTitle = object : LargeTitleStyle() {
            // largeTitle overrides only regular: a 40sp line height with slight negative tracking.
            // On a 20sp font, for example, -0.01em would tighten spacing by 0.2sp.
            override val regular: TextStyle = textStyle(
                style = this,
                weight = FontWeight.Normal,
                lineHeight = TextUnitConverter.sp(40),
                letterSpacing = TextUnitConverter.em(-0.01)
            )
        },
        title = object : TitleStyle() {
            // SemiBold resolves to the FontIds.altDisplay file. This 32sp line height is 4sp below
            // the 36sp used by the regular and bold title styles.
            private val displayStyle: TextStyle = textStyle(
                style = this,
                weight = FontWeight.SemiBold,
                lineHeight = TextUnitConverter.sp(32),
                letterSpacing = TextUnitConverter.em(-0.03)
            )

            private val regularStyle: TextStyle = textStyle(
                style = this,
                weight = FontWeight.Normal,
                lineHeight = TextUnitConverter.sp(36),
                letterSpacing = TextUnitConverter.em(-0.01)
            )

            // bold requests ExtraBold, so it renders with FontIds.altHeavy rather than
            // FontIds.altBold.
            override val bold: TextStyle = textStyle(
                style = this,
                weight = FontWeight.ExtraBold,
                lineHeight = TextUnitConverter.sp(36),
                letterSpacing = TextUnitConverter.em(-0.01)
            )
        },
        headline = object : HeadlineStyle() {
            // All headline variants keep -0.01em tracking; display uses a 28sp line height while
            // regular and heavy use 32sp.
            private val displayStyle: TextStyle = textStyle(
                style = this,
                weight = FontWeight.SemiBold,
                lineHeight = TextUnitConverter.sp(28),
                letterSpacing = TextUnitConverter.em(-0.01)
            )

            override val regular: TextStyle = textStyle(
                style = this,
                weight = FontWeight.Normal,
                lineHeight = TextUnitConverter.sp(32),
                letterSpacing = TextUnitConverter.em(-0.01)
            )

            private val heavyStyle: TextStyle = textStyle(
                style = this,
                weight = FontWeight.ExtraBold,
                lineHeight = TextUnitConverter.sp(32),
                letterSpacing = TextUnitConverter.em(-0.01)
            )
        },
        subhead = object : SubheadStyle() {
            // All three subhead variants share a 28sp line height and the same tracking, and
            // differ only in weight.
            override val regular: TextStyle = textStyle(
                style = this,
                weight = FontWeight.Normal,
                lineHeight = TextUnitConverter.sp(28),
                letterSpacing = TextUnitConverter.em(-0.01)
            )

            private val heavyStyle: TextStyle = textStyle(
                style = this,
                weight = FontWeight.ExtraBold,
                lineHeight = TextUnitConverter.sp(28),
                letterSpacing = TextUnitConverter.em(-0.01)
            )

            private val blackStyle: TextStyle = textStyle(
                style = this,
                weight = FontWeight.Black,
                lineHeight = TextUnitConverter.sp(28),
                letterSpacing = TextUnitConverter.em(-0.01)
            )
        },
        body = object : BodyStyle() {
            // Body has a single Normal variant on a 24sp line height.
            override val regular: TextStyle = textStyle(
                style = this,
                weight = FontWeight.Normal,
                lineHeight = TextUnitConverter.sp(24),
                letterSpacing = TextUnitConverter.em(-0.01)
            )
        },
        caption = object : CaptionStyle() {
            // Caption regular and heavy share every metric and differ only in weight, Normal
            // versus ExtraBold.
            override val regular: TextStyle = textStyle(
                style = this,
                weight = FontWeight.Normal,
                lineHeight = TextUnitConverter.sp(24),
                letterSpacing = TextUnitConverter.em(-0.01)
            )

            override val heavy: TextStyle = textStyle(
                style = this,
                weight = FontWeight.ExtraBold,
                lineHeight = TextUnitConverter.sp(24),
                letterSpacing = TextUnitConverter.em(-0.01)
            )
        },
        footnote = object : FootnoteStyle() {
            // From footnote through tag, styles call buildTextStyle directly, so letter spacing
            // falls back to its zero default instead of the -0.01em used above.
            override val regular: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.Normal,
                lineHeight = TextUnitConverter.sp(24)
            )

            // black requests ExtraBold, so it renders with the FontIds.altHeavy file, not
            // FontIds.altBlack.
            override val black: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.ExtraBold,
                lineHeight = TextUnitConverter.sp(24)
            )

            // semiBold requests Medium, which maps to FontIds.altMedium; in this family the
            // SemiBold weight maps to FontIds.altDisplay instead.
            override val semiBold: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.Medium,
                lineHeight = TextUnitConverter.sp(24)
            )

            private val boldStyle: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.Bold,
                lineHeight = TextUnitConverter.sp(24)
            )
        },
        callout = object : CalloutStyle() {
            // Callout variants all use a 20sp line height. black and the private blackStyle
            // receive identical arguments, so they produce equal TextStyle values.
            override val regular: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.Normal,
                lineHeight = TextUnitConverter.sp(20)
            )

            private val blackStyle: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.Black,
                lineHeight = TextUnitConverter.sp(20)
            )

            override val heavy: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.ExtraBold,
                lineHeight = TextUnitConverter.sp(20)
            )

            override val semiBold: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.Medium,
                lineHeight = TextUnitConverter.sp(20)
            )

            // This member named black uses the weight listed for the black font file.
            override val black: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.Black,
                lineHeight = TextUnitConverter.sp(20)
            )
        },
        label = object : LabelStyle() {
            // Label styles use an 18sp line height with zero letter spacing.
            private val heavyStyle: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.ExtraBold,
                lineHeight = TextUnitConverter.sp(18)
            )

            private val boldStyle: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.Bold,
                lineHeight = TextUnitConverter.sp(18)
            )
        },
        tag = object : TagStyle() {
            // Tag covers four weights on a 16sp line height, all with zero spacing.
            override val regular: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.Normal,
                lineHeight = TextUnitConverter.sp(16)
            )

            override val heavy: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.ExtraBold,
                lineHeight = TextUnitConverter.sp(16)
            )

            override val medium: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.Medium,
                lineHeight = TextUnitConverter.sp(16)
            )

            override val bold: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.Bold,
                lineHeight = TextUnitConverter.sp(16)
            )
        },
        overline = object : OverlineStyle() {
            // Overline goes back through textStyle with positive tracking: on a 12sp font, 0.01em
            // widens spacing by 0.12sp. Its regular variant requests ExtraBold, so the default
            // face of this role is the heavy file.
            override val regular: TextStyle = textStyle(
                style = this,
                weight = FontWeight.ExtraBold,
                lineHeight = TextUnitConverter.sp(16),
                letterSpacing = TextUnitConverter.em(0.01)
            )

            override val medium: TextStyle = textStyle(
                style = this,
                weight = FontWeight.Medium,
                lineHeight = TextUnitConverter.sp(16),
                letterSpacing = TextUnitConverter.em(0.01)
            )

            override val bold: TextStyle = textStyle(
                style = this,
                weight = FontWeight.Bold,
                lineHeight = TextUnitConverter.sp(16),
                letterSpacing = TextUnitConverter.em(0.01)
            )
        },
        small = object : SmallStyle() {
            // small repeats overline's weights and +0.01em tracking, with the line height reduced
            // to 14sp.
            override val regular: TextStyle = textStyle(
                style = this,
                weight = FontWeight.ExtraBold,
                lineHeight = TextUnitConverter.sp(14),
                letterSpacing = TextUnitConverter.em(0.01)
            )

            override val medium: TextStyle = textStyle(
                style = this,
                weight = FontWeight.Medium,
                lineHeight = TextUnitConverter.sp(14),
                letterSpacing = TextUnitConverter.em(0.01)
            )

            override val bold: TextStyle = textStyle(
                style = this,
                weight = FontWeight.Bold,
                lineHeight = TextUnitConverter.sp(14),
                letterSpacing = TextUnitConverter.em(0.01)
            )
        },
        micro = object : MicroStyle() {
            // Micro's only style is Black on a 15sp line height.
            private val blackStyle: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.Black,
                lineHeight = TextUnitConverter.sp(15)
            )
        },
        tiny = object : TinyStyle() {
            // tiny follows the same weights and tracking as small and overline, at a 12sp line
            // height.
            override val regular: TextStyle = textStyle(
                style = this,
                weight = FontWeight.ExtraBold,
                lineHeight = TextUnitConverter.sp(12),
                letterSpacing = TextUnitConverter.em(0.01)
            )

            override val medium: TextStyle = textStyle(
                style = this,
                weight = FontWeight.Medium,
                lineHeight = TextUnitConverter.sp(12),
                letterSpacing = TextUnitConverter.em(0.01)
            )

            override val bold: TextStyle = textStyle(
                style = this,
                weight = FontWeight.Bold,
                lineHeight = TextUnitConverter.sp(12),
                letterSpacing = TextUnitConverter.em(0.01)
            )
        },
    )

    /**
     * Single point that turns a role, a weight and metrics into a TextStyle. fontSize is read from
     * style.size, and the family is always this object's fontFamily. When a caller omits
     * letterSpacing, sp(0) applies, which adds no spacing. No lineHeightStyle or platform options
     * are set, so Compose defaults apply to both.
     */
    private fun buildTextStyle(
        style: TextStyle2,
        weight: FontWeight,
        lineHeight: TextUnit,
        letterSpacing: TextUnit = TextUnitConverter.sp(0)
    ): TextStyle = TextStyle(
        fontSize = style.size,
        fontWeight = weight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight
    )

    /**
     * Public counterpart of buildTextStyle without the default, so callers outside this object
     * must choose a letter spacing. For the same arguments it returns the same style as
     * buildTextStyle.
     */
    fun textStyle(
        style: TextStyle2,
        weight: FontWeight,
        lineHeight: TextUnit,
        letterSpacing: TextUnit
    ): TextStyle = buildTextStyle(style, weight, lineHeight, letterSpacing)
}
