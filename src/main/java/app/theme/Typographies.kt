/*
 * Defines the type scale the theme hands out. One data class holds an object per step, and each
 * step's abstract class fixes its size and, for most steps, lists the weighted TextStyle values a
 * subclass must supply. AppTheme provides an instance through a composition local, so callers pick
 * a step and then a weight, such as typography.callout.semiBold.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import units.TextUnitConverter

/**
 * Fixed type scale from largeTitle (40 sp) down to tiny (10 sp); each style object fixes its size.
 */
data class Typographies(
    val largeTitle: TextStyle2.LargeTitleStyle,
    val title: TextStyle2.TitleStyle,
    val headline: TextStyle2.HeadlineStyle,
    val subhead: TextStyle2.SubheadStyle,
    val body: TextStyle2.BodyStyle,
    val caption: TextStyle2.CaptionStyle,
    val footnote: TextStyle2.FootnoteStyle,
    val callout: TextStyle2.CalloutStyle,
    val label: TextStyle2.LabelStyle,
    val tag: TextStyle2.TagStyle,
    val overline: TextStyle2.OverlineStyle,
    val small: TextStyle2.SmallStyle,
    val micro: TextStyle2.MicroStyle,
    val tiny: TextStyle2.TinyStyle,
) {

    /**
     * Shared by every step, so code can read size without knowing which step it holds.
     */
    interface TextStyle2 {
        val size: TextUnit

        abstract class LargeTitleStyle : TextStyle2 {
            /**
             * Size is set in this base class, so concrete styles only add their TextStyle values,
             * here a single regular weight.
             */
            override val size = TextUnitConverter.sp(40)

            abstract val regular: TextStyle
        }

        abstract class TitleStyle : TextStyle2 {
            override val size = TextUnitConverter.sp(32)

            /**
             * Title offers only bold, unlike the regular-only steps around it.
             */
            abstract val bold: TextStyle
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
         * From 20 sp down the scale adds weights: heavy here, black and semiBold at 18 and 16.
         */
        abstract class CaptionStyle : TextStyle2 {
            override val size = TextUnitConverter.sp(20)

            abstract val regular: TextStyle
            abstract val heavy: TextStyle
        }

        /**
         * Footnote is the only step with regular, black and semiBold but no heavy.
         */
        abstract class FootnoteStyle : TextStyle2 {
            override val size = TextUnitConverter.sp(18)

            abstract val regular: TextStyle
            abstract val black: TextStyle
            abstract val semiBold: TextStyle
        }

        abstract class CalloutStyle : TextStyle2 {
            override val size = TextUnitConverter.sp(16)

            abstract val regular: TextStyle
            abstract val heavy: TextStyle
            abstract val semiBold: TextStyle
            abstract val black: TextStyle
        }

        /**
         * Label declares a size but no TextStyle members, so its subclasses add any weights they
         * expose.
         */
        abstract class LabelStyle : TextStyle2 {
            override val size = TextUnitConverter.sp(15)
        }

        abstract class TagStyle : TextStyle2 {
            /**
             * From 14 sp down, steps add medium and bold next to regular; Tag alone also adds
             * heavy.
             */
            override val size = TextUnitConverter.sp(14)

            abstract val regular: TextStyle
            abstract val medium: TextStyle
            abstract val bold: TextStyle
            abstract val heavy: TextStyle
        }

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

        abstract class MicroStyle : TextStyle2 {
            /**
             * Like Label, Micro fixes only the size.
             */
            override val size = TextUnitConverter.sp(11)
        }

        abstract class TinyStyle : TextStyle2 {
            override val size = TextUnitConverter.sp(10)

            /**
             * Tiny, the bottom of the scale, repeats the regular, medium and bold set of Overline
             * and Small.
             */
            abstract val regular: TextStyle
            abstract val medium: TextStyle
            abstract val bold: TextStyle
        }
    }
}
