/*
 * Turns numbers into display text. Most formatters use one shared "#.##" DecimalFormat, resetting
 * it to English symbols with a '.' separator before each use, and drop the result into a string
 * template from resources. formatCompact builds its own formatters and shortens values from 1000
 * on. The NumberFormatUtil object forwards to these functions and adds locale-grouped formatting
 * and digit parsing.
 */
package com.calleria

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import app.base.viewmodel.StringIds
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Shared by every caller: at most two fraction digits, no trailing zeros and no grouping, so 12.5
 * gives "12.5", 3.0 gives "3" and 12500.0 gives "12500".
 */
private val decimalFormat = DecimalFormat("#.##")

/**
 * Symbols are reassigned on each call, so the separator is "." whatever the device locale.
 */
fun formatDecimal(value: Double): String = decimalFormat.apply {
    decimalFormatSymbols = createSymbols()
}.format(value)

fun formatInteger(value: Int): String = decimalFormat.apply {
    decimalFormatSymbols = createSymbols()
}.format(value)

fun formatPriceDecimal(value: Double, context: Context): String = String.format(
    context.getString(StringIds.price_format),
    decimalFormat.apply { decimalFormatSymbols = createSymbols() }.format(value)
)

/** The same price text as formatPriceDecimal(value, context), called on the value. */
@JvmName("formatPriceDecimalOf")
fun Double.formatPriceDecimal(client: Context): String = formatPriceDecimal(this, client)

fun formatPriceInteger(value: Int, context: Context): String = String.format(
    context.getString(StringIds.price_format),
    decimalFormat.apply { decimalFormatSymbols = createSymbols() }.format(value)
)

fun formatPercent(value: Double, context: Context): String = String.format(
    context.getString(StringIds.percent_format),
    decimalFormat.apply { decimalFormatSymbols = createSymbols() }.format(value)
)

fun formatSavings(value: Double, context: Context): String = String.format(
    context.getString(StringIds.savings_format),
    decimalFormat.apply { decimalFormatSymbols = createSymbols() }.format(value)
)

fun formatRating(value: Double, context: Context): String = String.format(
    context.getString(StringIds.rating_format),
    decimalFormat.apply { decimalFormatSymbols = createSymbols() }.format(value)
)

/**
 * Each end is formatted separately and passed in order as the two template arguments, so (5.0,
 * 12.5) supplies "5" and "12.5".
 */
fun Pair<Double, Double>.formatRange(context: Context): String = String.format(
    context.getString(StringIds.range_format),
    decimalFormat.apply { decimalFormatSymbols = createSymbols() }.format(first),
    decimalFormat.apply { decimalFormatSymbols = createSymbols() }.format(second)
)

