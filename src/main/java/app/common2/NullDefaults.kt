package app.common2

/**
 * Null-safe defaults for values read from API payloads: a missing value counts as false or zero.
 */
fun Boolean?.booleanOrFalse(): Boolean = this ?: false

fun Boolean?.orFalse(): Boolean = this ?: false

fun Boolean?.isTrue(): Boolean = this == true

fun Int?.intOrZero(): Int = this ?: 0

fun Int?.orZero(): Int = this ?: 0

fun Double?.doubleOrZero(): Double = this ?: 0.0
