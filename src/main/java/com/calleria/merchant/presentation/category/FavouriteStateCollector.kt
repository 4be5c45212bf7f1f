/*
 * Flow collector that takes each favourite change and passes its business unit id and favourite
 * flag to the view model, running that update on the Default dispatcher.
 */
package com.calleria.merchant.presentation.category

import app.favorites.changes.MerchantFavoriteChanges
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class FavouriteStateCollector(private val viewModel: MerchantCategoryViewModel) : FlowCollector<MerchantFavoriteChanges> {
    override suspend fun emit(value: MerchantFavoriteChanges) {
        // emit suspends until the update finishes, so the next change is collected only after this
        // one is applied.
        withContext(Dispatchers.Default) {
            viewModel.updateMerchantFavourite(value.businessUnitId, value.isFavorite)
        }
    }
}
