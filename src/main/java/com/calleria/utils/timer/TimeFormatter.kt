package com.calleria.utils.timer

import java.text.DecimalFormat

private const val ZERO_BASE = "00"
private const val DELIMITER = ":"
private const val VALUES_DIVIDER = 60

internal class TimeFormatter  {
    private val format = DecimalFormat(ZERO_BASE)

    /**
     * Formats a given number of seconds into a "MM:SS" string.
     *
     * If the input is -1, an empty string is returned.
     * @param seconds time which need to be converted into text format
     */
    fun format(seconds: Long): String {
        // Only -1 maps to empty; other negatives still format, with a sign.
        return when (seconds) {
            -1L -> EMPTY_STATE
            else -> {
                // 125 seconds gives minutes 2 and remainder 5, formatted "02:05"; minutes past 99
                // show more digits.
                val minutes = seconds / VALUES_DIVIDER
                val remainingSeconds = seconds % VALUES_DIVIDER
                "${format.format(minutes)}$DELIMITER${format.format(remainingSeconds)}"
            }
        }
    }

    private companion object {
        private const val EMPTY_STATE = ""
    }
}
