/*
 * Plain Exception type wrapping the WebView error message that is recorded to Crashlytics.
 */
package com.calleria.utils.exceptions

internal class WebViewNonFatalException(
    message: String,
) : Exception(message)
