/*
 * Describes a feed by id, name, optional subtitle and optional icon URL.
 */
package app.catalog2

class FeedEntry(
    val id: Int,
    val name: String,
    val subtitle: String?,
    val iconUrl: String?,
    private val enabled: Boolean,
    private val settings: UserPreferences
)
