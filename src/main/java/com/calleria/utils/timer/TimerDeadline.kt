package com.calleria.utils.timer

import com.calleria.utils.durationFromQatarNow
import java.time.Instant
import java.time.temporal.ChronoUnit

fun deadlineSeconds(startEpochSeconds: Long, plusMinutes: Long = 5): Long {
    val start = Instant.ofEpochSecond(startEpochSeconds).plus(plusMinutes, ChronoUnit.MINUTES)
    // Clamped so a deadline already past yields 0, never a negative.
    return start.durationFromQatarNow().seconds.let { if (it > 0L) it else 0L }
}

/** Seconds left until the flash sale's free-delivery window ([freeDeliveryTime] minutes from [unixTimestamp]) closes; 0 once past. */
fun calculateRemainingSeconds(unixTimestamp: Long, freeDeliveryTime: Int): Long =
    deadlineSeconds(unixTimestamp, freeDeliveryTime.toLong())

/** Seconds left until this epoch-seconds deadline; 0 once past. */
fun Long.remainingSeconds(): Long = deadlineSeconds(this, 0)
