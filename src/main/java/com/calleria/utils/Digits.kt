package com.calleria.utils

import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Pattern

/**
 * Returns the first run of digits in this string, or an empty string if there is none.
 */
fun String.extractDigits(): String {
    // "a12b34" yields "12". Here \\d matches ASCII 0-9 only. The pattern is recompiled on every
    // call.
    val digitPattern = Pattern.compile("\\d+")
    val digitMatcher = digitPattern.matcher(this)

    return if (digitMatcher.find()) {
        digitMatcher.group()!!
    } else {
        ""
    }
}

/**
 * Writes the ASCII digits 0-9 of this string in the digits of the default locale (Arabic-Indic
 * under an Arabic locale); other characters stay as they are.
 */
fun String.localizeDigits(): String {
    val zero = DecimalFormatSymbols.getInstance(Locale.getDefault()).zeroDigit
    return map { if (it in '0'..'9') zero + (it - '0') else it }.joinToString("")
}
