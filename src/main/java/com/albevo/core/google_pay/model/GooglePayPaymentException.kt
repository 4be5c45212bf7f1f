/*
 * Exception whose message embeds a nullable Google Pay status code and message.
 */
package com.albevo.core.google_pay.model

internal class GooglePayPaymentException(
    private val statusCode: Int?,
    private val statusMessage: String?,
) : Exception(
    "Status code: $statusCode. " +
        "Status message: $statusMessage"
)
