/*
 * Sets the view model's favourite state from each favorite change it receives. The write is
 * switched to the main dispatcher, so it always runs on the main thread whatever thread emits.
 */
package com.calleria.merchantPage.presentation.page

import app.favorites.changes.MerchantFavoriteChanges
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteChangeCollector(
    private val model: BaseMerchantPageViewModel
) : FlowCollector<MerchantFavoriteChanges> {

    override suspend fun emit(value: MerchantFavoriteChanges) {
        withContext(Dispatchers.Main) {
            model.favouriteState.value = value.isFavorite
        }
    }
}
