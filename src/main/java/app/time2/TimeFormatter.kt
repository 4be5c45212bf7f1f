package app.time2

import com.calleria.store.UserStore
import com.calleria.utils.formatTime
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

/**
 * Locale is read once from the store at construction, so a later locale change only applies to
 * formatters built afterwards.
 */
class TimeFormatter(userStore: UserStore) {
  private val formatter: DateTimeFormatter =
      DateTimeFormatter.ofPattern("h:mm a", userStore.getAppLocale())

  /**
   * Formats the given `dateTime` with the 'h:mm a' pattern. For example: 12:10 am
   *
   * @see LocalDateTime
   * @see DateTimeFormatter
   */
  fun formatTime(dateTime: LocalDateTime): String {
    return dateTime.formatTime(formatter)
  }

  /**
   * Given two points in time, find the minutes between them
   */
  fun minutesBetween(startDateTime: LocalDateTime, endDateTime: LocalDateTime): Long {
    // Negative spans (end before start) clamp to zero, so the result is never negative; minutes
    // truncate, e.g. 119 seconds gives 1.
    val millis: Long = Duration.between(startDateTime, endDateTime)
      .toMillis()
      .coerceAtLeast(0)
    return TimeUnit.MILLISECONDS.toMinutes(millis)
  }
}
