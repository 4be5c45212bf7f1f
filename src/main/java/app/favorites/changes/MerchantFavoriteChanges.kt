/*
 * Records one merchant favorite change: business unit, new state and source.
 */
package app.favorites.changes

import com.albevo.core.favorites.domain.entity.FavoriteChangesSource

data class MerchantFavoriteChanges(
    val businessUnitId: String,
    val isFavorite: Boolean,
    val source: FavoriteChangesSource,
)
