package com.calleria.ui.screen.transaction_status

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Locale

// Format transaction date in UPPERCASE
object TransactionDateFormatter {

    fun format(dateTime: LocalDateTime, locale: Locale): String {
        return formatUpper(dateTime, locale)
    }

    // Returns date in UPPERCASE format for top-up and transfer screens
    // Example: "28 OCTOBER 2025, 4:24 AM"
    private fun formatUpper(dateTime: LocalDateTime, locale: Locale): String {
        // DecimalStyle.of(locale) makes digits follow the locale's own numerals instead of always
        // ASCII.
        val formatter = DateTimeFormatter
            .ofPattern("dd MMMM yyyy, h:mm a", locale)
            .withDecimalStyle(DecimalStyle.of(locale))
        // Uppercasing with the same locale keeps month names and AM/PM correct under
        // locale-specific case rules.
        return dateTime.format(formatter).uppercase(locale)
    }
}
