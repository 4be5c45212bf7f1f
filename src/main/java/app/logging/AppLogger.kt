package app.logging

import android.util.Log

/**
 * The app's log: debug and plain messages, and caught exceptions (mlog), all under one tag.
 */
object AppLogger {

    private const val TAG = "AppLogger"

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun log(message: String) {
        Log.i(TAG, message)
    }

    /** Logs a caught exception with its stack trace. */
    fun mlog(throwable: Throwable) {
        Log.e(TAG, throwable.message ?: throwable.toString(), throwable)
    }
}
