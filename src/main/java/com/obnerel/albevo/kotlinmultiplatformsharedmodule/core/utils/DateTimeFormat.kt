/*
 * Formats and parses LocalDateTime with one stored pattern, which defaults to yyyy-MM-dd HH:mm:ss.
 * Formatting goes through java.time DateTimeFormatter, while parsing goes through SimpleDateFormat
 * and the system time zone.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

import android.os.Build
import androidx.annotation.RequiresApi
import kotlinx.datetime.LocalDateTime

@RequiresApi(Build.VERSION_CODES.O)
class DateTimeFormat(pattern: String = "yyyy-MM-dd HH:mm:ss") : PatternFormatter<LocalDateTime>(pattern) {
    @Throws(IllegalArgumentException::class)
    fun format(temporal: LocalDateTime): String {
        return temporal.format2(pattern)
    }

    @Throws(IllegalArgumentException::class)
    fun parse(string: String): LocalDateTime {
        return LocalDateTime.parse2(string, pattern)
    }
}
