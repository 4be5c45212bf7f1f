package io.ktor.client.utils

import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder

/**
 * Every call starts from a new HeadersBuilder, so no state carries over.
 */
internal inline fun a(block: HeadersBuilder.() -> Unit): Headers {
    return HeadersBuilder().apply(block).build()
}
