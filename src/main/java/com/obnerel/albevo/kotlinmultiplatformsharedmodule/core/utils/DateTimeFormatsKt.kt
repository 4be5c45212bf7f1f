package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

import android.os.Build
import androidx.annotation.RequiresApi
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toLocalDateTime

@RequiresApi(Build.VERSION_CODES.O)
internal fun LocalDateTime.format2(pattern: String): String =
    DateTimeFormatter.ofPattern(pattern).format(toJavaLocalDateTime())

/**
 * Parsing goes through SimpleDateFormat with an English locale, so month and day names must be
 * English, and the instant is then converted through TimeZone.currentSystemDefault(). A null parse result becomes
 * IllegalArgumentException.
 */
@RequiresApi(Build.VERSION_CODES.O)
internal fun LocalDateTime.Companion.parse2(value: String, pattern: String): LocalDateTime =
    SimpleDateFormat(pattern, Locale.ENGLISH).parse(value, ParsePosition(0))?.toInstant()
        ?.let { it.toKotlinInstant() }
        ?.let { it.toLocalDateTime(TimeZone.currentSystemDefault()) }
        ?: throw IllegalArgumentException()
