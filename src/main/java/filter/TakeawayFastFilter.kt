/*
 * Takeaway fast filter that adds a display name to the shared fields.
 */
package filter

data class TakeawayFastFilter(
    override val id: Int,
    override val dependentIds: List<Int>,
    val name: String,
) : FastFilter2
