/*
 * Favourites fast filter carrying only the shared id and dependent ids.
 */
package filter

data class FavouritesFastFilter(
    override val id: Int,
    override val dependentIds: List<Int>,
) : FastFilter2
