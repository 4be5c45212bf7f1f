package app.order.response

import p6.c_2

/**
 * Wraps the "properties" array; null when the key is absent, empty when the array is empty.
 */
class PropertyList(
        @c_2("properties")
        val properties: List<PropertyEntry>?
)
