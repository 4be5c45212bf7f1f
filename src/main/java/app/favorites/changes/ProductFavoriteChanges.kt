/*
 * Records one product favorite change: product id, new state and source.
 */
package app.favorites.changes

import com.albevo.core.favorites.domain.entity.FavoriteChangesSource

data class ProductFavoriteChanges(
    val productId: String,
    val isFavorite: Boolean,
    val source: FavoriteChangesSource,
)