fun formatStrikethroughPrice(value: Double, context: Context): SpannedString {
    val builder = SpannableStringBuilder()
    val strikeThroughSpan = StrikethroughSpan()
    // The builder is still empty, so start is 0 and the strikethrough covers the whole price text.
    val start = builder.length
    builder.append(formatPriceDecimal(value, context))
    builder.setSpan(strikeThroughSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return SpannedString(builder)
}

fun formatDiscount(value: Double, context: Context): String = String.format(
    context.getString(StringIds.discount_format),
    decimalFormat.apply { decimalFormatSymbols = createSymbols() }.format(value)
)


// Small values keep decimals; values from 1000 on are shortened with a "K" suffix
fun formatCompact(value: Double, context: Context): String {
    // Every branch ends here, so each compact result, the K forms included, is wrapped in the
    // price_format template.
    fun wrapWithFormat(context: Context, value: String): String {
        val formatTemplate = context.getString(StringIds.price_format)
        return String.format(formatTemplate, value)
    }

    // Branches are tried top to bottom. Values from 10000 up fall to the last one, which divides
    // by 1000 and truncates, so 25900.0 gives "25K". NaN fails every comparison, falls there too
    // and gives "0K".
    return when {
        // Negatives keep up to two decimals and are never shortened: -1500.0 gives "-1500".
        value < 0 -> {
            val (formatted, pattern) = value to "#.##"
            val decimalFormat = DecimalFormat(pattern).apply {
                decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
                    .also { it.decimalSeparator = '.' }
            }
            wrapWithFormat(context, decimalFormat.format(formatted))
        }

        value >= 0.0 && value < 10.0 -> {
            val (formatted, pattern) = value to "#.##"
            val decimalFormat = DecimalFormat(pattern).apply {
                decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
                    .also { it.decimalSeparator = '.' }
            }
            wrapWithFormat(context, decimalFormat.format(formatted))
        }

        // At most one decimal: 12.34 gives "12.3".
        value >= 10.0 && value < 100.0 -> {
            val (formatted, pattern) = value to "#.#"
            val decimalFormat = DecimalFormat(pattern).apply {
                decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
                    .also { it.decimalSeparator = '.' }
            }
            wrapWithFormat(context, decimalFormat.format(formatted))
        }

        // The value is truncated, not rounded: 999.99 gives "999".
        value >= 100.0 && value < 1000.0 -> wrapWithFormat(context, value.toInt().toString())

        // A remainder below 100 gives whole thousands: 2050.0 has a remainder of 50, so it gives
        // "2K".
        value >= 1000.0 && value < 10000.0 && value % 1000 < 100 ->
            wrapWithFormat(context, "${(value.toInt() / 1000)}K")

        // Takes the first two characters of the Double's text, which truncates: 2500.0 prints as
        // "2500.0", giving "2.5K", and 2999.0 gives "2.9K".
        value >= 1000.0 && value < 10000.0 && value % 1000 >= 100 -> {
            val firstDigits = value.toString()[0]
            val secondDigits = value.toString()[1]
            wrapWithFormat(context, "$firstDigits.${secondDigits}K")
        }

        else -> wrapWithFormat(context, "${(value / 1000).toInt()}K")
    }
}

private fun createSymbols() = DecimalFormatSymbols.getInstance(Locale.ENGLISH).apply {
    decimalSeparator = '.'
}

/**
 * Reads only the leading digits: "12abc" gives 12, while "abc12", "-5", "" and an Int overflow
 * give null.
 */
fun String.parseLeadingInteger(): Int? {
    val numeric = takeWhile { it.isDigit() }
    return numeric.toIntOrNull()
}

/**
 * The formatters of this file under the name the screens call them by
 * (NumberFormatUtil.formatPriceDecimal(...), ...).
 */
object NumberFormatUtil {
    /**
     * The fully qualified names route each call to the top-level function rather than back to this
     * member.
     */
    fun formatDecimal(value: Double): String = com.calleria.formatDecimal(value)

    fun formatInteger(value: Int): String = com.calleria.formatInteger(value)

    fun formatPriceDecimal(value: Double, context: Context): String = com.calleria.formatPriceDecimal(value, context)

    fun formatPriceInteger(value: Int, context: Context): String = com.calleria.formatPriceInteger(value, context)

    fun formatPercent(value: Double, context: Context): String = com.calleria.formatPercent(value, context)

    fun formatSavings(value: Double, context: Context): String = com.calleria.formatSavings(value, context)

    fun formatRating(value: Double, context: Context): String = com.calleria.formatRating(value, context)

    fun formatRange(range: Pair<Double, Double>, context: Context): String = range.formatRange(context)

    fun formatStrikethroughPrice(value: Double, context: Context): SpannedString =
        com.calleria.formatStrikethroughPrice(value, context)

    fun formatDiscount(value: Double, context: Context): String = com.calleria.formatDiscount(value, context)

    fun formatCompact(value: Double, context: Context): String = com.calleria.formatCompact(value, context)

    /** A whole number with the grouping of the context's locale, e.g. 12500 -> "12,500". */
    fun formatNumber(value: Int, context: Context): String =
        java.text.NumberFormat.getIntegerInstance(context.resources.configuration.locales[0]).format(value)

    /** The digits of typed or formatted text ("12,500" -> 12500); null when there are none or they overflow Int. */
    fun parseNumber(text: String): Int? = text.filter { it.isDigit() }.toIntOrNull()
}
