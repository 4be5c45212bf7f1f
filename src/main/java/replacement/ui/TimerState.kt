/*
 * Timer text and running flag, defaulting to no text and stopped.
 */
package replacement.ui

internal data class TimerState(
    val time: String? = null,
    val isTimerRunning: Boolean = false
)
