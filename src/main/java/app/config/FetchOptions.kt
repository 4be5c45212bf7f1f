/*
 * Holds a position, a size, an optional limit and offset, and four flags that default to false.
 */
package app.config

class FetchOptions(
    val position: Int,
    val enabled: Boolean = false,
    val expanded: Boolean = false,
    val visible: Boolean = false,
    val selected: Boolean = false,
    val limit: Int?,
    val offset: Int?,
    val size: Int
)
