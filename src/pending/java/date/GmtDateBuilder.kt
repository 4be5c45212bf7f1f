/*
 * Collects date fields one at a time; build() throws if any nullable field is still null or month
 * was never assigned.
 */
package date

import io.ktor.util.date.Month
import io.ktor.util.date.a_2

class GmtDateBuilder {
  var seconds: Int? = null
  var minutes: Int? = null
  var hours: Int? = null
  var dayOfMonth: Int? = null
  lateinit var month: Month
  var year: Int? = null

  fun build(): GmtDate {
    return a_2.a(
        seconds!!,
        minutes!!,
        hours!!,
        dayOfMonth!!,
        month,
        year!!
    )
  }
}
