/*
 * Shares one year-month-day, English-locale date format across the mapper code.
 */
package app.mapper

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatHolder {
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
}
