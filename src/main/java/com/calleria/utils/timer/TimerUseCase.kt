package com.calleria.utils.timer

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class TimerUseCase(
    private val timerMapper: TimeFormatter,
) {
    /**
     * Returns a Flow that emits time-based labels starting from
     * [duration] in whole seconds and counting down to 0. The flow emits values like "MM:SS"
     * every second by default. A negative duration emits "COMPLETED" right away.
     *
     * - When the timer reaches zero, the final emitted value is "00:00".
     * - After that, the Flow emits "COMPLETED" and then terminates.
     *
     * ### Example:
     * ```
     * scope.launch {
     *     timerUseCase.start(120.seconds).collect { time ->
     *         println(time) // Will print: "02:00", "01:59", ..., "00:00", "COMPLETED"
     *     }
     * }
     * ```
     *
     * @param duration the total countdown duration
     * @param tick time between ticks (default: 1 second)
     */
    fun start(
        duration: Duration,
        tick: Duration = 1.toDuration(DurationUnit.SECONDS),
    ): Flow<String> = flow {
        // Truncates sub-second parts, so 90.5 seconds starts at "01:30".
        var current = duration.inWholeSeconds
        // Includes zero, so 2 seconds emits "00:02", "00:01", "00:00": three labels.
        while (current >= 0) {
            val timerLabel = timerMapper.format(current)
            emit(timerLabel)
            // Also waits after "00:00", so "COMPLETED" arrives one tick later.
            delay(tick)
            current--
        }
        // Also emitted at once when the duration is below zero.
        emit(TIME_COMPLETED)
    }

    private companion object {
        private const val TIME_COMPLETED = "COMPLETED"
    }
}
