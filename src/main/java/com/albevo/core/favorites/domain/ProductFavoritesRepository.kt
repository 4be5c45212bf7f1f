/*
 * Contract for observing product favorites as a Flow of changes, and for adding or removing
 * products; both mutators default source to EXTERNAL.
 */
package com.albevo.core.favorites.domain

import app.favorites.changes.ProductFavoriteChanges
import com.albevo.core.favorites.domain.entity.FavoriteChangesSource
import kotlinx.coroutines.flow.Flow

interface ProductFavoritesRepository {

    fun getFavoriteProducts(): Flow<ProductFavoriteChanges>

    suspend fun addProductToFavorites(
        businessUnitId: String,
        productId: String,
        source: FavoriteChangesSource = FavoriteChangesSource.EXTERNAL,
    ): Boolean

    /**
     * Removal takes only the product id, whereas adding also needs the business unit id.
     */
    suspend fun removeProductFromFavorites(
        productId: String,
        source: FavoriteChangesSource = FavoriteChangesSource.EXTERNAL,
    ): Boolean
}
