package com.calleria

import java.time.LocalDate

fun LocalDate.getSundayBasedDayOfWeek(): Int {
    // LocalDate.dayOfWeek is Monday=1..Sunday=7; convert to Sunday=0..Saturday=6
    return if (this.dayOfWeek.value == 7) 0 else this.dayOfWeek.value
}
