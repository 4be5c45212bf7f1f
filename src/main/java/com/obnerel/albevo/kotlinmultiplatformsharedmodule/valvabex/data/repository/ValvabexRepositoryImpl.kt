/*
 * Keeps the current valvabex state, updates it locally and syncs it with the server, then
 * broadcasts the results to observers through four shared flows. Local edits are handed to the
 * update processor; when it returns a change, the repository stores the new state, publishes the
 * state and its item changes, and resets the calculation once the valvabex is empty. Server syncs
 * run as flows that retry, turn failures into error states, publish sync events and then apply the
 * returned valvabex. The stored state and the cached copy are compared by timestamp, and the newer
 * one is sent with each request. Every emission is launched on the main scope, so a method returns
 * before its observers receive the new value.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.DefaultRetryPolicy
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.retryWithPolicy
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.toTypedException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.network.ValvabexApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository.storage.ValvabexStateHolder
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository.storage.ValvabexStorage
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.state.SyncType
import app.model2.Timed
import kotlin.comparisons.maxOf
import app.cart6.toOrder
import app.product.source.ProductSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import app.cart.mapper.CartMapper
import app.cart.mapper.ValvabexResponseMapper
import app.cart4.ValvabexCalculation
import app.cart4.FullSyncParams
import app.cart4.ValvabexInfoWrapper
import app.cart4.ValvabexProductItemChanges
import app.cart4.ValvabexShortData
import app.cart4.ValvabexShortInfo
import app.cart4.ProductIdentity
import app.state5.CalculationState
import app.state5.ValvabexLoadState
import app.state5.ShortDataState
import app.state5.SyncState
import app.valvabex.diff2.CartDiffCalculator
import app.valvabex.diff2.CartMapper as CartMapper2
import app.valvabex.diff2.CartUpdater
import app.voucher.VoucherRepository

class ValvabexRepositoryImpl(
internal val api: ValvabexApi,
private val actualStorage: ValvabexStateHolder,
private val cachedStorage: ValvabexStorage,
internal val mapper: CartMapper,
internal val valvabexInfoMapper: ValvabexResponseMapper,
internal val requestMapper: CartMapper2,
private val updateProcessor: CartUpdater,
private val diffUtil: CartDiffCalculator,
private val valvabexVoucherRepository: VoucherRepository,
internal val nonFatalErrorLogger: ErrorReporter,
) : ProductSource {
    /**
     * Job of the sync started by [sync]; it is cancelled through [cancelSync].
     */
    private var syncJob: Job? = null

    /**
     * Supervised scope for work that outlives a caller, such as the delayed sync and the apply
     * step after setListener. A failing child does not cancel the scope or its other children, and
     * uncaught exceptions go to the error reporter.
     */
    private val backgroundScope = CoroutineScope(
        Dispatchers.Default + SupervisorJob() +
            CoroutineExceptionHandler { _, throwable -> nonFatalErrorLogger.report(throwable) },
    )

    /**
     * All four flows are emitted from this scope, so collectors receive values on the main
     * dispatcher no matter which thread called the publishing method.
     */
    private val mainScope = CoroutineScope(
        Dispatchers.Main + SupervisorJob() +
            CoroutineExceptionHandler { _, throwable -> nonFatalErrorLogger.report(throwable) },
    )

    /**
     * One replayed value with DROP_OLDEST means emit never suspends, and a new collector gets the
     * latest valvabex state straight away.
     */
    private val localValvabexFlow =
        MutableSharedFlow<ValvabexShortInfo>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    /**
     * There is no replay, so a collector only sees changes emitted after it subscribes, and
     * changes emitted while no one collects are lost. Once slow collectors fill the 100 extra
     * slots, emit suspends; that suspends the launched coroutine, not the caller.
     */
    private val productItemChangesFlow =
        MutableSharedFlow<ValvabexProductItemChanges>(
            extraBufferCapacity = 100,
        )

    private val syncRequestFlow =
        MutableSharedFlow<SyncState>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    private val calculationStateFlow =
        MutableSharedFlow<CalculationState>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    /**
     * Seeds the replayed flows so collectors of observeChanges and observeStates get an idle
     * calculation and the stored valvabex before any change happens.
     */
    init {
        publishCalculationStateUpdates(CalculationState.CalculationIdle)
        publishLocalValvabexUpdates(state)
    }

    override val state: ValvabexShortInfo
        get() = actualStorage.state.value

    override fun observeChanges(): MutableSharedFlow<CalculationState> =
        calculationStateFlow

    override fun observeStates(): MutableSharedFlow<ValvabexShortInfo> =
        localValvabexFlow

    override fun observeUpdates(): MutableSharedFlow<ValvabexProductItemChanges> =
        productItemChangesFlow

    override fun observeEvents(): MutableSharedFlow<SyncState> =
        syncRequestFlow

    /**
     * If decreaseProduct returns null, the current state is returned and nothing is stored or
     * published. Otherwise the update is stored first, so that state already returns it while the
     * emissions are still pending. Any total quantity below 1 also resets the calculation to idle.
     */
    override fun getItemAt(productIdentity: ProductIdentity, count: Int): ValvabexShortInfo {
        val lastState = state
        val update = updateProcessor.decreaseProduct(lastState, productIdentity, count)
            ?: return lastState
        actualStorage.setValvabex(update.data)
        publishLocalValvabexUpdates(update.data)
        publishProductItemChangesUpdates(update.changes)

        if (update.data.totalQuantity < 1) {
            // Reset calculation state for empty valvabex.
            publishCalculationStateUpdates(CalculationState.CalculationIdle)
        }
        return update.data
    }

    /**
     * Reports the sync as finished and publishes the calculation at once, but the valvabex itself
     * is applied later on the background scope. For a short time, observers can see the new
     * calculation next to the old state.
     */
    override fun setListener(valvabexInfo: ValvabexInfoWrapper) {
        publishSyncStatusUpdatesForState(ValvabexLoadState.ValvabexLoadSuccess(valvabexInfo))
        val shortData = valvabexInfo.toOrder()
        publishCalculationFromInfo(shortData)
        // The valvabex is applied in the background, while the sync events and the calculation
        // are sent to the main scope first.
        backgroundScope.launch {
            applyValvabex(shortData.shortInfo, true)
        }
        valvabexVoucherRepository.setVoucher(valvabexInfo.paymentInfo)
    }

    /**
     * Follows the same pattern as getItemAt, with addProduct in place of decreaseProduct.
     */
    override fun getAdditionalAt(productIdentity: ProductIdentity, count: Int): ValvabexShortInfo {
        val lastState = state
        val update = updateProcessor.addProduct(lastState, productIdentity, count)
            ?: return lastState
        actualStorage.setValvabex(update.data)
        publishLocalValvabexUpdates(update.data)
        publishProductItemChangesUpdates(update.changes)

        if (update.data.totalQuantity < 1) {
            // Reset calculation state for empty valvabex.
            publishCalculationStateUpdates(CalculationState.CalculationIdle)
        }
        return update.data
    }

    /**
     * Writes the current state to the cache before the full sync, so getLastLocalValvabexData has
     * a cached copy to compare with. The empty handler leaves all side effects to fullSyncFlow.
     */
    override suspend fun loadItems(params: FullSyncParams): Flow<ValvabexLoadState> {
        cachedStorage.replaceValvabex(state)

        return fullSyncFlow(params) { }
    }

    /**
     * A stored state whose timestamp is 0 counts as not loaded; any positive timestamp counts as
     * loaded.
     */
    override fun isLoaded(): Boolean = actualStorage.state.timestamp > 0

    /**
     * Nothing runs until the returned flow is collected. Only success states publish a calculation
     * and are applied, while error states just reach the sync events and the caller.
     */
    override suspend fun loadAdditions(): Flow<ShortDataState> {
        return syncFlow(shouldSync = true) { shortDataState ->
            if (shortDataState is ShortDataState.ShortDataSuccess) {
                publishCalculationFromInfo(shortDataState.shortData)
                applyValvabex(shortDataState.shortData.shortInfo, true)
            }
        }
    }

    /**
     * Removes all the given products in a single update. A null update leaves the state as it is
     * and publishes nothing.
     */
    override fun getStateForItems(productIdentities: List<ProductIdentity>): ValvabexShortInfo {
        val actual = state
        val update = updateProcessor.removeProducts(actual, productIdentities)
            ?: return actual
        actualStorage.setValvabex(update.data)
        publishLocalValvabexUpdates(update.data)
        publishProductItemChangesUpdates(update.changes)

        if (update.data.totalQuantity < 1) {
            // Reset calculation state for empty valvabex.
            publishCalculationStateUpdates(CalculationState.CalculationIdle)
        }
        return update.data
    }

    /**
     * The special request is passed to the update processor positionally after the named
     * productIdentity argument. The store-and-publish steps match the other edit methods.
     */
    override fun getStateByKey(productIdentity: ProductIdentity, specialRequest: String): ValvabexShortInfo {
        val actual = state
        val update = updateProcessor.updateSpecialRequest(
            actual,
            productIdentity = productIdentity,
            specialRequest,
        ) ?: return actual

        actualStorage.setValvabex(update.data)
        publishLocalValvabexUpdates(update.data)
        publishProductItemChangesUpdates(update.changes)
        if (update.data.totalQuantity < 1) {
            // Reset calculation state for empty valvabex.
            publishCalculationStateUpdates(CalculationState.CalculationIdle)
        }
        return update.data
    }

    /**
     * Each call cancels the previous refresh job first, so only the latest call can apply a
     * result. For example, two calls made 500 ms apart leave only the second running, because the
     * first is still in its 1000 ms delay. The started event is sent on the main scope whether or
     * not the sync later goes ahead.
     */
    override fun refresh() {
        cancelSync()
        mainScope.launch {
            observeEvents().emit(SyncState.SyncStarted(SyncType.COMMON))
        }

        syncJob = backgroundScope.launch {
            cachedStorage.replaceValvabex(state)
            delay(1000)
            // Skip the sync if the job was cancelled while waiting.
            if (!isActive) return@launch
            // The flow is collected inside the job, so cancelling syncJob also stops the sync. The
            // isActive check keeps a cancelled job from applying a response that arrives late.
            syncFlow(shouldSync = false) { shortDataState ->
                if (currentCoroutineContext().isActive) {
                    if (shortDataState is ShortDataState.ShortDataSuccess) {
                        applyValvabex(shortDataState.shortData.shortInfo, true)
                    }
                }
            }
                .collect()
        }
    }

    /**
     * Computes the diff against the state before it is overwritten, so the published item changes
     * describe the step from the old state to the new one.
     */
    override fun setState(valvabexShortInfo: ValvabexShortInfo) {
        val formerActual = state
        val diff = diffUtil.diffCarts(formerActual, valvabexShortInfo)
        actualStorage.setValvabex(valvabexShortInfo)
        publishLocalValvabexUpdates(valvabexShortInfo)
        publishProductItemChangesUpdates(diff)

        if (valvabexShortInfo.totalQuantity < 1) {
            // Reset calculation state for empty valvabex.
            publishCalculationStateUpdates(CalculationState.CalculationIdle)
        }
    }

    /**
     * Price of the last published calculation state, if it has one.
     */
    internal val calculatedPrice: ValvabexCalculation?
        get() =
            when (val cachedCalculation = observeChanges().replayCache.lastOrNull() ?: return null) {
                is CalculationState.CalculationIdle -> null
                is CalculationState.CalculationLoading -> cachedCalculation.previousCalculation
                is CalculationState.CalculationSuccess -> cachedCalculation.calculation
                is CalculationState.CalculationError -> null
            }

    /**
     * Builds the state only from the quantity and the price. For example, a total quantity of 3
     * with no full cart price gives an "Unknown price" error, while a total quantity of 0 gives
     * idle whatever the price.
     */
    internal fun publishCalculationFromInfo(info: ValvabexShortData) {
        val calculation: CalculationState =
            if (info.shortInfo.totalQuantity > 0) {
                val fullCartPrice = info.fullCartPrice
                if (fullCartPrice != null) {
                    CalculationState.CalculationSuccess(ValvabexCalculation(fullCartPrice))
                } else {
                    CalculationState.CalculationError(Exception("Unknown price").toTypedException())
                }
            } else {
                CalculationState.CalculationIdle
            }
        publishCalculationStateUpdates(calculation)
    }

    internal fun publishCalculationStateUpdates(calculationState: CalculationState) {
        mainScope.launch {
            observeChanges().emit(calculationState)
        }
    }

    private fun publishLocalValvabexUpdates(shortInfo: ValvabexShortInfo) {
        mainScope.launch {
            observeStates().emit(shortInfo)
        }
    }

    /**
     * Emits each change separately and in list order, in one coroutine; an empty list emits
     * nothing.
     */
    private fun publishProductItemChangesUpdates(changes: List<ValvabexProductItemChanges>) {
        mainScope.launch {
            observeUpdates().emitAll(changes.asFlow())
        }
    }

    /**
     * Maps each load state to the sync event of the same outcome, always with the COMMON sync
     * type: error to failed, loading to started, success to finished.
     */
    private fun publishSyncStatusUpdatesForState(loadState: ValvabexLoadState) {
        mainScope.launch {
            when (loadState) {
                is ValvabexLoadState.ValvabexLoadError -> {
                    val syncState = SyncState.SyncFailed(SyncType.COMMON, loadState.exception)
                    observeEvents().emit(syncState)
                }
                is ValvabexLoadState.ValvabexLoadLoading -> {
                    val syncState = SyncState.SyncStarted(SyncType.COMMON)
                    observeEvents().emit(syncState)
                }
                is ValvabexLoadState.ValvabexLoadSuccess -> {
                    val syncState = SyncState.SyncFinished(SyncType.COMMON)
                    observeEvents().emit(syncState)
                }
            }
        }
    }

    /**
     * Does the same mapping for short data states, where idle counts as a started sync.
     */
    private fun publishSyncStatusUpdatesForState(shortDataState: ShortDataState) {
        mainScope.launch {
            when (shortDataState) {
                is ShortDataState.ShortDataError -> {
                    val syncState = SyncState.SyncFailed(SyncType.COMMON, shortDataState.exception)
                    observeEvents().emit(syncState)
                }
                is ShortDataState.ShortDataIdle -> {
                    val syncState = SyncState.SyncStarted(SyncType.COMMON)
                    observeEvents().emit(syncState)
                }
                is ShortDataState.ShortDataSuccess -> {
                    val syncState = SyncState.SyncFinished(SyncType.COMMON)
                    observeEvents().emit(syncState)
                }
            }
        }
    }

    /**
     * Cancels only the job saved by the latest refresh.
     */
    private fun cancelSync() {
        syncJob?.cancel()
    }

    /**
     * The diff must be taken before setValvabex replaces the state it reads from. The cache is
     * written last, after both publications have been launched.
     */
    internal suspend fun applyValvabex(shortInfo: ValvabexShortInfo, shouldApply: Boolean) {
        if (shouldApply) {
            val shortData = diffUtil.diffCarts(state, shortInfo)
            actualStorage.setValvabex(shortInfo)
            publishProductItemChangesUpdates(shortData)
            publishLocalValvabexUpdates(shortInfo)

            cachedStorage.replaceValvabex(shortInfo)
        }
    }

    /**
     * Loads the short valvabex data with a 10 second timeout and retries; every state is
     * published and then passed to [handler].
     * */
    private fun syncFlow(
        shouldSync: Boolean,
        handler: suspend (ShortDataState) -> Unit,
    ): Flow<ShortDataState> =

        flow<ShortDataState> {
            // The 10 000 ms limit covers reading the local data, the API call and the mapping
            // together. The whole block sits upstream of retryWithPolicy, so each new attempt
            // starts again from reading local data.
            withTimeout(10_000) {
                val lastLocalValvabexData = getLastLocalValvabexData()
                val response = api.sync(requestMapper.toItemsInfo(lastLocalValvabexData))
                emit(ShortDataState.ShortDataSuccess(mapper.toCart(response)))
            }
        }.retryWithPolicy(EMPTY_AMOUNT)
            .catch { exception ->
                nonFatalErrorLogger.report(exception)
                // Errors are turned into an error state instead of being thrown, so collectors
                // always get a final state.
                emit(ShortDataState.ShortDataError(exception.toTypedException()))
            }.onEach { shortDataState ->
                publishSyncStatusUpdatesForState(shortDataState)
                // The handler runs after the sync event has been launched and on
                // Dispatchers.Default because of flowOn. It receives both success and error
                // states.
                handler(shortDataState)
            }.flowOn(Dispatchers.Default)

    /**
     * Loads the full valvabex with retries; every state is published, passed to [handler]
     * and applied to the calculation state and the local valvabex.
     * */
    private fun fullSyncFlow(
        params: FullSyncParams,
        handler: suspend (ValvabexLoadState) -> Unit,
    ): Flow<ValvabexLoadState> =

        flow<ValvabexLoadState> {
            // The request is built from the newer of the stored and cached states, together with
            // the chosen delivery option.
            val request = requestMapper.toCheckoutInfo(getLastLocalValvabexData(), params.deliveryOptionId)
            val response = api.fullSync(request)
            emit(ValvabexLoadState.ValvabexLoadSuccess(valvabexInfoMapper.mapResponse(response)))
        }.retryWithPolicy(ZERO_AMOUNT)
            .catch { exception ->
                emit(ValvabexLoadState.ValvabexLoadError(exception.toTypedException(), params))
            }.onEach { valvabexLoadState ->
                publishSyncStatusUpdatesForState(valvabexLoadState)
                // The handler runs before the calculation and the valvabex are updated, so on
                // success it still sees the state from before the sync.
                handler(valvabexLoadState)
                when (valvabexLoadState) {
                    is ValvabexLoadState.ValvabexLoadError ->
                        publishCalculationStateUpdates(CalculationState.CalculationError(valvabexLoadState.exception))
                    is ValvabexLoadState.ValvabexLoadLoading ->
                        publishCalculationStateUpdates(CalculationState.CalculationLoading(calculatedPrice))
                    is ValvabexLoadState.ValvabexLoadSuccess -> {
                        // On success the order matches setListener: calculation, then apply, then
                        // voucher. Here the apply step finishes inside the flow, so the state is
                        // updated before the collector gets the success value.
                        val shortData = valvabexLoadState.valvabexInfo.toOrder()
                        publishCalculationFromInfo(shortData)
                        // On success the calculation is published before the valvabex is applied,
                        // matching the order used in setListener.
                        applyValvabex(shortData.shortInfo, true)
                        valvabexVoucherRepository.setVoucher(valvabexLoadState.valvabexInfo.paymentInfo)
                    }
                }
            }.flowOn(Dispatchers.Default)

    /**
     * Returns the local valvabex data, chosen between the actual and the cached state
     * by their timestamps; without a cached state the actual one is returned.
     */
    internal suspend fun getLastLocalValvabexData(): ValvabexShortInfo {
        // The stored state keeps its Timed wrapper so its timestamp can be compared with the
        // cached copy.
        val actualState = actualStorage.state

        val cachedState = cachedStorage.loadValvabex() ?: return actualState.value
        // maxOf returns its first argument when the comparator gives 0, so on equal timestamps the
        // stored state wins. For example, stored 200 against cached 150 returns the stored value,
        // and 150 against 200 returns the cached one.
        val timestampComparator: (Timed<ValvabexShortInfo>, Timed<ValvabexShortInfo>) -> Int =
            { first, second -> first.timestamp.compareTo(second.timestamp) }
        // The comparator orders the two states by timestamp, and the newer state is the one sent
        // with the request.
        return maxOf(actualState, cachedState, Comparator(timestampComparator)).value
    }

    /**
     * Both retry policies are built with the default constructor of DefaultRetryPolicy; syncFlow
     * uses EMPTY_AMOUNT and fullSyncFlow uses ZERO_AMOUNT.
     */
    private companion object {
        private val EMPTY_AMOUNT = DefaultRetryPolicy()
        private val ZERO_AMOUNT = DefaultRetryPolicy()
    }
}
