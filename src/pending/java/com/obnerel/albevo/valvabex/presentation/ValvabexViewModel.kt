package com.obnerel.albevo.valvabex.presentation

import addtocart.AddToCartCheckResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import cart.blocks.BlockItem
import blocks.DeliveryOptionSwitcherBlock
import cart.blocks.DeliveryOptionsListBlock
import blocks.RemovableBlock
import cart.blocks.SubCartBlock
import cart.BranchInfo
import cart.CartSnapshot
import app.cart4.FullSyncParams
import cart.MerchantInfo
import cart.MerchantItem
import cart.Valvabex
import cart.PriceLine
import cart.PriceLineV2
import cart.ProductInfo
import cart.RecommendedProduct
import app.productalert.ProductAlert
import app.valvabex.changes.ValvabexChangesMapper
import cartitem.MulticartCheckoutSummary
import valvabex.ValvabexClickAction
import cartitem.MulticartItem
import cartitem.UnavailableProductItem
import cartitem.toBranch
import cartitem.toMerchantInfo
import cartitem.toProductIdentity
import cartitem.toProductInfo
import cartitem.toRemovedProductIdentity
import cartmapping.productIds
import cartmapping.productNames
import cartmapping.toBranchInfo
import app.state5.ValvabexState
import cartstate.SyncStatus
import app.profile2.ProfileLoader
import app.checkout.banner.CheckoutBanner
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.store.UserStore
import com.calleria.utils.lazyNone
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToValvabexUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.entity.ChangesSource
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ExceptionType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.TypedException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.DeliveryOptionId
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.MutableValvabexUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.garneLio.domain.usecase.GarneLioUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.domain.usecase.ValvabexVoucherUseCase
import com.obnerel.albevo.valvabex.presentation.checkout.contract.ValvabexCheckoutSpec
import com.obnerel.albevo.valvabex.presentation.specialRequest.ValvabexSpecialRequestResult
import com.obnerel.albevo.valvabex.presentation.specialRequest.ValvabexSpecialRequestSpec
import com.obnerel.albevo.valvabex.presentation.subCartMenu.SubCartMenuResult
import com.obnerel.albevo.valvabex.presentation.subCartMenu.SubCartMenuSpec
import com.obnerel.albevo.valvabex.presentation.voucher.contract.VoucherInfoValvabexScreenSpec
import com.obnerel.albevo.valvabex.ui.AddressState
import com.obnerel.albevo.valvabex.ui.CartBlocksState
import com.obnerel.albevo.valvabex.ui.CheckoutPanelState
import com.obnerel.albevo.valvabex.ui.SubCartBlocksState
import com.obnerel.albevo.valvabex.ui.ToolbarState
import com.obnerel.albevo.valvabex_schedule.contract.ValvabexScheduleScreenSpec
import com.obnerel.albevo.voucher.contract.ValvabexMultivoucherScreenSpec
import com.obnerel.albevo.voucher.contract.ValvabexVoucherScreenSpec
import com.obnerel.albevo.voucher.contract.VoucherUpdateResult
import com.obnerel.albevo.voucher.presentation.ui.MultivoucherButtonState
import com.obnerel.albevo.voucher.presentation.ui.VoucherInfoState
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.featuretoggle.FeatureManager
import com.albevo.voucher.data.entity.ValvabexVoucherMode
import com.albevo.voucher.domain.entity.Voucher
import com.albevo.voucher.domain.entity.VoucherFlow
import com.albevo.voucher.domain.entity.VoucherState
import app.fee.DeliveryBannerState
import app.deliveryfee2.DeliveryFeeScreenMapper
import app.delivery.mapper.DeliveryFeeMapper
import app.delivery2.DeliveryOption
import deliveryoptions.DeliveryOptionSwitcher
import deliverypanel.DeliveryPanelState
import app.delivery.messages.DeliveryFeeInfoMessage
import infomessage.InfoMessage
import infomessage.TextInfoMessage
import infomessage.UnavailableInfoMessage
import infomessage.WarningInfoMessage
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import merchantsource.MerchantSourceType
import multicartanalytics.CheckoutClickedEvent
import multicartanalytics.DeliveryOptionType
import multicartanalytics.ValvabexErrorEvent
import multicartanalytics.ValvabexViewedEvent
import checkout.VoucherAppliedEvent
import pricing.CartBlocksItem
import pricing.PriceBreakdownItem
import pricing.PriceBreakdownItemV2
import pricing.SubCartBlockItem
import analytics.events.ProductAddedEvent
import recommendationmapping.toRecommendationIdentity
import recommendations.RecommendationItem
import app.address.usecase.AddressUseCase
import fenterix.model.ZoneBanner
import specialrequest.SpecialRequestIdentityMapper
import app.deliveryfee.list.DataState
import syncstate.SyncMarker
import voucherchanges.ValvabexVoucherChanges
import voucherchanges.VoucherChangeInfo
import voucher2.VoucherFlowUseCase
import app.base.viewmodel.BaseViewModel

/**
 * Screen state for the multi-merchant cart. It mirrors cart use-case states into LiveData, keeps
 * local block edits ahead of the server sync, and turns clicks into navigation events. Some flags
 * are kept in SavedStateHandle and the rest only live as long as this instance.
 */
