/*
 * Wraps a deep-link failure, keeping the deep link text and original cause.
 */
package com.calleria.utils

internal class DeeplinkProcessException(deeplink: String, cause: Throwable) : Exception(
    "Deeplink: $deeplink",
    cause,
)
