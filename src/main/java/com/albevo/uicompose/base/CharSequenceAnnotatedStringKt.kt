/*
 * Turns any CharSequence into a Compose AnnotatedString. An AnnotatedString is returned as it is,
 * and text without spans is wrapped with no styles. For a Spanned, the text is copied into a
 * builder, and each attached span of any type is turned into a SpanStyle over the same start and
 * end offsets. Bullet spans and span types that are not handled still add an empty SpanStyle. A
 * StyleSpan whose style is not one of the four Typeface constants adds nothing.
 */
package com.albevo.uicompose.base

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Converts a CharSequence into an AnnotatedString, mapping the supported Android spans to SpanStyles
fun CharSequence.toAnnotatedString(): AnnotatedString {
    // AnnotatedString is checked first because falling through to the last branch would rebuild it
    // from toString() and lose its styles.
    return when (this) {
        is AnnotatedString -> this
        is Spanned -> AnnotatedString.Builder().apply {
            // The text is appended at offset zero of an empty builder, so offsets from the Spanned
            // line up one to one with the builder and can be used unchanged.
            append(this@toAnnotatedString.toString())
            // Asking for Any over the full length returns every span whatever its type, and the
            // when below sorts them.
            val allSpans: Array<Any> =
                this@toAnnotatedString.getSpans(0, this@toAnnotatedString.length, Any::class.java)
            for (span in allSpans) {
                // These calls go to the source Spanned, since the builder has no such methods, and
                // they give the same start-inclusive, end-exclusive range that addStyle expects.
                val spanStart = getSpanStart(span)
                val spanEnd = getSpanEnd(span)
                when (span) {
                    is StyleSpan -> when (span.style) {
                        // Each Typeface constant sets both style and weight, so BOLD also forces
                        // normal style and ITALIC forces normal weight over that range.
                        Typeface.BOLD_ITALIC -> {
                            addStyle(
                                SpanStyle(
                                    fontStyle = FontStyle.Italic,
                                    fontWeight = FontWeight.Bold
                                ),
                                spanStart,
                                spanEnd
                            )
                        }
                        Typeface.BOLD -> {
                            addStyle(
                                SpanStyle(
                                    fontStyle = FontStyle.Normal,
                                    fontWeight = FontWeight.Bold
                                ),
                                spanStart,
                                spanEnd
                            )
                        }

                        Typeface.ITALIC -> {
                            addStyle(
                                SpanStyle(
                                    fontStyle = FontStyle.Italic,
                                    fontWeight = FontWeight.Normal
                                ),
                                spanStart,
                                spanEnd
                            )
                        }
                        Typeface.NORMAL -> {
                            addStyle(
                                SpanStyle(
                                    fontStyle = FontStyle.Normal,
                                    fontWeight = FontWeight.Normal
                                ),
                                spanStart,
                                spanEnd
                            )
                        }
                        else -> Unit
                    }
                    is TypefaceSpan -> {
                        addStyle(
                            SpanStyle(
                                fontFamily = when (span.family) {
                                    // The span's family string is compared with the names of
                                    // Compose's generic families, such as sans-serif; a null or
                                    // any other family name falls back to FontFamily.Default.
                                    FontFamily.SansSerif.name -> FontFamily.SansSerif
                                    FontFamily.Serif.name -> FontFamily.Serif
                                    FontFamily.Monospace.name -> FontFamily.Monospace
                                    FontFamily.Cursive.name -> FontFamily.Cursive
                                    else -> FontFamily.Default
                                }
                            ),
                            spanStart,
                            spanEnd
                        )
                    }
                    is BulletSpan -> addStyle(SpanStyle(), spanStart, spanEnd)
                    is AbsoluteSizeSpan -> {
                        // Pixel sizes are converted to sp with the system display metrics
                        val res = Resources.getSystem()
                        // With dip set, the number is used as sp unchanged, so 16 becomes 16.sp;
                        // otherwise pixels are divided by density times font scale, so 42 px at
                        // density 3.0 and scale 1.0 gives 14.sp.
                        addStyle(
                            SpanStyle(
                                fontSize =
                                (if (span.dip) span.size.toFloat() else span.size / (res.displayMetrics.density * res.configuration.fontScale)).sp
                            ), spanStart, spanEnd
                        )
                    }

                    is RelativeSizeSpan -> {
                        // sizeChange is a multiplier of the surrounding size, so 1.5f becomes
                        // 1.5.em, one and a half times the inherited font size.
                        addStyle(
                            SpanStyle(
                                fontSize = span.sizeChange.em
                            ), spanStart, spanEnd
                        )
                    }

                    is StrikethroughSpan -> {
                        addStyle(
                            SpanStyle(
                                textDecoration = TextDecoration.LineThrough,
                            ), spanStart, spanEnd
                        )
                    }

                    is UnderlineSpan -> {
                        addStyle(
                            SpanStyle(
                                textDecoration = TextDecoration.Underline,
                            ), spanStart, spanEnd
                        )
                    }

                    is SuperscriptSpan -> {
                        // Superscript and subscript map to Compose's predefined shifts, which move
                        // text by half the font size, not by any offset the span itself would
                        // compute.
                        addStyle(
                            SpanStyle(
                                baselineShift = BaselineShift.Superscript,
                            ), spanStart, spanEnd
                        )
                    }
                    is SubscriptSpan -> {
                        addStyle(
                            SpanStyle(
                                baselineShift = BaselineShift.Subscript,
                            ), spanStart, spanEnd
                        )
                    }
                    is ForegroundColorSpan -> {
                        // foregroundColor is a packed ARGB int, and Color(Int) reads the same
                        // layout, so alpha is kept.
                        addStyle(
                            SpanStyle(
                                color = androidx.compose.ui.graphics.Color(span.foregroundColor)
                            ), spanStart, spanEnd
                        )
                    }
                    else -> {
                        // Any other span, such as a custom one, still adds a SpanStyle with no
                        // attributes set, which covers its range without changing how the text
                        // looks.
                        addStyle(
                            SpanStyle(
                            ), spanStart, spanEnd
                        )
                    }
                }
            }
        }.toAnnotatedString()
        else -> AnnotatedString(text = this.toString())
    }
}
