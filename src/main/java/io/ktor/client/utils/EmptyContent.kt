/*
 * A singleton outgoing body with no content that reports a length of zero.
 */
package io.ktor.client.utils

import io.ktor.http.content.OutgoingContent

internal object EmptyContent : OutgoingContent.NoContent() {
    override val contentLength: Long = 0L

    override fun toString(): String = "EmptyContent"
}
