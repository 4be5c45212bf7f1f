/*
 * Wraps a name and a count, and renders them as {name: count}.
 */
package com.albevo.analytics.constants

class NamedCount(private val productName: String, private val count: Int) {
    override fun toString(): String {
        return "{$productName: $count}"
    }
}
