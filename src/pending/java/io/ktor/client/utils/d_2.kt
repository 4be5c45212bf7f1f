package io.ktor.client.utils

import io.ktor.http.o_2
import io.ktor.http.p_2

/**
 * Every call starts from a new p_2, so no state carries over.
 */
internal inline fun a(block: p_2.() -> Unit): o_2 {
    return p_2().apply(block).q()
}
