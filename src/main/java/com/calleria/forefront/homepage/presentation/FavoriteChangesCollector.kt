/*
 * Applies each merchant favorite change from a flow to the homepage view model, passing the
 * business unit id and favorite flag.
 */
package com.calleria.forefront.homepage.presentation

import app.favorites.changes.MerchantFavoriteChanges
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class FavoriteChangesCollector(private val model: HomepageViewModel) : FlowCollector<MerchantFavoriteChanges> {
    override suspend fun emit(value: MerchantFavoriteChanges) = emitState(value)

    /**
     * Moves to Main so the view model update runs on the main thread whatever dispatcher emits,
     * and suspends until that update finishes.
     */
    suspend fun emitState(value: MerchantFavoriteChanges) = withContext(Dispatchers.Main) {
        model.updateMerchantFavorite(value.businessUnitId, value.isFavorite)
    }
}
