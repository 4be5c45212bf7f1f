/*
 * Writes each log entry to Android Logcat, adding the details map and the throwable's stack trace
 * on their own lines after the message.
 */
package com.albevo.featuremanager.core.logger

import android.util.Log

class LogcatLogger: Logger {

    override fun log(
        level: Logger.Level,
        tag: String,
        message: String,
        details: Map<String, String>,
        e: Throwable?
    ) {
        val builder = StringBuilder(message)
        if (details.isNotEmpty()) {
            // Details appear as key=value entries joined with commas on a single line.
            builder.append("\n" + details.entries.joinToString())
        }
        if (e != null) {
            builder.append("\n" + Log.getStackTraceString(e))
        }
        Log.println(level.priority, tag, builder.toString())
    }
}
