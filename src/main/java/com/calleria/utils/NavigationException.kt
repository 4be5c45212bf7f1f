/*
 * Exception type pairing a navigation failure message with its underlying cause.
 */
package com.calleria.utils

internal class NavigationException(message: String, cause: Throwable) : Exception(message, cause)
