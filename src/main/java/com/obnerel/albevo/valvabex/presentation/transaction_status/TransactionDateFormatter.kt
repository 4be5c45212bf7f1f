/*
 * Formats a timestamp as day, full month name, year and 12-hour time with an AM/PM marker in the
 * given locale, then uppercases the whole text in that locale.
 */
package com.obnerel.albevo.valvabex.presentation.transaction_status

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Locale

fun formatDate(
    time: LocalDateTime,
    locale: Locale
): String = time.formatDateUpper(locale)

private fun LocalDateTime.formatDateUpper(locale: Locale): String {
    return this
        .format(
            DateTimeFormatter
                .ofPattern("dd MMMM yyyy, h:mm a", locale)
                .withDecimalStyle(DecimalStyle.of(locale))
        )
        .uppercase(locale)
}
