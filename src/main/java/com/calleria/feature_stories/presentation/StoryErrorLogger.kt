/*
 * Reports a failure in two ways: the raw cause goes to ErrorLogger, and a wrapping exception goes
 * to Crashlytics. The wrapping exception's message packs the URL, error code and description,
 * error count and fragment state, so the report shows the screen's state at the moment of failure.
 */
package com.calleria.feature_stories.presentation

import androidx.lifecycle.Lifecycle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.ErrorLogger

fun logLoadError(
    url: String,
    errorCode: Int,
    errorDescription: String,
    errorCount: Int,
    fragmentIsAdded: Boolean,
    fragmentIsVisible: Boolean,
    fragmentIsDetached: Boolean,
    fragmentLifecycleState: Lifecycle.State,
    cause: Throwable,
) {
    ErrorLogger.log(cause)
    val message = "Exception on StoriesFragment with next values: url = $url, errorCode = $errorCode" +
        ", errorDescription = $errorDescription, errorCount = $errorCount, fragmentIsAdded = $fragmentIsAdded" +
        ", fragmentIsVisible = $fragmentIsVisible, fragmentIsDetached = $fragmentIsDetached" +
        ", fragmentLifecycleState = $fragmentLifecycleState"
    FirebaseCrashlytics.getInstance().recordException(
        StoryProcessException(
            message = message,
            cause = cause
        )
    )
}

/**
 * Private wrapper so the Crashlytics report carries the formatted context as its message while
 * keeping the original cause and its stack trace.
 */
private class StoryProcessException(
    message: String,
    cause: Throwable,
) : Exception(message, cause)
