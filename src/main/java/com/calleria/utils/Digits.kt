package com.calleria.utils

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
