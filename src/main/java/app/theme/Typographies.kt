package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import units.TextUnitConverter

/**
 * Fixed type scale: tNN entries carry sizes 40 down to 20 sp, lNN entries 18 down to 10 sp, and
 * each property's digits match its size.
 */
data class Typographies(
    val t40: TextStyle2.LargeTitleStyle,
    val t32: TextStyle2.TitleStyle,
    val t28: TextStyle2.HeadlineStyle,
    val t24: TextStyle2.SubheadStyle,
    val t22: TextStyle2.BodyStyle,
    val t20: TextStyle2.CaptionStyle,
    val l18: TextStyle2.FootnoteStyle,
    val l16: TextStyle2.CalloutStyle,
    val l15: TextStyle2.LabelStyle,
    val l14: TextStyle2.TagStyle,
    val l13: TextStyle2.OverlineStyle,
    val l12: TextStyle2.SmallStyle,
    val l11: TextStyle2.MicroStyle,
    val l10: TextStyle2.TinyStyle,
) {

    /**
     * Each nested style fixes its own sp size; subclasses supply only the weight variants it
     * declares abstract.
     */
    interface TextStyle2 {
        val size: TextUnit

        abstract class LargeTitleStyle : TextStyle2 {
            override val size = TextUnitConverter.sp(40)

            abstract val regular: TextStyle
        }

        abstract class TitleStyle : TextStyle2 {
            override val size = TextUnitConverter.sp(32)

            abstract val regular: TextStyle
        }

        abstract class HeadlineStyle : TextStyle2 {
            override val size = TextUnitConverter.sp(28)

            abstract val regular: TextStyle
        }

        abstract class SubheadStyle : TextStyle2 {
            override val size = TextUnitConverter.sp(24)

            abstract val regular: TextStyle
        }

        abstract class BodyStyle : TextStyle2 {
            override val size = TextUnitConverter.sp(22)

            abstract val regular: TextStyle
        }

        /**
         * From 20 sp down the scale adds weights: medium here, bold at 18, heavy at 16 and 14.
         */
        abstract class CaptionStyle : TextStyle2 {
            override val size = TextUnitConverter.sp(20)

            abstract val regular: TextStyle
            abstract val medium: TextStyle
        }

        abstract class FootnoteStyle : TextStyle2 {
            override val size = TextUnitConverter.sp(18)

            abstract val regular: TextStyle
            abstract val medium: TextStyle
            abstract val bold: TextStyle
        }

        abstract class CalloutStyle : TextStyle2 {
            override val size = TextUnitConverter.sp(16)

            abstract val regular: TextStyle
            abstract val medium: TextStyle
            abstract val bold: TextStyle
            abstract val heavy: TextStyle
        }

        /**
         * Declares no weight variants, so implementations expose only the 15 sp size unless they
         * add their own styles.
         */
        abstract class LabelStyle : TextStyle2 {
            override val size = TextUnitConverter.sp(15)
        }

        abstract class TagStyle : TextStyle2 {
            override val size = TextUnitConverter.sp(14)

            abstract val regular: TextStyle
            abstract val medium: TextStyle
            abstract val bold: TextStyle
            abstract val heavy: TextStyle
        }

        /**
         * Sizes 13, 12 and 10 sp offer regular, medium and bold but no heavy.
         */
        abstract class OverlineStyle : TextStyle2 {
            override val size = TextUnitConverter.sp(13)

            abstract val regular: TextStyle
            abstract val medium: TextStyle
            abstract val bold: TextStyle
        }

        abstract class SmallStyle : TextStyle2 {
            override val size = TextUnitConverter.sp(12)

            abstract val regular: TextStyle
            abstract val medium: TextStyle
            abstract val bold: TextStyle
        }

        /**
         * Like LabelStyle, only the 11 sp size is fixed here; no weights are required.
         */
        abstract class MicroStyle : TextStyle2 {
            override val size = TextUnitConverter.sp(11)
        }

        abstract class TinyStyle : TextStyle2 {
            override val size = TextUnitConverter.sp(10)

            abstract val regular: TextStyle
            abstract val medium: TextStyle
            abstract val bold: TextStyle
        }
    }
}
