/*
 * Date and time helpers on java.time for zone and offset shifts, am/pm formatting, date labels and
 * durations relative to now or to midnight.
 */
package com.calleria.utils

import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toLocalDateTime

fun LocalDateTime.toSystemZone() = this.atZone(ZoneId.systemDefault())

fun LocalDateTime.formatTime(
    formatter: DateTimeFormatter,
    shouldLowercaseAmPm: Boolean = true,
): String {
    val formatted = formatter.format(this)
    return if (shouldLowercaseAmPm) {
        amPmRegex.replace(formatted) { it.value.lowercase() }
    } else {
        formatted
    }
}

/**
 * Compares wall-clock readings, not instants, so an instant equal to now gives about minus three
 * hours.
 */
fun Instant.durationFromQatarNow(): Duration {
    val zoneId = ZoneId.of("Asia/Qatar")
    val utcDateTime =
        ZonedDateTime.ofInstant(this, ZoneId.of("UTC"))
    return Duration.between(LocalDateTime.now(zoneId), utcDateTime.toLocalDateTime())
}

fun LocalDate.formatDateLabel(): String {
    // The year is dropped only when it matches the current year in the system zone.
    return if (year == Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).year) {
        formatMonthDay()
    } else {
        formatMonthDayYear()
    }
}

fun LocalDate.formatMonthDay(): String = formatWithPattern(this, "MMMM d")

fun LocalDate.formatMonthDayYear(): String = formatWithPattern(this, "MMMM d, yyyy")

/**
 * Counts from midnight of the instant's UTC date, whatever this value's zone; 02:30 at +03:00
 * gives 84600.
 */
fun ZonedDateTime.secondsSinceStartOfDay() =
    Duration
        .between(
            this
                .withZoneSameInstant(ZoneOffset.UTC)
                .with(LocalTime.MIN),
            this,
        ).seconds

/**
 * Matches AM or PM only after a time such as 9:05.
 */
private val amPmRegex by lazy { Regex("\\d{1,2}:\\d{2}\\s?(AM|PM)") }

/**
 * Reads the value as UTC, so 22:00 becomes 01:00 next day.
 */
fun LocalDateTime.utcToUtcPlus3(): LocalDateTime =
    this
        .atOffset(ZoneOffset.UTC)
        .withOffsetSameInstant(ZoneOffset.of("+03:00"))
        .toLocalDateTime()

private fun formatWithPattern(date: LocalDate, pattern: String): String {
    val currentDate = date.toJavaLocalDate()

    val currentDateFormat = DateTimeFormatter.ofPattern(pattern)
    return currentDate.format(currentDateFormat)
}
