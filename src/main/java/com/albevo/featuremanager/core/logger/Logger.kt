/*
 * Defines the logging call that LogcatLogger sends to Logcat, with levels whose priority is the
 * matching Android Log constant.
 */
package com.albevo.featuremanager.core.logger

import android.util.Log

interface Logger {
    fun log(
        level: Level,
        tag: String,
        message: String,
        details: Map<String, String> = emptyMap(),
        e: Throwable? = null
    )

    enum class Level(val priority: Int) {
        INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR);

        override fun toString(): String = when (this) {
            INFO -> "INFO"
            WARN -> "WARN"
            ERROR -> "ERROR"
        }
    }
}
