/*
 * Named display durations in milliseconds, used as popup auto-dismiss times.
 */
package com.calleria

enum class PopupDuration(
    val value: Long,
) {
    SHORT(2_000L),
    LONG(6_000L),
}
