/*
 * Contract for observing merchant favorites as a Flow of changes, and for adding or removing one
 * merchant by its business unit id.
 */
package com.albevo.core.favorites.domain

import app.favorites.changes.MerchantFavoriteChanges
import com.albevo.core.favorites.domain.entity.FavoriteChangesSource
import kotlinx.coroutines.flow.Flow

interface MerchantFavoritesRepository {

    fun getFavoriteMerchants(): Flow<MerchantFavoriteChanges>

    /**
     * Callers that omit source get EXTERNAL.
     */
    suspend fun addMerchantToFavorites(
        businessUnitId: String,
        source: FavoriteChangesSource = FavoriteChangesSource.EXTERNAL,
    ): Boolean

    suspend fun removeMerchantFromFavorites(
        businessUnitId: String,
        source: FavoriteChangesSource = FavoriteChangesSource.EXTERNAL,
    ): Boolean
}
