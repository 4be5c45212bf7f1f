package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase

import app.cart4.FullSyncParams
import app.cart4.ValvabexInfoWrapper
import app.cart4.ValvabexShortInfo
import app.cart4.ProductIdentity
import app.product.source.ProductSession
import app.product.source.ProductSource
import app.state5.ValvabexLoadState
import app.state5.ValvabexState
import app.state5.SyncState
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FlowWrapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.toFlowWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ValvabexScreenUseCaseImpl(
    private val repository: ProductSource,
    private val screenRepository: ProductSession,
    private val fullValvabexInfoUseCase: ValvabexSummaryMapper
) : MutableValvabexUseCase {

    /**
     * Read from screenRepository on every access, so it reflects the session state at call time
     * and is not the same source as valvabexFlow.
     */
    override val valvabex: ValvabexShortInfo
        get() = screenRepository.state

    override val valvabexFlow: FlowWrapper<ValvabexShortInfo> =
        repository.observeStates().toFlowWrapper()

    override val summaryFlow: FlowWrapper<SyncState> =
        repository.observeEvents().toFlowWrapper()

    override fun setProductSelected(params: FullSyncParams, selected: Boolean) {
        screenRepository.setItemSelected(params, selected)
    }

    /**
     * Each call starts a new load through loadItems and returns a flow of loading, success or
     * error states.
     */
    suspend fun fullSyncAwait(params: FullSyncParams): FlowWrapper<ValvabexState> {
        val flow = screenRepository.loadItems(params)
        return flow.map { it.toScreenState() }.toFlowWrapper()
    }

    /**
     * Mapping runs on the dispatcher from Dispatchers.Default, so toScreenState and toSummary stay off the
     * collector's context.
     */
    override val productFlow: FlowWrapper<ValvabexState> =
        screenRepository.observeItems().map { it.toScreenState() }.flowOn(Dispatchers.Default).toFlowWrapper()

    override fun addProduct(productIdentity: ProductIdentity, quantity: Int): ValvabexShortInfo {
        return repository.getAdditionalAt(productIdentity, quantity)
    }

    override fun removeProduct(productIdentity: ProductIdentity, quantity: Int): ValvabexShortInfo {
        return repository.getItemAt(productIdentity, quantity)
    }

    /**
     * Only the last item whose productId matches is used; when nothing matches, the current
     * valvabex comes back unchanged.
     */
    override fun removeProductById(productId: String, quantity: Int): ValvabexShortInfo {
        val current = valvabex
        val foundProduct =
            current.items.findLast { it.productIdentity.productId == productId } ?: return current
        // This goes through removeProduct with the given quantity.
        return removeProduct(foundProduct.productIdentity, quantity)
    }

    override fun updateProductNote(productIdentity: ProductIdentity, specialRequest: String): ValvabexShortInfo {
        return repository.getStateByKey(productIdentity, specialRequest)
    }

    override fun clear() {
        // Replaces the whole state with the empty valvabex instead of removing items one by one.
        repository.setState(ValvabexShortInfo.empty())
    }

    override fun loadValvabex(valvabexInfo: ValvabexInfoWrapper) {
        screenRepository.setListener(valvabexInfo)
    }

    override fun selectProducts(productIdentities: List<ProductIdentity>): ValvabexShortInfo {
        return repository.getStateForItems(productIdentities)
    }

    override fun release() {
        screenRepository.release()
    }

    /**
     * The when is exhaustive over the load states, so a new ValvabexLoadState subtype fails
     * compilation here until mapped.
     */
    private fun ValvabexLoadState.toScreenState(): ValvabexState {
        return when (this) {
            is ValvabexLoadState.ValvabexLoadError -> ValvabexState.Error(exception, params)
            is ValvabexLoadState.ValvabexLoadLoading -> ValvabexState.Loading(isInitial)
            is ValvabexLoadState.ValvabexLoadSuccess -> ValvabexState.Success(
                fullValvabexInfoUseCase.toSummary(this.valvabexInfo)
            )

        }
    }

}
