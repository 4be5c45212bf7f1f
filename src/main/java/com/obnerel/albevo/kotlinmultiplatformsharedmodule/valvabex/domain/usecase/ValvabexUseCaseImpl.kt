/*
 * Implements ValvabexUseCase by delegating to a ProductSource. Streams are wrapped once at
 * construction, and the snapshot is read from the source's state on each access. Each add or
 * remove call is followed by refresh(), and the value obtained before the refresh is returned.
 * removeProductById resolves an id to a full identity from the current snapshot and reuses
 * removeProduct.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase

import app.cart4.ValvabexShortInfo
import app.cart4.ProductIdentity
import app.product.source.ProductSource
import app.state5.ShortDataState
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FlowWrapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.toFlowWrapper
import kotlinx.coroutines.flow.distinctUntilChanged

class ValvabexUseCaseImpl(private val repository: ProductSource) : ValvabexUseCase {

    /**
     * The event stream passes through distinctUntilChanged() before wrapping; summaryFlow exposes that result.
     */
    override val summaryFlow = repository.observeEvents().distinctUntilChanged().toFlowWrapper()

    override val valvabex: ValvabexShortInfo
        get() = repository.state

    override fun removeProduct(productIdentity: ProductIdentity, quantity: Int):
            ValvabexShortInfo {
        // The returned value is captured before refresh(), so it is what getItemAt gave, not any
        // state refresh() may produce afterwards.
        val valvabex = repository.getItemAt(productIdentity, quantity)
        repository.refresh()
        return valvabex
    }

    override val valvabexFlow = repository.observeStates().toFlowWrapper()

    override fun addProduct(productIdentity: ProductIdentity, quantity: Int): ValvabexShortInfo {
        // As in removeProduct, the result is taken before refresh() runs.
        val valvabex = repository.getAdditionalAt(productIdentity, quantity)
        repository.refresh()
        return valvabex
    }

    override fun hasItems(): Boolean = repository.isLoaded()

    private val optionsFlow = repository.observeUpdates().toFlowWrapper()

    override suspend fun syncAwait(): FlowWrapper<ShortDataState> =
        repository.loadAdditions().toFlowWrapper()

    override fun removeProductById(productId: String, quantity: Int): ValvabexShortInfo {
        // The snapshot is read once so that the search and the fallback return use the same state.
        val valvabex = valvabex
        // find the last item with this product id
        val item = valvabex.items.findLast {
            it.productIdentity.productId == productId
        }
        // With no matching item, no repository call is made and the snapshot read above is
        // returned unchanged.
        return item?.let { removeProduct(it.productIdentity, quantity) } ?: valvabex
    }
}
