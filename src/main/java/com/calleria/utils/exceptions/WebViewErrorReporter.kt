/*
 * Builds one message from a WebView error and the state of the hosting fragment, then records it
 * to Crashlytics as a non-fatal exception instead of throwing.
 */
package com.calleria.utils.exceptions

import androidx.lifecycle.Lifecycle
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal fun reportWebViewError(
    url: String,
    errorCode: Int,
    errorDescription: String,
    errorCount: Int,
    fragmentIsAdded: Boolean,
    fragmentIsVisible: Boolean,
    fragmentIsRemoving: Boolean,
    fragmentLifecycleState: Lifecycle.State,
) {
    val exceptionMessage = "Exception on WebView with next values: " +
        "url = $url, errorCode = $errorCode, errorDescription = $errorDescription," +
        " errorCount = $errorCount, fragmentIsAdded = $fragmentIsAdded, " +
        "fragmentIsVisible = $fragmentIsVisible, fragmentIsRemoving = $fragmentIsRemoving, " +
        "fragmentLifecycleState = $fragmentLifecycleState"

    // recordException only logs the wrapped exception, so the caller carries on normally after
    // reporting.
    FirebaseCrashlytics.getInstance().recordException(
        WebViewNonFatalException(exceptionMessage),
    )
}
