/*
 * Derives one delivery fee panel state from cart type, merchant, single-cart banner info, valvabex
 * banner info and sync status. When the feature flag is on, init starts four collectors on a
 * background scope. One mirrors loader events for the current merchant into calraRaInfoState, and
 * one clears that info when the multi cart is empty or sync failed. One debounces cart, merchant
 * and sync changes and requests a load when eligible, and one resolves the combined panel state.
 * Public setters push into the private state flows, refresh() enables loading and runs any
 * deferred load, and release() stops everything.
 */
package com.obnerel.albevo.delivery_fee.data.repository

import app.cart.CartSummary
import app.cart5.CartNotifier
import app.cart5.CartStore
import app.checkout2.BusinessUnitState
import app.checkout2.DeliveryViewState
import app.common2.LazyFactory
import app.core.logging.Logger2
import app.featureflags3.CalraRaFeePanelState
import app.fee.DeliveryBannerState
import app.state5.SyncState
import com.calleria.core.merchant.entity.Merchant
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.ValvabexUseCase
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Implementation of [CartStore] that centralizes delivery fee/banner
 * state management for valvabex support.
 *
 * This repository combines state from multiple sources:
 * - Cart type selection (single vs valvabex)
 * - Cart summary and synchronization state
 * - Merchant information
 * - Single-cart delivery info
 * - Valvabex delivery info from [CartNotifier]
 */