internal class ValvabexViewModel(
    private val stateHandle: SavedStateHandle,
    private val valvabexScreenUseCase: MutableValvabexUseCase,
    private val garneLioUseCase: GarneLioUseCase,
    private val checkAddToValvabexUseCase: CheckAddToValvabexUseCase,
    private val checkoutBannerUseCase: ProfileLoader,
    private val restrictedZoneUseCase: AddressUseCase,
    private val voucherUseCase: VoucherFlowUseCase,
    private val blocksController: ValvabexBlocksController,
    private val blocksProcessor: ValvabexBlockEditor,
    private val deliveryInfoMapper: DeliveryFeeMapper,
    private val deliveryFeeInfoScreenSpecMapper: DeliveryFeeScreenMapper,
    private val valvabexChangesSpecMapper: ValvabexChangesMapper,
    private val userStore: UserStore,
    private val analyticsSender: AnalyticsSender,
    valvabexVoucherUseCase: ValvabexVoucherUseCase,
    internal val featureManager: FeatureManager,
    navigationDelegate: NavigationEvents<ValvabexNavigation>,
) : BaseViewModel(),
    NavigationEvents<ValvabexNavigation> by navigationDelegate {

    val voucherChanges = valvabexVoucherUseCase.getVouchers()
    private val _syncState = MutableLiveData<SyncMarker>(SyncMarker.Idle)
    private val _cartScreenState = MutableLiveData<ToolbarState>(ToolbarState.Loading)
    private val _checkoutBannerState = MutableLiveData<CheckoutBanner?>(null)
    private val _restrictedZoneBannerState = MutableLiveData<DataState<ZoneBanner?>>(DataState.hidden(null))
    private val _addressState = MutableLiveData<AddressState>(AddressState.Loading)
    /**
     * asLiveData collects only while the LiveData has an active observer. So onBlocksUpdated, and
     * with it selectedDeliveryOptionId, is updated only while the screen observes blocksState.
     */
    val blocksState: LiveData<List<BlockItem>> = blocksController.blocks.onEach(::onBlocksUpdated).asLiveData()
    private val _cartBlocksState = MutableLiveData<DataState<CartBlocksState>>(
        DataState.visible(CartBlocksState.Items(defaultCartBlocks))
    )
    private val _subCartBlocksState = MutableLiveData<DataState<SubCartBlocksState>>(
        DataState.visible(SubCartBlocksState.Items(defaultSubCartBlocks))
    )
    private val _voucherInfoState = MutableLiveData<VoucherInfoState>(VoucherInfoState.Idle)
    private val _voucherSummaryState = MutableLiveData<MultivoucherButtonState>(
        MultivoucherButtonState.Hidden
    )
    private val _checkoutState = MutableLiveData<DataState<CheckoutPanelState>>(
        DataState.visible(CheckoutPanelState.Hidden)
    )
    private val _cartReadyState = MutableLiveData(false)

    /**
     * Each flag is read at most once, on first access, and then fixed for the life of this
     * instance. runBlocking blocks the calling thread for that first read.
     */
    private val isRestrictedZoneBannerEnabled
        by lazyNone { runBlocking { isRestrictedZoneBannerEnabled(featureManager) } }
    private val isSelectAddressAfterLoginEnabled
        by lazyNone { runBlocking { isSelectAddressAfterLoginEnabled(featureManager) } }
    private val isValvabexChangesEnabled
        by lazyNone { runBlocking { isValvabexChangesEnabled() } }
    private val isCalraRaOptionsEnabled
        by lazyNone { runBlocking { isCalraRaOptionsEnabled() } }
    private val isPersonalVouchersEnabled
        by lazyNone { runBlocking { isPersonalVouchersEnabled() } }
    private val isMultivoucherEnabled
        by lazyNone { runBlocking { isMultivoucherEnabled() } }
    private val isGarneLioEnabled
        by lazyNone { runBlocking { isGarneLioEnabled() } }
    private val isValvabexBannerEnabled
        by lazyNone { runBlocking { isValvabexBannerEnabled() } }
    private val isValvabexPricingV2Enabled
        by lazyNone { runBlocking { isValvabexPricingV2Enabled() } }

    /**
     * These three survive process recreation through SavedStateHandle, stored under their property
     * names. The fields below them reset with each new instance.
     */
    private var isInitialFullSyncProcessed: Boolean by stateHandle.savedState(false)
    private var isCartChangesProcessed: Boolean by stateHandle.savedState(false)
    private var selectedDeliveryOptionId: DeliveryOptionId by stateHandle.savedState<DeliveryOptionId>(DeliveryOptionId.None)

    private var isFirstLoad = true

    /**
     * Not saved, so the viewed event and the checkout summary are produced again after recreation.
     */
    private var isCartViewedSent = false
    private var lastSnapshot: CartSnapshot? = null
    private var pendingAction: ValvabexClickAction? = null
    private var pendingVoucherUpdate: VoucherUpdateResult? = null
    private var pendingChange: VoucherChangeInfo? = null
    private var pendingCheckoutSummary: MulticartCheckoutSummary? = null

    private var personalVouchersJob: Job? = null

    private var lastCart: Valvabex? = null

    val syncState: LiveData<SyncMarker> get() = _syncState
    val cartScreenState: LiveData<ToolbarState> get() = _cartScreenState
    val checkoutBannerState: LiveData<CheckoutBanner?> get() = _checkoutBannerState
    val restrictedZoneBannerState: LiveData<DataState<ZoneBanner?>> get() = _restrictedZoneBannerState
    val addressState: LiveData<AddressState> get() = _addressState
    val cartBlocksState: LiveData<DataState<CartBlocksState>> get() = _cartBlocksState
    val subCartBlocksState: LiveData<DataState<SubCartBlocksState>> get() = _subCartBlocksState
    val voucherInfoState: LiveData<VoucherInfoState> get() = _voucherInfoState
    val voucherSummaryState: LiveData<MultivoucherButtonState> get() = _voucherSummaryState
    val checkoutState: LiveData<DataState<CheckoutPanelState>> get() = _checkoutState
    val cartReadyState: LiveData<Boolean> get() = _cartReadyState

    /**
     * Observation starts before the first full sync is requested. The banner load does not wait
     * for the cart.
     */
    init {
        observeData()
        restart(true)
        loadBanner()
    }

    private fun openAddressSelection() {
        if (!userStore.isLoggedIn()) {
            emitNavigation(ValvabexNavigation.ToAddLocation)
        } else {
            emitNavigation(ValvabexNavigation.ToAddress(userStore.deliveryAddress))
        }
    }

    private fun clearPendingAndOpenAddress() {
        pendingAction = null
        emitNavigation(ValvabexNavigation.ToAddress(userStore.deliveryAddress))
    }

    private fun proceedToCheckout() {
        // The same check appears in onProceedClick and processPendingAction, because this path is
        // also reached after login or address selection.
        if (isEmptySelection()) {
            emitNavigation(ValvabexNavigation.ToSelectDeliveryOptionMessage)
            return
        }
        // When a sub-cart has a chosen delivery slot, the schedule screen opens and checkout is
        // not reached.
        if (openScheduleIfNeeded()) {
            return
        }
        // With delivery options off, checkout always gets None, whatever was saved earlier.
        val id = if (isCalraRaOptionsEnabled) selectedDeliveryOptionId else DeliveryOptionId.None
        emitNavigation(ValvabexNavigation.ToCheckout(ValvabexCheckoutSpec(id.optionId)))
    }

    /**
     * Order matters. Local blocks change first so the UI reacts at once, then the use-case
     * mutation runs, then a non-full sync is requested with the current delivery option.
     */
    private fun updateCart(
        refresh: Boolean = true,
        update: (List<BlockItem>) -> List<BlockItem>,
        action: () -> Unit,
    ) {
        blocksController.updateBlocks(update)
        action()
        syncCart(FullSyncParams(false, currentDeliveryOption()), refresh)
    }

    private fun updateLastCart(state: ValvabexState) {
        // A partial (non-full) Loading keeps the last cart, so the voucher screen can still read
        // its cartId while a quantity change syncs.
        when (state) {
            is ValvabexState.Loading -> if (state.isInitial) {
                lastCart = null
            }
            is ValvabexState.Success -> lastCart = state.cart
            is ValvabexState.Error -> lastCart = null
        }
    }

    /**
     * Applied count decides the button. For 3 vouchers with none applied it becomes Idle(3). With
     * one applied it carries that code. With two or more applied it carries the applied count. An
     * empty list hides the button.
     */
    private fun updateVoucherSummary(vouchers: List<Voucher>) {
        if (vouchers.isEmpty()) {
            _voucherSummaryState.value = MultivoucherButtonState.Hidden
            return
        }
        val applied = vouchers.filter { it.state == VoucherState.APPLIED }
        _voucherSummaryState.value = when (applied.size) {
            0 -> MultivoucherButtonState.Idle(vouchers.size)
            1 -> MultivoucherButtonState.Error(applied.first().code)
            else -> MultivoucherButtonState.Items(applied.size)
        }
    }

    private fun applyRestrictedZoneBanner(banner: ZoneBanner?) {
        val state = _restrictedZoneBannerState.value
        // Replaces the banner but keeps the current visibility. Visibility is driven separately by
        // cart state in handleCartState.
        _restrictedZoneBannerState.value = DataState(banner, state?.isVisible ?: false)
    }

    private fun setRestrictedZoneBannerVisible(isVisible: Boolean) {
        val state = _restrictedZoneBannerState.value ?: return
        _restrictedZoneBannerState.value = DataState(state.data, isVisible)
    }

    private fun updateVoucherState(vouchers: List<Voucher>) {
        val currentVoucher = _voucherInfoState.value
        _voucherInfoState.value = when {
            // A loaded code stays shown. Only its availability is recomputed against the new
            // voucher list.
            currentVoucher is VoucherInfoState.Loaded ->
                VoucherInfoState.Loaded(
                    currentVoucher.code,
                    voucherUseCase.hasPromoCode(currentVoucher.code, vouchers)
                )
            vouchers.isNotEmpty() -> VoucherInfoState.Items(vouchers.size)
            else -> VoucherInfoState.Idle
        }
    }

    private fun openMerchantPage(merchant: MerchantInfo) {
        val legacyId = merchant.legacyId
        // Without a legacy id no navigation happens. The case is recorded to Crashlytics instead.
        if (legacyId == null) {
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalStateException("Unable to open merchant page. Merchant legacy_id is null."))
            return
        }
        emitNavigation(
            ValvabexNavigation.ToMerchantPage(
                legacyId,
                AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CART,
                -1,
                "",
                MerchantSourceType.from(merchant.sourceType)
            )
        )
    }

    private fun openProductPageNamed(
        merchantLegacyId: Int?,
        productId: String,
        branchName: String,
        type: AnalyticsConstants.Events.ProductPageViewed.Params.SourceType,
    ) {
        // Same rule as for merchants: a missing legacy id records an exception and opens nothing.
        if (merchantLegacyId == null) {
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalStateException("Unable to open product page. Merchant legacy_id is null."))
            return
        }
        val spec = ProductPageSpec(
            merchantId = merchantLegacyId,
            sourceType = type.toString(),
            isSingleProductMode = false,
            productId = productId,
            branchName = branchName,
            productActionType = ProductPageSpec.ProductActionType.ADD_TO_CART,
        )
        emitNavigation(ValvabexNavigation.ToProductPage(spec))
    }

    private fun loadBanner() {
        if (!isValvabexBannerEnabled) {
            return
        }
        // Any failure leaves no banner instead of crashing the scope.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> _checkoutBannerState.value = null }) {
            _checkoutBannerState.value = checkoutBannerUseCase.fetchProfile()
        }
    }

    private fun openProductPageForItem(
        product: RecommendedProduct,
        type: AnalyticsConstants.Events.ProductPageViewed.Params.SourceType,
    ) {
        openProductPageNamed(product.branch.legacyId, product.product.id, product.branch.name, type)
    }

    /**
     * Every sync also refreshes the restricted-zone banner, so the banner follows the address and
     * cart.
     */
    private fun syncCart(params: FullSyncParams, refresh: Boolean = true) {
        valvabexScreenUseCase.sync(params, refresh)
        loadRestrictedZoneBanner()
    }

    private fun openVoucherScreen() {
        // Both personal vouchers and multivoucher must be on for the multivoucher screen.
        // Otherwise the choice depends on the current single-voucher state.
        if (isPersonalVouchersEnabled && isMultivoucherEnabled) {
            emitNavigation(ValvabexNavigation.ToVoucher(ValvabexMultivoucherScreenSpec))
        } else {
            val cartId = lastCart?.cartId ?: ""

            val navigation = when (val state = _voucherInfoState.value) {
                // A null state is treated like Idle.
                null, is VoucherInfoState.Idle, is VoucherInfoState.Items -> if (isPersonalVouchersEnabled) {
                    ValvabexNavigation.ToVoucher(ValvabexVoucherScreenSpec(cartId))
                } else {
                    ValvabexNavigation.ToVoucherDialog
                }
                is VoucherInfoState.Loaded -> if (isPersonalVouchersEnabled) {
                    when (state.isAvailable) {
                        true -> ValvabexNavigation.ToVoucher(ValvabexVoucherScreenSpec(cartId))
                        false -> ValvabexNavigation.ToVoucherInfo(VoucherInfoValvabexScreenSpec(state.code, cartId))
                        // Unknown availability is recorded to Crashlytics and then handled like an
                        // unavailable code.
                        null -> {
                            FirebaseCrashlytics.getInstance().recordException(
                                IllegalStateException("Unknown voucher status while while opening voucher screen")
                            )
                            ValvabexNavigation.ToVoucherInfo(VoucherInfoValvabexScreenSpec(state.code, cartId))
                        }
                    }
                } else {
                    ValvabexNavigation.ToVoucherInfo(VoucherInfoValvabexScreenSpec(state.code, cartId))
                }
            }

            emitNavigation(navigation)
        }
    }

    private fun loadPersonalVouchers() {
        if (isPersonalVouchersEnabled && userStore.isLoggedIn()) {
            // A newer request cancels the previous one, so a slow earlier response cannot
            // overwrite newer results.
            personalVouchersJob?.cancel()
            // On failure the matching summary or state is reset as if the user had no vouchers.
            val handler = CoroutineExceptionHandler { _, _ ->
                if (isMultivoucherEnabled) {
                    updateVoucherSummary(emptyList())
                } else {
                    updateVoucherState(emptyList())
                }
            }
            personalVouchersJob = viewModelScope.launch(handler) {
                val flow = if (isMultivoucherEnabled) {
                    VoucherFlow.VALVABEX_MULTIVOUCHER
                } else {
                    VoucherFlow.VALVABEX
                }
                val vouchers = voucherUseCase.fetchVouchersForFlow(flow)
                if (isMultivoucherEnabled) {
                    updateVoucherSummary(vouchers)
                } else {
                    updateVoucherState(vouchers)
                }
            }
        }
    }

    /**
     * With no products the pricing section is hidden. The current per-item expanded flags are kept
     * so the section looks the same when it returns.
     */
    private fun onBlocksUpdated(blocks: List<BlockItem>) {
        updateSelectedDeliveryOption(blocks)
        if (!blocks.hasProducts()) {
            if (isValvabexPricingV2Enabled) {
                _subCartBlocksState.value = DataState.hidden(SubCartBlocksState.Items(currentSubCartBlocks()))
            } else {
                _cartBlocksState.value = DataState.hidden(CartBlocksState.Items(currentCartBlocks()))
            }
        }
    }

    private fun loadRestrictedZoneBanner() {
        if (!isRestrictedZoneBannerEnabled) {
            return
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> applyRestrictedZoneBanner(null) }) {
            applyRestrictedZoneBanner(restrictedZoneUseCase.fetchAddressResult())
        }
    }

    // Cart changes are shown only once per saved state.
    private fun processCartChangesUpdates(changes: List<ProductAlert>) {
        if (isValvabexChangesEnabled && !isCartChangesProcessed) {
            isCartChangesProcessed = true
            if (changes.isEmpty()) {
                return
            }
            // Mapping runs on Default. emitNavigation is called from that context too.
            viewModelScope.launch {
                withContext(Dispatchers.Default) {
                    val spec = valvabexChangesSpecMapper.mapChanges(changes)
                    emitNavigation(ValvabexNavigation.ToValvabexChanges(spec))
                }
            }
        }
    }

    private fun observeData() {
        // flowOn applies only upstream. blocksController.onCartState runs on Default, and
        // handleCartState runs on Main.
        valvabexScreenUseCase.observeCartState()
            .onEach(blocksController::onCartState)
            .flowOn(Dispatchers.Default)
            .onEach(::handleCartState)
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
        valvabexScreenUseCase.observeSnapshots()
            .onEach(blocksController::onSnapshot)
            .flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)
        if (isGarneLioEnabled) {
            // The second argument is true only when the sync status is not InProgress.
            // Recommendations are re-pushed on every change of either flow.
            combine(
                garneLioUseCase.observeRecommendations(),
                valvabexScreenUseCase.observeSyncStatus(),
                ::Pair,
            )
                .onEach { pair ->
                    blocksController.setRecommendations(pair.first, pair.second !is SyncStatus.InProgress)
                }
                .flowOn(Dispatchers.Default)
                .launchIn(viewModelScope)
        }
    }

    private fun updateSelectedDeliveryOption(blocks: List<BlockItem>) {
        // The first delivery block found decides the selection. With no such block the result is
        // None.
        for (block in blocks) {
            if (block is DeliveryOptionsListBlock) {
                // A selectedIndex outside the options list, for example -1, gives Unselected
                // rather than an exception.
                val option: DeliveryOption? = block.items.getOrNull(block.selectedIndex)
                selectedDeliveryOptionId = option?.let { DeliveryOptionId.fromId(it.id) }
                    ?: DeliveryOptionId.Unselected
                return
            }
            if (block is DeliveryOptionSwitcherBlock) {
                // The switcher maps its checked state to one of two fixed option ids.
                selectedDeliveryOptionId = if (block.isChecked) {
                    DeliveryOptionId.fromId(block.switcher.enabledOptionId)
                } else {
                    DeliveryOptionId.fromId(block.switcher.disabledOptionId)
                }
                return
            }
        }
        selectedDeliveryOptionId = DeliveryOptionId.None
    }

    /**
     * Only BACKEND and MAPPING errors count as a problem state. Other types get a plain retry.
     */
    private fun isProblemState(exception: TypedException): Boolean {
        return exception.type == ExceptionType.BACKEND || exception.type == ExceptionType.MAPPING
    }

    private fun onCartLoaded(cart: Valvabex) {
        val address = userStore.deliveryAddress
        _cartScreenState.value = ToolbarState.Data(address, cart.itemsCount, cart.merchantsCount)
        _addressState.value = AddressState.SelectedAddress(address)
        val hasAvailableItems = cart.hasAvailableItems()
        // Unavailable items still count as items. They keep the cart open even when nothing can be
        // bought.
        val hasItems = hasAvailableItems || cart.hasUnavailableItems()
        val voucherMode = if (isMultivoucherEnabled) ValvabexVoucherMode.MULTIPLE else ValvabexVoucherMode.SINGLE
        // With pricing V2 on but no V2 data in the cart, the sub-cart pricing and checkout panel
        // keep their previous values.
        if (isValvabexPricingV2Enabled) {
            val pricingV2 = cart.pricing.pricingV2
            if (pricingV2 != null) {
                _subCartBlocksState.value = DataState(
                    SubCartBlocksState.Data(
                        pricingV2.total,
                        if (pricingV2.hasDiscount) pricingV2.totalBeforeDiscount else null,
                        if (pricingV2.hasDiscount) pricingV2.discount else null,
                        toPriceItemsV2(cart.priceLinesV2),
                        voucherMode,
                    ),
                    hasAvailableItems,
                )
            }
        } else {
            _cartBlocksState.value = DataState(
                CartBlocksState.Data(cart.pricing.total, toPriceItems(cart.priceLines), voucherMode),
                hasAvailableItems,
            )
        }
        // In multivoucher mode the applied voucher is not mapped here. The fetched voucher list
        // drives the summary.
        if (isMultivoucherEnabled) {
            loadPersonalVouchers()
        } else {
            applyVoucher(cart.appliedVoucher)
        }
        val deliveryPanelState = toDeliveryPanelState(cart)
        if (isValvabexPricingV2Enabled) {
            val total = cart.pricing.pricingV2?.total
            if (total != null) {
                // Checkout is shown only when there are available items, even though the panel
                // data is always built.
                _checkoutState.value = DataState(CheckoutPanelState.Data(total, deliveryPanelState), hasAvailableItems)
            }
        } else {
            _checkoutState.value = DataState(
                CheckoutPanelState.Data(cart.pricing.total, deliveryPanelState),
                hasAvailableItems,
            )
        }
        _cartReadyState.value = true
        // An empty cart closes the screen if a full sync had already been processed. Otherwise the
        // empty-cart screen is opened.
        if (hasItems) {
            cart.changes?.items?.let { processCartChangesUpdates(it) }
        } else if (isInitialFullSyncProcessed) {
            emitNavigation(ValvabexNavigation.ToBack)
        } else {
            emitNavigation(ValvabexNavigation.ToEmptyCartDialog)
        }
    }

    /**
     * Only applies when delivery options are on. None, for example when no delivery block exists,
     * does not count as empty.
     */
    private fun isEmptySelection(): Boolean =
        isCalraRaOptionsEnabled && selectedDeliveryOptionId == DeliveryOptionId.Unselected

    private fun handleCartState(state: ValvabexState) {
        updateLastCart(state)
        when (state) {
            is ValvabexState.Loading -> {
                // Reset on every Loading, so changes from the next successful load are shown
                // again.
                isCartChangesProcessed = false
                // Only a full sync drops the screen back to loading placeholders. A partial sync
                // just hides the checkout panel.
                if (state.isInitial) {
                    _cartReadyState.value = false
                    _cartScreenState.value = ToolbarState.Loading
                    _addressState.value = AddressState.Loading
                    if (isValvabexPricingV2Enabled) {
                        _subCartBlocksState.value = DataState.visible(SubCartBlocksState.Items(currentSubCartBlocks()))
                    } else {
                        _cartBlocksState.value = DataState.visible(CartBlocksState.Items(currentCartBlocks()))
                    }
                    _syncState.value = SyncMarker.Idle
                }
                _checkoutState.value = DataState.visible(CheckoutPanelState.Hidden)
            }
            is ValvabexState.Success -> {
                // Recommendations load on the first success only. onAddressChanged re-arms this.
                if (isFirstLoad && isGarneLioEnabled) {
                    isFirstLoad = false
                    garneLioUseCase.loadRecommendations()
                }
                // Pending voucher results are matched against this cart before the screen state is
                // rebuilt from it.
                processPendingVoucherUpdate(state.cart)
                processPendingChange(state.cart)
                onCartLoaded(state.cart)
                // Kept for onScreenResumed to detect cart changes made elsewhere.
                lastSnapshot = valvabexScreenUseCase.getSnapshot()
                isInitialFullSyncProcessed = true
                // The viewed event and the checkout summary are built once per instance, from the
                // first successful cart.
                if (!isCartViewedSent) {
                    val merchantIds = ArrayList<String>()
                    val merchantNames = ArrayList<String>()
                    val merchantTypes = ArrayList<String>()
                    val merchants = state.cart.merchants
                    var hasUnavailableMerchant = false
                    for (merchant in merchants) {
                        merchantIds.add(merchant.info.id)
                        merchantNames.add(merchant.info.name)
                        merchantTypes.add(merchant.info.type)
                        // Once one merchant has an UnavailableInfoMessage, the rest are no longer
                        // checked.
                        if (!hasUnavailableMerchant) {
                            hasUnavailableMerchant =
                                merchant.infoMessages.firstOrNull { it is UnavailableInfoMessage } != null
                        }
                    }
                    val pricing = state.cart.pricing
                    sendCartViewedAnalytics(
                        state.cart.cartId,
                        merchantIds,
                        pricing.subtotal,
                        merchantNames,
                        merchantTypes,
                        merchants.size,
                        pricing.total,
                        pricing.deliveryFee,
                        hasUnavailableMerchant,
                    )
                    // Checkout analytics reuse these first-load values even after later edits to
                    // the cart.
                    pendingCheckoutSummary = MulticartCheckoutSummary(
                        state.cart.cartId,
                        merchantIds,
                        pricing.subtotal,
                        merchantTypes,
                        merchants.size,
                        pricing.total,
                        pricing.deliveryFee,
                        merchants.productIds(),
                        merchants.productNames(),
                    )
                    isCartViewedSent = true
                }
            }
            is ValvabexState.Error -> {
                val message = state.exception.message
                sendErrorAnalytics(message ?: "")
                _cartScreenState.value = ToolbarState.Error
                _checkoutState.value = DataState.hidden(CheckoutPanelState.Hidden)
                val isProblemState = isProblemState(state.exception)
                _syncState.value = if (isProblemState) {
                    SyncMarker.ProblemState(state.params, state.exception)
                } else {
                    SyncMarker.Retry(state.params)
                }
                // A problem-state error counts as processed, so a later empty cart goes back
                // instead of to the empty-cart screen. Other errors reset the flag.
                isInitialFullSyncProcessed = isProblemState
            }
        }
        // The zone banner shows during partial syncs and after success. It hides during a full
        // sync and on error.
        setRestrictedZoneBannerVisible(
            state is ValvabexState.Loading && !state.isInitial || state is ValvabexState.Success
        )
    }

    private fun openScheduleIfNeeded(): Boolean {
        val blocks = blocksState.value
        if (blocks != null) {
            val subCartBlocks = blocks.filterIsInstance<SubCartBlock>()
            // One sub-cart opens its schedule directly. Several sub-carts send the index of the
            // first one with a chosen slot.
            val index = findFirstSelectedIndex(subCartBlocks)
            if (index != null) {
                emitNavigation(
                    if (subCartBlocks.size == 1) {
                        ValvabexNavigation.ToSchedule(toScheduleSpec(subCartBlocks.first()), null)
                    } else {
                        ValvabexNavigation.ToItemIndex(index)
                    }
                )
                return true
            }
        }
        return false
    }

    private fun toDeliveryPanelState(cart: Valvabex): DeliveryPanelState {
        val infoMessage: InfoMessage? = cart.infoMessage
        // Info message types other than these three give no delivery panel.
        return when (infoMessage) {
            is TextInfoMessage -> DeliveryPanelState.Visible(DeliveryBannerState.Text(infoMessage.text))
            is DeliveryFeeInfoMessage -> DeliveryPanelState.Visible(
                DeliveryBannerState.Progress(deliveryInfoMapper.map(infoMessage.deliveryFee))
            )
            is WarningInfoMessage -> DeliveryPanelState.Visible(DeliveryBannerState.Warning(infoMessage.text))
            else -> DeliveryPanelState.Hidden
        }
    }

    private fun processPendingAction() {
        // Cleared before handling, so a repeated login callback does not run the action twice.
        val action = pendingAction ?: return
        pendingAction = null
        when (action) {
            is ValvabexClickAction.GoToCheckout -> {
                if (isEmptySelection()) {
                    emitNavigation(ValvabexNavigation.ToSelectDeliveryOptionMessage)
                    return
                }
                // When not logged in, the action is dropped rather than kept pending.
                if (userStore.isLoggedIn()) {
                    proceedToCheckout()
                }
            }
            is ValvabexClickAction.OpenVoucher -> {
                if (userStore.isLoggedIn()) {
                    openVoucherScreen()
                }
            }
        }
    }

    private fun toScheduleSpec(subCartBlock: SubCartBlock): ValvabexScheduleScreenSpec {
        return ValvabexScheduleScreenSpec(
            businessUnitId = subCartBlock.itemData.businessUnitId,
            branchId = subCartBlock.itemData.branchId,
            defaultTime = if (subCartBlock.deliveryTimeData.selectedId == null) {
                subCartBlock.deliveryTimeData.deliveryTime
            } else {
                null
            },
        )
    }

    private fun processPendingChange(cart: Valvabex) {
        val change = pendingChange ?: return
        // The change stays pending until a cart arrives with the same applied code. The applied
        // event is sent then, with that cart's discounts.
        if (change.code == cart.appliedVoucher?.code) {
            pendingChange = null
            analyticsSender.send(
                VoucherAppliedEvent(change, cart.cartId, cart.pricing.discount, cart.pricing.voucherDiscount)
            )
        }
    }

    private fun currentCartBlocks(): List<CartBlocksItem> {
        // With no current data the defaults are used. For loaded data the flags are rebuilt from
        // each line, keeping its expanded state.
        val state = _cartBlocksState.value?.data ?: return defaultCartBlocks
        return when (state) {
            is CartBlocksState.Items -> state.items
            is CartBlocksState.Data -> state.items.map {
                CartBlocksItem(it.isExpanded, true, true, it.line.details.tooltip != null)
            }
        }
    }

    private fun processPendingVoucherUpdate(cart: Valvabex) {
        // Cleared on the next success whether or not it matched. The applied notice shows only
        // when the code is actually applied.
        val result = pendingVoucherUpdate ?: return
        pendingVoucherUpdate = null
        if (result is VoucherUpdateResult.Applied && result.code == cart.appliedVoucher?.code) {
            emitNavigation(ValvabexNavigation.ToVoucherAppliedMessage)
        }
    }

    private fun currentSubCartBlocks(): List<SubCartBlockItem> {
        val state = _subCartBlocksState.value?.data ?: return defaultSubCartBlocks
        return when (state) {
            is SubCartBlocksState.Items -> state.items
            is SubCartBlocksState.Data -> state.items.map {
                SubCartBlockItem(it.isExpanded, true, true, it.line.tooltip != null)
            }
        }
    }

    /**
     * A single price line gets false as its second argument. Several lines use the constructor
     * default.
     */
    private fun toPriceItems(lines: List<PriceLine>): List<PriceBreakdownItem> = when (lines.size) {
        0 -> emptyList()
        1 -> listOf(PriceBreakdownItem(lines[0], false))
        else -> lines.map { PriceBreakdownItem(it) }
    }

    private fun toPriceItemsV2(lines: List<PriceLineV2>): List<PriceBreakdownItemV2> = when (lines.size) {
        0 -> emptyList()
        1 -> listOf(PriceBreakdownItemV2(lines[0], false))
        else -> lines.map { PriceBreakdownItemV2(it) }
    }

    /**
     * Returns null instead of -1 when no sub-cart has a selected slot.
     */
    private fun findFirstSelectedIndex(list: List<SubCartBlock>): Int? {
        return list.indexOfFirst { block ->
            block.deliveryTimeData.selectedId != null
        }.takeIf { it != -1 }
    }

    /**
     * With delivery options on, None is sent as Unselected. Selection-less syncs therefore still
     * ask for a choice.
     */
    private fun currentDeliveryOption(): DeliveryOptionId {
        return if (isCalraRaOptionsEnabled) {
            if (selectedDeliveryOptionId == DeliveryOptionId.None) {
                DeliveryOptionId.Unselected
            } else {
                selectedDeliveryOptionId
            }
        } else {
            DeliveryOptionId.None
        }
    }

    private fun applyVoucher(voucher: VoucherChangeInfo?) {
        val code = voucher?.code
        // Without personal vouchers the code is marked unavailable outright. With them,
        // availability stays null until the voucher list is loaded.
        if (code != null) {
            _voucherInfoState.value = if (isPersonalVouchersEnabled) {
                VoucherInfoState.Loaded(code, null)
            } else {
                VoucherInfoState.Loaded(code, false)
            }
        } else if (_voucherInfoState.value is VoucherInfoState.Loaded) {
            _voucherInfoState.value = VoucherInfoState.Idle
        }
        // Runs in both branches. It does nothing when the user is logged out or personal vouchers
        // are off.
        loadPersonalVouchers()
    }

    private fun restart(isFullSync: Boolean = false) {
        // Defaults to a partial sync. Only init and address changes request a full one.
        syncCart(FullSyncParams(isFullSync, currentDeliveryOption()))
    }

    // region Analytics
    private fun sendErrorAnalytics(message: String) {
        analyticsSender.send(ValvabexErrorEvent(message))
    }

    private fun sendCartViewedAnalytics(
        cartId: String,
        merchantIds: List<String>,
        subtotal: Double,
        merchantNames: List<String>,
        merchantTypes: List<String>,
        merchantsCount: Int,
        total: Double,
        deliveryFee: Double,
        hasUnavailableMerchant: Boolean,
    ) {
        analyticsSender.send(
            ValvabexViewedEvent(
                cartId,
                merchantIds,
                subtotal,
                merchantNames,
                merchantTypes,
                merchantsCount,
                total,
                deliveryFee,
                hasUnavailableMerchant,
            )
        )
    }

    /**
     * Nothing is sent before the first successful load, because the summary is still null.
     */
    private fun sendCheckoutAnalytics() {
        val summary = pendingCheckoutSummary ?: return
        analyticsSender.send(
            CheckoutClickedEvent(
                summary.merchantIds,
                summary.deliveryFee,
                summary.subtotal,
                summary.cartId,
                summary.total,
                summary.productNames,
                summary.productIds,
                DeliveryOptionType.from(currentDeliveryOption()),
                summary.merchantTypes,
                summary.merchantsCount,
            )
        )
    }

    private fun sendProductAddedAnalytics(
        productInfo: ProductInfo,
        branchInfo: BranchInfo,
        quantity: Int = 1,
        type: AnalyticsConstants.Events.ProductAdded.Params.SourceType,
    ) {
        // A missing legacy id is replaced by a fallback value. Category lists are always empty
        // here.
        analyticsSender.send(
            ProductAddedEvent(
                productId = productInfo.id,
                productName = productInfo.name,
                price = productInfo.price,
                quantity = quantity,
                categoryIds = emptyList(),
                categoryNames = emptyList(),
                merchantId = branchInfo.legacyId ?: -1,
                branchId = branchInfo.id,
                branchName = branchInfo.name,
                sourceType = type.toString(),
                discountPercent = productInfo.discount.toInt(),
                brand = productInfo.brand,
                category = productInfo.category,
            )
        )
    }
    // endregion

    fun onCartRecommendationClick(item: RecommendationItem) {
        openProductPageForItem(
            item.recommendedProduct,
            AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.CART_RECOMMENDATIONS
        )
    }

    /**
     * Only the difference is applied. Going from 2 to 5 adds 3, going from 5 to 2 decreases by 3,
     * and equal values change nothing.
     */
    fun onRecommendationQuantityChanged(item: RecommendationItem, from: Int, to: Int) {
        updateCart(
            refresh = false,
            update = { blocks ->
                if (to > from) {
                    blocksProcessor.increase(blocks, item.toRecommendationIdentity())
                } else if (to < from) {
                    blocksProcessor.decrease(blocks, item.toRecommendationIdentity())
                } else {
                    blocks
                }
            },
            action = {
                if (to > from) {
                    valvabexScreenUseCase.addProduct(item.toRecommendationIdentity(), to - from)
                } else if (to < from) {
                    valvabexScreenUseCase.decreaseProductQuantity(item.toRecommendationIdentity().key, from - to)
                }
            },
        )
        // Only increases are reported to analytics.
        if (to > from) {
            sendProductAddedAnalytics(
                item.recommendedProduct.product,
                item.recommendedProduct.branch,
                to - from,
                AnalyticsConstants.Events.ProductAdded.Params.SourceType.CART_RECOMMENDATIONS
            )
        }
    }

    fun onCheckoutBannerClick() {
        emitNavigation(ValvabexNavigation.ToCheckoutBanner)
    }

    fun onLoginSuccess() {
        processPendingAction()
    }

    fun onScreenResumed() {
        // Does nothing before the first successful load. Otherwise it resyncs only if the stored
        // snapshot differs.
        val snapshot = lastSnapshot ?: return
        if (snapshot != valvabexScreenUseCase.getSnapshot()) {
            restart()
        }
    }

    fun onSpecialRequestClick(item: MulticartItem) {
        emitNavigation(
            ValvabexNavigation.ToSpecialRequest(
                ValvabexSpecialRequestSpec(
                    item.toProductInfo().localizedName,
                    SpecialRequestIdentityMapper.toSpec(item.toProductIdentity())
                )
            )
        )
    }

    fun onScheduleClick(subCartBlock: SubCartBlock) {
        emitNavigation(ValvabexNavigation.ToSchedule(toScheduleSpec(subCartBlock), null))
    }

    fun onBackClick() {
        emitNavigation(ValvabexNavigation.ToBack)
    }

    fun onSubCartMenuClick(subCartBlock: SubCartBlock) {
        emitNavigation(
            ValvabexNavigation.ToSubCartMenu(
                SubCartMenuSpec(
                    businessUnitId = subCartBlock.itemData.businessUnitId,
                    branchId = subCartBlock.itemData.branchId,
                    deliveryTime = subCartBlock.deliveryTimeData.deliveryTime,
                    changeEnabled = subCartBlock.deliveryTimeData.changeEnabled
                )
            )
        )
    }

    fun onMerchantClick(merchant: MerchantItem) {
        openMerchantPage(merchant.merchantInfo)
    }

    fun onItemRemoved(item: UnavailableProductItem) {
        updateCart(
            update = { blocks -> blocksProcessor.removeItem(blocks, item.toRemovedProductIdentity()) },
            action = { valvabexScreenUseCase.removeProducts(listOf(item.toRemovedProductIdentity())) },
        )
    }

    fun onItemMerchantClick(item: UnavailableProductItem) {
        openMerchantPage(item.toMerchantInfo())
    }

    fun onRetryFullSync(retryFullSyncParams: FullSyncParams) {
        // The retry marker is cleared before syncing so the error UI goes away at once.
        _syncState.value = SyncMarker.Idle
        syncCart(retryFullSyncParams)
    }

    fun onVoucherClick() {
        if (userStore.isLoggedIn()) {
            openVoucherScreen()
        } else {
            pendingAction = ValvabexClickAction.OpenVoucher
            emitNavigation(ValvabexNavigation.ToLogin)
        }
    }

    fun onAddressChanged() {
        val address = userStore.deliveryAddress
        val currentState = _cartScreenState.value
        if (currentState is ToolbarState.Data) {
            _cartScreenState.value = currentState.copy(address = address)
        }
        _addressState.value = AddressState.SelectedAddress(address)
        // Re-arms the recommendations load for the next success.
        isFirstLoad = true
        restart(true)
        loadBanner()
    }

    fun onRefresh() {
        restart()
    }

    fun onSelectAddressResult(isAddressSelected: Boolean) {
        // With the feature on, a selected address triggers a resync. Otherwise the pending action
        // is dropped and the address screen opens again.
        if (isSelectAddressAfterLoginEnabled) {
            if (!isAddressSelected) {
                clearPendingAndOpenAddress()
            } else {
                restart()
            }
        } else {
            clearPendingAndOpenAddress()
        }
    }

    fun onAddItem(item: MulticartItem) {
        updateCart(
            refresh = false,
            update = { blocks -> blocksProcessor.increase(blocks, item.toProductIdentity()) },
            action = { valvabexScreenUseCase.addProduct(item.toProductIdentity()) },
        )
        sendProductAddedAnalytics(
            item.toProductInfo(),
            item.toBranch().toBranchInfo(),
            type = AnalyticsConstants.Events.ProductAdded.Params.SourceType.CART
        )
    }

    fun onAddressClick() {
        openAddressSelection()
    }

    fun onAddressSelected() {
        openAddressSelection()
    }

    fun onProceedClick() {
        sendCheckoutAnalytics()
        if (isEmptySelection()) {
            emitNavigation(ValvabexNavigation.ToSelectDeliveryOptionMessage)
            return
        }
        if (userStore.isLoggedIn()) {
            val address = userStore.deliveryAddress
            // A logged-in user without a saved address id picks one first. Checkout resumes
            // through the pending action.
            if (address?.addressId == null) {
                pendingAction = ValvabexClickAction.GoToCheckout
                emitNavigation(ValvabexNavigation.ToAddress(userStore.deliveryAddress))
            } else {
                proceedToCheckout()
            }
        } else {
            // The action is kept so checkout can continue after login.
            pendingAction = ValvabexClickAction.GoToCheckout
            emitNavigation(ValvabexNavigation.ToLogin)
        }
    }

    fun onRetry() {
        restart()
    }

    /**
     * Clears the stored cart before resyncing. The cause is recorded to Crashlytics.
     */
    fun onFullSyncFailed(retryFullSyncParams: FullSyncParams, cause: TypedException) {
        FirebaseCrashlytics.getInstance()
            .recordException(IllegalStateException("Clear valvabex from problem state", cause))
        _syncState.value = SyncMarker.Idle
        valvabexScreenUseCase.clear()
        syncCart(retryFullSyncParams)
    }

    fun onSpecialRequestResult(result: ValvabexSpecialRequestResult) {
        val productIdentity = SpecialRequestIdentityMapper.fromSpec(result.originalProductIdentity)
        updateCart(
            update = { blocks ->
                blocksProcessor.updateSpecialRequest(blocks, productIdentity, result.specialRequest)
            },
            action = { valvabexScreenUseCase.updateSpecialRequest(productIdentity, result.specialRequest) },
        )
    }

    fun onCloseClick() {
        emitNavigation(ValvabexNavigation.ToBack)
    }

    fun onRemoveItem(item: MulticartItem) {
        updateCart(
            refresh = false,
            update = { blocks -> blocksProcessor.decrease(blocks, item.toProductIdentity()) },
            action = { valvabexScreenUseCase.decreaseProduct(item.toProductIdentity()) },
        )
    }

    fun onSubCartMenuResult(result: SubCartMenuResult) {
        when (result) {
            is SubCartMenuResult.ChangeDeliveryTime -> {
                emitNavigation(
                    ValvabexNavigation.ToSchedule(
                        ValvabexScheduleScreenSpec(
                            businessUnitId = result.businessUnitId,
                            branchId = result.branchId,
                            defaultTime = result.deliveryTime
                        ),
                        null
                    )
                )
            }
            is SubCartMenuResult.Remove -> {
                // Does nothing if no sub-cart block has that branch id.
                val block = blocksController.findBlock { block ->
                    block is SubCartBlock && block.itemData.branchId == result.branchId
                } ?: return
                // Identities are read before removal, while the block still exists.
                val productIdentities = blocksProcessor.getProductIdentities(block)
                updateCart(
                    update = { blocks -> blocksProcessor.removeSubCart(blocks, result.branchId) },
                    action = { valvabexScreenUseCase.removeProducts(productIdentities) },
                )
            }
        }
    }

    fun onBlockRemove(block: RemovableBlock) {
        val productIdentities = blocksProcessor.getProductIdentities(block)
        updateCart(
            update = { blocks -> blocksProcessor.removeBlock(blocks, block.blockId) },
            action = { valvabexScreenUseCase.removeProducts(productIdentities) },
        )
    }

    override fun onCleared() {
        valvabexScreenUseCase.release()
    }

    fun onCartChanges(changes: ValvabexVoucherChanges) {
        // Only user-made changes trigger a resync here.
        if (changes.source != ChangesSource.USER) {
            // Not consume changes from another sources
            return
        }
        pendingChange = changes.change
        restart()
    }

    fun onDeliveryFeePanelClick(deliveryInfo: DeliveryBannerState) {
        if (deliveryInfo is DeliveryBannerState.Progress) {
            // The fee spec mapping runs off the main thread.
            viewModelScope.launch(Dispatchers.Default) {
                emitNavigation(
                    ValvabexNavigation.ToDeliveryFeeInfo(
                        deliveryFeeInfoScreenSpecMapper.toInfoScreenSpec(deliveryInfo.deliveryFee)
                    )
                )
            }
        }
    }

    fun onDeliveryOptionSelected(deliveryOption: DeliveryOption) {
        // No use-case call is made. The new option reaches the server only through the sync that
        // updateCart requests.
        updateCart(
            refresh = false,
            update = { blocks ->
                blocksProcessor.selectDeliveryOption(blocks, DeliveryOptionId.Selected(deliveryOption.id))
            },
            action = { },
        )
    }

    fun onVoucherUpdated(updateResult: VoucherUpdateResult) {
        // In multivoucher mode no applied notice is queued. The resync still happens.
        if (!isMultivoucherEnabled) {
            pendingVoucherUpdate = updateResult
        }
        restart()
    }

    fun onSwitcherChanged(switcherOption: DeliveryOptionSwitcher, isChecked: Boolean) {
        updateCart(
            refresh = false,
            update = { blocks ->
                val optionId = if (isChecked) switcherOption.enabledOptionId else switcherOption.disabledOptionId
                blocksProcessor.selectDeliveryOption(blocks, DeliveryOptionId.Selected(optionId))
            },
            action = { },
        )
    }

    fun onInfoMessageClick(infoMessage: InfoMessage) {
        if (infoMessage is DeliveryFeeInfoMessage) {
            viewModelScope.launch(Dispatchers.Default) {
                emitNavigation(
                    ValvabexNavigation.ToDeliveryFeeInfo(
                        deliveryFeeInfoScreenSpecMapper.toFeeSpec(infoMessage.deliveryFee)
                    )
                )
            }
        }
    }

    // Returns true when the product page was opened instead of adding the product directly.
    fun onRecommendationAddClick(item: RecommendationItem): Boolean {
        val result = checkAddToValvabexUseCase.check(item.recommendedProduct.product)
        when (result) {
            is AddToCartCheckResult.Allowed -> Unit
            is AddToCartCheckResult.ChoiceRequired -> openProductPageForItem(
                item.recommendedProduct,
                AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.CART_RECOMMENDATIONS
            )
        }
        // True only for ChoiceRequired, where the product page opens instead.
        return result != AddToCartCheckResult.Allowed
    }

    fun onItemClick(item: MulticartItem) {
        openProductPageNamed(
            item.toBranch().legacyId,
            item.toProductInfo().id,
            item.toBranch().name,
            AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.CART
        )
    }

    private companion object {
        private val defaultCartBlocks = listOf(CartBlocksItem())
        private val defaultSubCartBlocks = listOf(SubCartBlockItem())
    }
}

// Keeps the property in the saved state under the property's own name.
private fun <T> SavedStateHandle.savedState(defaultValue: T): ReadWriteProperty<Any, T> =
    object : ReadWriteProperty<Any, T> {
        // A missing or null stored value reads as the default.
        override fun getValue(thisRef: Any, property: KProperty<*>): T =
            get<T>(property.name) ?: defaultValue

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            set(property.name, value)
        }
    }
