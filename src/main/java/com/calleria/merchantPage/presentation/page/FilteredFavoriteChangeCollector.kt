/*
 * Passes a favorite change on to the wrapped collector only when its businessUnitId equals the
 * view model's merchantKey. Changes for any other merchant are dropped without notice.
 */
package com.calleria.merchantPage.presentation.page

import app.favorites.changes.MerchantFavoriteChanges
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredFavoriteChangeCollector(
    private val collector: FlowCollector<MerchantFavoriteChanges>,
    private val model: BaseMerchantPageViewModel
) : FlowCollector<MerchantFavoriteChanges> {

    override suspend fun emit(value: MerchantFavoriteChanges) {
        if (value.businessUnitId == model.merchantKey) {
            collector.emit(value)
        }
    }
}