internal class DeliveryFeePanelRepositoryImpl(
    private val combinedCartUseCase: CartOperations,
    private val valvabexUseCase: ValvabexUseCase,
    private val calraRaInfoLoader: CartNotifier,
    private val featureManager: FeatureManager,
) : CartStore {
    private companion object

    // Loading of valvabex delivery info is only triggered while active
    @Volatile
    private var active = false

    // Set when a load was due while inactive; performed on refresh()
    @Volatile
    private var needsLoad = false
    /**
     * Read by init, refresh-triggered loads and every setter; evaluateValvabexEnabled blocks the
     * reading thread in runBlocking until the flag is fetched.
     */
    private val valvabexEnabled = LazyFactory.createLazy {
        evaluateValvabexEnabled()
    }

    private val mainScope = CoroutineScope(
        Dispatchers.Main +
            SupervisorJob() +
            CrashlyticsExceptionHandler(CoroutineExceptionHandler.Key)
    )

    /**
     * Every collector and asynchronous emit runs here; SupervisorJob keeps one failed child from
     * cancelling the others, and the Crashlytics handler records failures nothing else catches.
     */
    private val backgroundScope = CoroutineScope(
        Dispatchers.Default +
            SupervisorJob() +
            CrashlyticsExceptionHandler2(CoroutineExceptionHandler.Key)
    )

    /**
     * combine waits for a first value from every source; these start at null, so the panel combine
     * is held back only until summaryFlow emits.
     */
    private val cartTypeState = MutableStateFlow<CartType?>(null)
    private val merchantState = MutableStateFlow<Merchant?>(null)
    private val singleCartDeliveryInfoState = MutableStateFlow<DeliveryBannerState?>(null)
    private val calraRaInfoState = MutableStateFlow<DeliveryBannerState?>(null)
    /**
     * Starts as Hide so collectors see a hidden panel until the first combined state is resolved;
     * stays Hide forever when valvabex is disabled, because no flows are started.
     */
    private val deliveryFeePanelState = MutableStateFlow<DeliveryViewState>(DeliveryViewState.Hide)

    private fun observeClearCalraRaInfoFlows() {
        // Each emission where isValvabexVisible is true clears the valvabex banner, e.g. the multi
        // cart becoming empty or a sync failure; false emissions are dropped.
        combine(
            combinedCartUseCase.observeCart(),
            merchantState,
            valvabexUseCase.summaryFlow,
            transform = { cart, merchant, syncState ->
                isValvabexVisible(
                    cart = cart,
                    merchant = merchant,
                    syncState = syncState
                )
            }
        )
            .filter { isVisible -> isVisible }
            .onEach {
                clearCalraRaInfo()
            }
            .launchIn(backgroundScope)
    }

    private fun observeDeliveryFeePanelStateFlows() {
        // Any change in the five inputs recomputes the panel and writes it into
        // deliveryFeePanelState through observeState(); StateFlow skips values equal to the
        // current one.
        combine(
            cartTypeState,
            merchantState,
            singleCartDeliveryInfoState,
            calraRaInfoState,
            valvabexUseCase.summaryFlow,
            transform = { cartType, merchant, deliveryInfo, calraRaInfo, syncState ->
                resolveDeliveryFeePanelState(
                    cartType = cartType,
                    merchant = merchant,
                    deliveryInfo = deliveryInfo,
                    calraRaInfo = calraRaInfo,
                    syncState = syncState
                )
            }
        )
            .onEach(observeState()::emit)
            .launchIn(backgroundScope)
    }

    private fun observeLoadCalraRaInfoFlows() {
        // debounce(100) passes only the last triple after 100 ms without a new one, so a burst of
        // cart and merchant updates produces at most one eligibility check.
        combine(
            combinedCartUseCase.observeCart(),
            merchantState,
            valvabexUseCase.summaryFlow,
            transform = { cart, merchant, syncState ->
                Triple(cart, merchant, syncState)
            }
        )
            .debounce(100)
            .onEach { (cart, merchant, syncState) ->
                val shouldLoad = isLoadEligible(
                    cart = cart,
                    merchant = merchant,
                    syncState = syncState
                )
                // Eligible while active gives needsLoad false and an immediate load; eligible
                // while inactive sets needsLoad, so refresh() loads later; ineligible clears any
                // pending load.
                needsLoad = shouldLoad && !active
                if (shouldLoad && active) {
                    loadDeliveryInfoForMerchant()
                }
            }
            .launchIn(backgroundScope)
    }

    private fun observeCalraRaInfo() {
        calraRaInfoLoader.observeEvents()
            .filter {
                // Events for other business units are dropped, so a late result for a previously
                // selected merchant can't overwrite the current one.
                it.businessUnitId == merchantState.value?.businessUnitId
            }
            .map { metadataState ->
                Logger2.log("Received delivery info: ${metadataState.businessUnitId}")
                // A failed load becomes null, which toVisibleState turns into Hide instead of
                // keeping the previous banner.
                when (metadataState) {
                    is BusinessUnitState.Selected -> metadataState.deliveryInfo
                    is BusinessUnitState.Failed -> null
                }
            }
            .onEach {
                // Any response settles the pending load, so a later refresh() does not request it
                // again.
                needsLoad = false
                calraRaInfoState.emit(it)
            }.launchIn(backgroundScope)
    }

    /**
     * With valvabex disabled no collectors run, and the setters below return early, so every
     * state flow stays at its initial value.
     */
    init {
        if (isValvabexEnabled()) {
            observeCalraRaInfo()
            observeClearCalraRaInfoFlows()
            observeLoadCalraRaInfoFlows()
            observeDeliveryFeePanelStateFlows()
        }
    }

    private fun loadDeliveryInfoForMerchant() {
        // refresh() reaches here without its own flag check; without a merchant business unit id
        // there is nothing to request.
        if (!isValvabexEnabled()) return
        val merchant = merchantState.value
        val businessUnitId = merchant?.businessUnitId ?: return

        calraRaInfoLoader.requestLoadDeliveryInfo(businessUnitId)
    }

    private fun isValvabexVisible(
        cart: CartSummary,
        merchant: Merchant?,
        syncState: SyncState
    ): Boolean {
        if (merchant == null) return false
        // A failed sync counts as visible regardless of cart contents, so stale valvabex info is
        // cleared.
        if (syncState is SyncState.SyncFailed) return true
        // Example: merchant set, sync finished, no MULTI items gives true and clears the valvabex
        // banner; MULTI items present gives false.
        return cart.isCartTypeEmpty(CartType.MULTI)
    }

    private fun isLoadEligible(
        cart: CartSummary,
        merchant: Merchant?,
        syncState: SyncState
    ): Boolean {
        if (merchant == null) return false
        // In-progress or failed syncs never trigger a load.
        if (syncState !is SyncState.SyncFinished) return false

        val merchantVertical = merchant.merchantVertical

        // A single-cart vertical is checked first and wins even if the vertical also reports
        // valvabex.
        if (merchantVertical.isSingleCartVertical) return false

        // Example: valvabex vertical, finished sync, empty cart gives true; a cart with items but
        // none of type MULTI gives false.
        return merchantVertical.isValvabexVertical &&
            (cart.hasCartTypeItems(CartType.MULTI) || cart.isEmpty())
    }

    private fun clearCalraRaInfo() {
        // After release() cancels the scope, this launch never runs its body.
        backgroundScope.launch {
            calraRaInfoState.emit(null)
        }
    }

    private fun resolveDeliveryFeePanelState(
        cartType: CartType?,
        merchant: Merchant?,
        deliveryInfo: DeliveryBannerState?,
        calraRaInfo: DeliveryBannerState?,
        syncState: SyncState
    ): DeliveryViewState {
        val merchantVertical = merchant?.merchantVertical

        // An explicit cart type wins over the merchant's vertical and ignores sync state: SINGLE
        // shows the single-cart banner and MULTI the valvabex banner.
        return when (cartType) {
            CartType.SINGLE -> toVisibleState(deliveryInfo)

            CartType.MULTI -> toVisibleState(calraRaInfo)

            // With no explicit cart type, the merchant's vertical decides; valvabex info is shown
            // only after a finished sync, so partial results stay hidden.
            null -> when {
                merchantVertical == null                 -> DeliveryViewState.Hide
                merchantVertical.isSingleCartVertical  -> toVisibleState(deliveryInfo)
                !merchantVertical.isValvabexVertical  -> DeliveryViewState.Hide
                // Example: no cart type, valvabex vertical, sync still running gives Hide even
                // when calraRaInfo holds a banner.
                syncState !is SyncState.SyncFinished     -> DeliveryViewState.Hide
                else                                     -> toVisibleState(calraRaInfo)
            }
        }
    }

    private fun toVisibleState(deliveryInfo: DeliveryBannerState?): DeliveryViewState {
        // A null banner maps to Hide, so missing or failed info never shows an empty panel.
        return if (deliveryInfo != null) {
            DeliveryViewState.Show(deliveryInfo)
        } else {
            DeliveryViewState.Hide
        }
    }

    private fun isValvabexEnabled(): Boolean = valvabexEnabled.value

    private fun evaluateValvabexEnabled(): Boolean = runBlocking {
        featureManager.getFeature(CalraRaFeePanelState::class.java)
            .isEnabled()
    }

    /**
     * With active false, eligible loads found by the debounced collector are deferred into
     * needsLoad until refresh().
     */
    override fun load() {
        active = false
    }

    override fun selectCartType(type: CartType?) {
        if (!isValvabexEnabled()) return
        // Emitted asynchronously, unlike setMerchant, which writes at once; updates from rapid
        // calls can land in either order relative to merchant changes.
        backgroundScope.launch {
            cartTypeState.emit(type)
        }
    }

    override fun refresh() {
        // Active is set first so later eligible checks load immediately, then the load skipped
        // while inactive runs.
        active = true
        if (needsLoad) loadDeliveryInfoForMerchant()
    }

    override fun setMerchant(merchant: Merchant?) {
        if (!isValvabexEnabled()) return
        // Writes synchronously; StateFlow ignores a merchant equal to the current one, so
        // repeating it triggers no recomputation.
        merchantState.value = merchant
    }

    override fun dispatch(deliveryInfo: DeliveryBannerState?) {
        if (!isValvabexEnabled()) return
        backgroundScope.launch {
            singleCartDeliveryInfoState.emit(deliveryInfo)
        }
    }

    override fun release() {
        Logger2.log("Release delivery fee panel repository")
        // Cancelling both scopes stops every collector and pending launch; the scopes are never
        // recreated, so the instance cannot be restarted.
        active = false
        needsLoad = false
        mainScope.cancel()
        backgroundScope.cancel()
    }

    /**
     * This is the same flow instance the panel collector writes into.
     */
    override fun observeState(): MutableStateFlow<DeliveryViewState> {
        return deliveryFeePanelState
    }
}
