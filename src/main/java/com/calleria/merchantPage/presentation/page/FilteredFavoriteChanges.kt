/*
 * Wraps a source flow of favorite changes so each collector sees only changes for the view model's
 * merchant. Every collect call collects the source again through a new filtering collector.
 */
package com.calleria.merchantPage.presentation.page

import app.favorites.changes.MerchantFavoriteChanges
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredFavoriteChanges(
    private val source: Flow<MerchantFavoriteChanges>,
    private val model: BaseMerchantPageViewModel
) : Flow<MerchantFavoriteChanges> {

    override suspend fun collect(collector: FlowCollector<MerchantFavoriteChanges>) {
        source.collect(FilteredFavoriteChangeCollector(collector, model))
    }
}
