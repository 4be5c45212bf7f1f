package date

import io.ktor.util.date.a_2

// Shifts the date by the given number of milliseconds
operator fun GmtDate.plus(milliseconds: Long): GmtDate = a_2.b(timestamp + milliseconds)
