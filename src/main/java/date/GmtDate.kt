/*
 * Holds a date's broken-down fields plus a timestamp; ordering uses only the timestamp, while
 * equality, hashing and text output use every field.
 */
package date

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import io.ktor.util.date.GMTDate

class GmtDate(
  private val seconds: Int,
  private val minutes: Int,
  private val hours: Int,
  private val dayOfWeek: WeekDay,
  private val dayOfMonth: Int,
  private val dayOfYear: Int,
  private val month: Month,
  private val year: Int,
  val timestamp: Long
) : Comparable<GmtDate> {
  /**
   * Two instances with the same timestamp compare as 0 even if another field differs: same
   * timestamp but a different dayOfWeek gives compareTo 0 yet equals false.
   */
  override fun compareTo(other: GmtDate): Int = timestamp.compareTo(other.timestamp)

  /**
   * Identity short-circuits first; after that all nine properties must match, so a difference in
   * any one of them yields false.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GmtDate) return false

    if (seconds != other.seconds) return false
    if (minutes != other.minutes) return false
    if (hours != other.hours) return false
    if (dayOfWeek != other.dayOfWeek) return false
    if (dayOfMonth != other.dayOfMonth) return false
    if (dayOfYear != other.dayOfYear) return false
    if (month != other.month) return false
    if (year != other.year) return false
    if (timestamp != other.timestamp) return false

    return true
  }

  /**
   * Folds the same nine properties as equals with the usual multiply-by-31 step, so equal
   * instances always produce equal hashes.
   */
  override fun hashCode(): Int {
    var result = seconds.hashCode()
    result = 31 * result + minutes.hashCode()
    result = 31 * result + hours.hashCode()
    result = 31 * result + dayOfWeek.hashCode()
    result = 31 * result + dayOfMonth.hashCode()
    result = 31 * result + dayOfYear.hashCode()
    result = 31 * result + month.hashCode()
    result = 31 * result + year.hashCode()
    result = 31 * result + timestamp.hashCode()
    return result
  }

  override fun toString(): String {
    return "GMTDate(seconds=$seconds, minutes=$minutes, hours=$hours, dayOfWeek=$dayOfWeek, " +
        "dayOfMonth=$dayOfMonth, dayOfYear=$dayOfYear, month=$month, year=$year, " +
        "timestamp=$timestamp)"
  }

  companion object {
    private val epoch = GMTDate(0L)
  }
}
