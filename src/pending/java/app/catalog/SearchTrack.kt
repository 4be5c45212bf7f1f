package app.catalog

import p6.c_2

/**
 * Annotated names fix the serialized keys to "name" and "id" regardless of property naming.
 */
data class SearchTrack(
    @c_2("name")
    val name: String,
    @c_2("id")
    val id: Int,
)
