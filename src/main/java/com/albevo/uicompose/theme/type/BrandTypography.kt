/*
 * Builds the app's Typographies set for the brand font family, with the same roles and
 * weight-to-file layout as the alternative set but its own line heights and spacing. Every style
 * ends in buildTextStyle, whether it is declared through textStyle or called directly. That
 * builder turns off font padding and centers text within its line height, trimming the extra space
 * above the first line and below the last. fontFamily must stay above typography, because object
 * properties initialize in order and the builders read it.
 */
package com.albevo.uicompose.theme.type

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.text.style.LineHeightStyle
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
 * Typography on the brand font family; every style centers and trims its line height
 * and drops the font padding.
 */
object BrandTypography {
    /**
     * Each weight requested below has an exact entry here. ExtraBold loads FontIds.brandHeavy and
     * SemiBold loads FontIds.brandDisplay, since the link goes by weight rather than by resource
     * name.
     */
    private val fontFamily = FontFamily(
        Font(FontIds.brandBold, FontWeight.Bold),
        Font(FontIds.brandMedium, FontWeight.Medium),
        Font(FontIds.brandBlack, FontWeight.Black),
        Font(FontIds.brandHeavy, FontWeight.ExtraBold),
        Font(FontIds.brandRegular, FontWeight.Normal),
        Font(FontIds.brandDisplay, FontWeight.SemiBold),
    )

    /**
     * Evaluated once, on first access to BrandTypography. Each role object passes itself as style,
     * so its font size comes from the TextStyle2 subclass it extends; none of them override size.
     */
    val typography = Typographies(
        largeTitle = object : LargeTitleStyle() {
            // This is the tallest line height in the set, 48sp, and it has zero letter spacing
            // from the builder's default.
            override val regular: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.Normal,
                lineHeight = TextUnitConverter.sp(48)
            )
        },
        title = object : TitleStyle() {
            // Title display and regular go through buildTextStyle with no tracking, while bold
            // uses textStyle with -0.01em. All three share a 40sp line height.
            private val displayStyle: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.SemiBold,
                lineHeight = TextUnitConverter.sp(40)
            )

            private val regularStyle: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.Normal,
                lineHeight = TextUnitConverter.sp(40)
            )

            // bold requests ExtraBold, so it renders with FontIds.brandHeavy rather than
            // FontIds.brandBold.
            override val bold: TextStyle = textStyle(
                style = this,
                weight = FontWeight.ExtraBold,
                lineHeight = TextUnitConverter.sp(40),
                letterSpacing = TextUnitConverter.em(-0.01)
            )
        },
        headline = object : HeadlineStyle() {
            // In headline, display uses a 28sp line height while regular and heavy use 36sp, all
            // with -0.01em tracking.
            private val displayStyle: TextStyle = textStyle(
                style = this,
                weight = FontWeight.SemiBold,
                lineHeight = TextUnitConverter.sp(28),
                letterSpacing = TextUnitConverter.em(-0.01)
            )

            override val regular: TextStyle = textStyle(
                style = this,
                weight = FontWeight.Normal,
                lineHeight = TextUnitConverter.sp(36),
                letterSpacing = TextUnitConverter.em(-0.01)
            )

            private val heavyStyle: TextStyle = textStyle(
                style = this,
                weight = FontWeight.ExtraBold,
                lineHeight = TextUnitConverter.sp(36),
                letterSpacing = TextUnitConverter.em(-0.01)
            )
        },
        subhead = object : SubheadStyle() {
            // All subhead variants share a 28sp line height and the same tracking, and differ only
            // in weight.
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
            // Body has a single Normal variant on a 24sp line height with -0.01em tracking.
            override val regular: TextStyle = textStyle(
                style = this,
                weight = FontWeight.Normal,
                lineHeight = TextUnitConverter.sp(24),
                letterSpacing = TextUnitConverter.em(-0.01)
            )
        },
        caption = object : CaptionStyle() {
            // Caption regular uses a 28sp line height while heavy uses 24sp, so the two differ in
            // height as well as in weight.
            override val regular: TextStyle = textStyle(
                style = this,
                weight = FontWeight.Normal,
                lineHeight = TextUnitConverter.sp(28),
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
            // From footnote onward, styles call buildTextStyle directly and so get zero letter
            // spacing.
            override val regular: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.Normal,
                lineHeight = TextUnitConverter.sp(24)
            )

            // black requests ExtraBold, so it uses the FontIds.brandHeavy file, not
            // FontIds.brandBlack.
            override val black: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.ExtraBold,
                lineHeight = TextUnitConverter.sp(24)
            )

            // semiBold requests Medium, which maps to FontIds.brandMedium; the SemiBold weight
            // would map to FontIds.brandDisplay.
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
            // Callout variants share a 20sp line height. black and the private blackStyle get
            // identical arguments and so produce equal TextStyle values.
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
            // Label styles use an 18sp line height with no tracking.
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
            // Tag covers four weights on a 16sp line height.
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
            // Overline has no tracking in this set. Its regular variant requests ExtraBold, so the
            // default face of this role is the heavy file.
            override val regular: TextStyle = buildTextStyle(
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
        small = object : SmallStyle() {
            // small matches overline's 16sp line height and weights, regular again being
            // ExtraBold.
            override val regular: TextStyle = buildTextStyle(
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
        micro = object : MicroStyle() {
            // Micro's only style is Black on a 15sp line height.
            private val blackStyle: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.Black,
                lineHeight = TextUnitConverter.sp(15)
            )
        },
        tiny = object : TinyStyle() {
            // tiny uses the same three weights as small, at a 12sp line height.
            override val regular: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.ExtraBold,
                lineHeight = TextUnitConverter.sp(12)
            )

            override val medium: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.Medium,
                lineHeight = TextUnitConverter.sp(12)
            )

            override val bold: TextStyle = buildTextStyle(
                style = this,
                weight = FontWeight.Bold,
                lineHeight = TextUnitConverter.sp(12)
            )
        },
    )

    /**
     * fontSize comes from style.size and the family is always this object's fontFamily.
     * includeFontPadding = false drops the platform's extra font padding. Center with Trim.Both
     * then places any line-height surplus evenly and removes it at the outer edges. Example: a
     * line whose font needs 28sp under a 36sp line height gets 4sp above and 4sp below, and both
     * are trimmed, so that single line measures 28sp.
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
        lineHeight = lineHeight,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(
            LineHeightStyle.Alignment.Center,
            LineHeightStyle.Trim.Both
        )
    )

    /**
     * Public counterpart of buildTextStyle without the default, so callers outside this object
     * must choose a letter spacing. The result still carries the same padding and trimming
     * settings.
     */
    fun textStyle(
        style: TextStyle2,
        weight: FontWeight,
        lineHeight: TextUnit,
        letterSpacing: TextUnit
    ): TextStyle = buildTextStyle(style, weight, lineHeight, letterSpacing)
}
