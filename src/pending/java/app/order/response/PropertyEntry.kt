package app.order.response

import p6.c_2

/**
 * One name/value/type row; every field may be null when the key is absent.
 */
class PropertyEntry(
        @c_2("name")
        val name: String?,
        @c_2("value")
        val value: String?,
        @c_2("type")
        val type: String?
)
